/*
 * Shows the home-screen podcast list in a RecyclerView, with position 0 drawn as a header and
 * every later position as a regular podcast row. Both layouts are wrapped in the same
 * HomePodcastHolder, so binding passes the row's Data, its position, the shared urlHome and the
 * click callback to that holder.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomePodcastHolder
import vcc.mobilenewsreader.mutilappnews.databinding.HomePodcastItemNldBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemHomeHeaderPodcastNldBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.PodCast

class PodcastHomeAdapter(
    private val context: Context,
    private val dataList: List<Data?>,
    private val urlHome: PodCast?,
    private val callback: OnClickRecycleItem,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only position 0 returns type 0, which selects the header layout. With five items, position 0
     * becomes the header and positions 1 to 4 use type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // A null entry skips setData. A recycled holder then keeps whatever it showed for its
        // previous item.
        item?.let {
            (holder as HomePodcastHolder).setData(it, position, urlHome, callback);
        }
    }

    /**
     * Both branches build a HomePodcastHolder from different bindings. The unchecked cast in
     * onBindViewHolder depends on this, so a new view type must also produce that holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemHomeHeaderPodcastNldBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val viewHolder = HomePodcastHolder(binding, context, callback);
            viewHolder
        } else {
            val binding = HomePodcastItemNldBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val viewHolder = HomePodcastHolder(binding, context, callback);
            viewHolder
        }
    }
}
