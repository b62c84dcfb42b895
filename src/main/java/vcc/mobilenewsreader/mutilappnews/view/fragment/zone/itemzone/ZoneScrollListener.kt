/*
 * Loads the next page of zone news when the list nears its end. It increments the fragment's
 * pageIndex, calls getZoneData for the fragment's zone and posts a step that appends a type-1 Data
 * item. The manager must be a LinearLayoutManager or the cast throws.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class ZoneScrollListener( private val fragment: ZoneFragment, manager: RecyclerView.LayoutManager?) :
    EndlessRecyclerViewScrollListener(manager as LinearLayoutManager) {
    @SuppressLint("NotifyDataSetChanged")
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        LogUtils.i("ZoneFragment  $page----onLoadMore: "+fragment.pageIndex)
        view?.post {
            // Append a type-1 item at the end unless the last item already is one
            val latestNews: Data =
                fragment.listZoneNew[fragment.listZoneNew.size - 1]
                if (latestNews.type == null || latestNews.type != 1) {
                    fragment.listZoneNew.add(Data().apply { type = 1 })
                    fragment.zoneAdapter.notifyDataSetChanged()
                }
        }
        fragment.pageIndex = fragment.pageIndex +1
        fragment.getZoneData( fragment.zoneID)
    }
}
