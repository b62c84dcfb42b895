/*
 * Holds the home podcast block: a nested list with a LinearLayoutManager and nested scrolling
 * turned off, filled by setData. Each bind copies the data into listNews and attaches a new
 * PodcastHomeAdapter. That adapter gets the list, the optional PodCast urlHome and a
 * HomeNewsPodcastAdapterListener that routes its clicks to OnClickHomeListener.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutHomePodcastHolderBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.PodCast

class HomeNewsPodcastHolder(
    private val binding: LayoutHomePodcastHolderBinding,
    context: Context
) :
    View.OnClickListener, RecyclerView.ViewHolder(binding.root) {
    private val listNews = mutableListOf<Data>()

    init {
        binding.rclPodcastHome.layoutManager = LinearLayoutManager(context)
        binding.rclPodcastHome.isNestedScrollingEnabled = false
    }

    override fun onClick(v: View?) {
    }

    fun setData(
        data: List<Data>,
        urlHome:PodCast?,
        callback: OnClickHomeListener,
    ) {
        // The buffer is reused across binds, so it is emptied first; without this, items from an
        // earlier bind would remain.
        listNews.clear()
        listNews.addAll(data)
        val adapter = PodcastHomeAdapter(
            binding.root.context, listNews, urlHome,HomeNewsPodcastAdapterListener(callback)
        )
        binding.rclPodcastHome.adapter = adapter


    }
}
