/*
 * Only scroll state changes are handled. Each change finds the child under the list's centre point
 * and reports that child's adapter position. The snap scroll runs whether or not a listener was
 * set through setOnScrollRecyclerview.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview

/**
 * Reports the row under the middle of the list: onStartScroll when a drag begins and onScrolled
 * when the list comes to rest. With isSmoothScroll the resting row is also scrolled to the
 * centre.
 */
class SnapCenterListener : RecyclerView.OnScrollListener() {
    var isSmoothScroll = true
        /**
         * The setter gets another JVM name so it does not clash with setSmoothScroll, the function
         * below that Java callers use.
         */
        @JvmName("assignSmoothScroll") set
    private var onScrollRecyclerview: OnScrollRecyclerview? = null

    fun setSmoothScroll(smoothScroll: Boolean) {
        isSmoothScroll = smoothScroll
    }

    fun setOnScrollRecyclerview(onScrollRecyclerview: OnScrollRecyclerview?) {
        this.onScrollRecyclerview = onScrollRecyclerview
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // When no child lies under the centre, as in an empty list or a gap between rows, nothing
        // is reported.
        val center = recyclerView.findChildViewUnder(recyclerView.width / 2f, recyclerView.height / 2f) ?: return
        val position = recyclerView.getChildAdapterPosition(center)
        if (position == RecyclerView.NO_POSITION) return
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> onScrollRecyclerview?.onStartScroll(position)
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (isSmoothScroll) {
                    val horizontal = recyclerView.layoutManager?.canScrollHorizontally() == true
                    if (horizontal) {
                        // This scrolls by the offset of the row's centre from the list's centre: a
                        // row at 300..700 in a 600-wide list gives (1000 - 600) / 2 = 200.
                        recyclerView.smoothScrollBy((center.left + center.right - recyclerView.width) / 2, 0)
                    } else {
                        recyclerView.smoothScrollBy(0, (center.top + center.bottom - recyclerView.height) / 2)
                    }
                }
                // Reports the position found before the snap scroll; the settling state triggers
                // no callback.
                onScrollRecyclerview?.onScrolled(position)
            }
        }
    }
}
