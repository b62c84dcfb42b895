/*
 * Hosts a vertical inner list whose adapter is rebuilt from the given data on every bind. Taps are
 * routed to the home callback through HomeMyCafeBizSetDataListener.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemMyCafeBizBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data

/**
 * The "newest" box of the home list: a short list of titles.
 */
class HomeMyCafeBizHolder(private val binding: ItemMyCafeBizBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The layout manager and scroll flag are set once per holder, since they survive
        // rebinding.
        binding.rclMyCafeBiz.layoutManager = LinearLayoutManager(context)
        // The inner list does not scroll by itself, so the outer home list scrolls over it.
        binding.rclMyCafeBiz.isNestedScrollingEnabled = false
    }

    fun setData(data: List<Data>?, callback: OnClickHomeListener) {
        binding.rclMyCafeBiz.adapter = HomeLastestAdapter(context, data, HomeMyCafeBizSetDataListener(callback))
    }
}
