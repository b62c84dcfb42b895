/*
 * A horizontal row of trend tags. Each bind builds a new TrendAdapter over a copy of the given
 * list, using the item_child_tags_native layout and the home callback.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.TrendAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.ItemTrendLayoutBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data

/**
 * The trending tags row at the top of the home list; a tag opens its news list.
 */
class TrendHolder(
    private val context: Context,
    private val binding: ItemTrendLayoutBinding,
    private val callback: OnClickHomeListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder; the list scrolls sideways.
        binding.rclTrend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setData(trend: List<Data>) {
        // toMutableList copies the trend list, so the adapter never changes the caller's list.
        binding.rclTrend.adapter =
            TrendAdapter(context, R.layout.item_child_tags_native, trend.toMutableList(), callback, false, false, true)
    }
}
