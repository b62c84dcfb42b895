/*
 * Lists home-screen news items of type Data in a RecyclerView. Each row gets a
 * HomeItemLastestHolder, which is handed the item, its position and the click callback to bind,
 * and a null list counts as empty.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeItemLastestHolder
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

class HomeLastestAdapter(
    private val context: Context,
    private val dataList: List<Data>?,
    private var mCallback: OnClickRecycleItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (dataList != null) dataList.size else 0
    }

    /**
     * Inflating with a null parent means the row layout's root layout_ attributes are not applied
     * against the RecyclerView; the lint warning about that is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var lastestHolder: HomeItemLastestHolder
        if("vcc.mobilenewsreader.nguoilaodong".contains("cafebiz")){
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_my_cafe_biz, null)
            lastestHolder = HomeItemLastestHolder(itemView, context)
        }else{
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_lastest, null)
            lastestHolder = HomeItemLastestHolder(itemView, context)
        }

        return lastestHolder
    }

    /**
     * Rows are bound only while dataList is non-null. The cast holds because onCreateViewHolder
     * only returns HomeItemLastestHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataList != null) {
            val data = dataList[position]
            data?.let {
                (holder as HomeItemLastestHolder).setData(it, position, mCallback)
            }
        }
    }

}
