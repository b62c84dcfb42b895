/*
 * Lays out home feed news items two per row by building one NewsHorizontalView for each pair
 * inside a cleared container.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.databinding.ItemZoneHorizontalHomeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.ui.NewsHorizontalView

class ZoneHorizontalHomeHolder(private val binding: ItemZoneHorizontalHomeBinding, val isZone: Boolean) :
    RecyclerView.ViewHolder(binding.root) {
    var pos = 0
    fun setData(context: Context?, data: List<Data>, callBack: OnClickHomeListener?, position: Int) {
        var listData = data
        pos = 0
        // Items are shown in pairs, so an odd last item is dropped
        if (data.size % 2 != 0) {
            listData = data.subList(0, data.size - 1)
        }

        binding.containerHorizontal.removeAllViews()
        // Example: 5 items are cut to 4, giving 2 rows with items (0,1) and (2,3). An empty or
        // one-item list adds no rows but still clears the container.
        for (i in 1..listData.size / 2) {

            // context must be non-null whenever at least one row is built, or the !! throws.
            val newsHorizontalView = NewsHorizontalView(context!!)
            if (i == 1) {
                // Only the first row gets hiddenLine, driven by the first item's isNewZone.
                newsHorizontalView.hiddenLine(listData[pos].isNewZone)
            }
            newsHorizontalView.setData1(listData[pos], callBack, position)
            newsHorizontalView.setData2(listData[++pos], callBack, position)
            pos++
            binding.containerHorizontal.addView(newsHorizontalView)
        }
    }
}
