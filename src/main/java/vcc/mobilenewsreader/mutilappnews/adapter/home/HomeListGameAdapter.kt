/*
 * Shows a list of Data through HomeItemCategoryHolder cells. setData replaces the whole contents
 * and redraws every cell. The click listener is passed to each holder when it is bound, so it
 * should be set before data arrives.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeItemCategoryHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryHomeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

/**
 * The games of the selected tab of the home game box: logo and name of each game. Taps go to
 * the listener set with setOnClickItem.
 */
class HomeListGameAdapter(private val context: Context?, callback: OnClickHomeListener) :
    RecyclerView.Adapter<HomeItemCategoryHolder>() {
    /**
     * The adapter owns this list, and setData copies into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val dataList = mutableListOf<Data>()
    private var onClickItem: OnClickRecycleItem? = null

    fun setOnClickItem(onClickItem: OnClickRecycleItem?) {
        this.onClickItem = onClickItem
    }

    /**
     * Clearing first means an empty input leaves the list empty rather than keeping the old games.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Data>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemCategoryHolder =
        HomeItemCategoryHolder(ItemCategoryHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HomeItemCategoryHolder, position: Int) {
        holder.setData(dataList[position], position, onClickItem)
    }
}
