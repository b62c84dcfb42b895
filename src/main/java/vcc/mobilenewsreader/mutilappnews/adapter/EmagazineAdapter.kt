/*
 * Shows a list of Data items in a RecyclerView, where an item whose typeData is 1 becomes a
 * load-more footer row and every other item becomes a StandardNewsHolder row. The adapter edits
 * the caller's list in place. hideFooter drops a trailing footer and removeNews drops one item by
 * id, and each follows its change with a notify call so the view matches the list. The click
 * listener is read at each bind and handed to the row.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.FooterHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemEmagazineBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadmoreEmagazineBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemEmagazine
import vcc.mobilenewsreader.mutilappnews.model.Data

class EmagazineAdapter(
    private var context: Context,
    private val listData: MutableList<Data>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   private var onClickItemEmagazine // Creating a listener for Recyclerview onClick
            : OnClickItemEmagazine? = null

    override fun getItemCount(): Int {
        return listData?.size ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or a null typeData yields -1, which onCreateViewHolder treats like any other
        // non-footer type.
        return listData?.get(position)?.typeData ?: -1
    }

    fun hideFooter() {
        listData?.let {
            val position = it.size
            // For a list of 10 with a footer last, position is 10, so item 9 is checked, removed
            // and reported as the range (9, 1). A list whose last item is not a footer is left
            // alone.
            if (position > 0 && it[position - 1].typeData == 1) {
                listData.removeAt(position - 1)
                notifyItemRangeRemoved(position - 1, 1)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows get no data binding; only standard rows receive the item, the listener and
        // the position.
        if (holder is StandardNewsHolder) {
            listData?.let {
                holder.setData(listData[position], onClickItemEmagazine, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemLoadmoreEmagazineBinding.inflate(LayoutInflater.from(context), parent, false)
            FooterHolder(binding, context)
        } else {
            val binding = ItemEmagazineBinding.inflate(LayoutInflater.from(context), parent, false)
            StandardNewsHolder(binding, context)
        }
    }

    fun removeNews(idNews: String) {
        listData?.let {
            // find returns the first match, so each call removes at most one item with this
            // newsId.
            val itemDelete = listData.find { it.newsId ==idNews  }
            if (itemDelete != null) {
                listData.remove(itemDelete)
                notifyDataSetChanged()
            }
        }
    }

    fun setOnClickItemEmagazine(onClickItemEmagazine: OnClickItemEmagazine) {
        this.onClickItemEmagazine = onClickItemEmagazine
    }
}
