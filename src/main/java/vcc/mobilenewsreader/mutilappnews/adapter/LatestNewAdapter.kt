/*
 * Renders a list of Data in a RecyclerView, with typeData 1 as a load-more footer and other types
 * as StandardNewsHolder rows built with tagName. Each row bind passes the holder the click
 * listener, the page id, the sendlog flag and the item's zoneId as an Int. The listener and page
 * id should therefore be set before any rows bind.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.FooterHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadMoreBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.model.Data

class LatestNewAdapter(private var context: Context, private val listData: MutableList<Data>,private var tagName: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The JVM setter is renamed because the default setOnClickItemLatestNew would clash with the
     * explicit function of that name below. pageId is renamed for the same reason, against
     * setPageId.
     */
    @set:JvmName("assignOnClickItemLatestNew")
    var onClickItemLatestNew: OnClickItemLatestNew? = null
    private var pageID: String?=null
    @set:JvmName("assignPageId")
    var pageId by ::pageID
    var sendlog = false
    /**
     * isSendlog's default setter would also be named setSendlog, the same as sendlog's, so it is
     * renamed too.
     */
    @set:JvmName("assignIsSendlog")
    var isSendlog by ::sendlog
    override fun getItemCount(): Int {
        return listData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must have a non-null typeData, because a null one throws here.
        return listData[position]?.typeData!!
    }

    fun hideFooter() {
        if (listData.size > 0 && listData[listData.size - 1]?.typeData == 1  ) {
            listData.removeAt(listData.size - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StandardNewsHolder) {
            listData[position]?.zoneId?.toInt()?.let {
                // A null zoneId skips setData entirely. Until a page id is set, pageID.toString()
                // passes the text "null".
                holder.setData(listData[position], onClickItemLatestNew!!, position,pageID.toString(), false,
                    zoneId = it,sendlog
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 1) {
            val binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            FooterHolder(binding, context)
        } else {
            val binding = ItemNewsBinding.inflate(inflater, parent, false)
            StandardNewsHolder(binding, context,tagName)
        }
    }

    fun setOnClickItemLatestNew(onClickItemLatestNew: OnClickItemLatestNew) {
        this.onClickItemLatestNew = onClickItemLatestNew
    }

    fun setPageId(pageID: String) {
        this.pageID = pageID
    }

}
