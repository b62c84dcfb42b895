package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.changeBg

import android.view.View

/**
 * Places the reading-settings popup next to its anchor button.
 */
object PopupWindowUtil {
    /**
     * Returns [x, y, side, height, width] for a popup shown with START|TOP gravity: the popup is
     * right-aligned with the screen, below the anchor (side 0) or, when it does not fit there,
     * above it (side 1).
     */
    fun calculatePopWindowPos(anchorView: View?, contentView: View?): IntArray {
        val anchorLoc = IntArray(2)
        anchorView!!.getLocationOnScreen(anchorLoc)
        val metrics = anchorView.resources.displayMetrics
        contentView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val windowHeight = contentView.measuredHeight
        val windowWidth = contentView.measuredWidth
        val showUp = metrics.heightPixels - anchorLoc[1] - anchorView.height < windowHeight
        val x = metrics.widthPixels - windowWidth
        return if (showUp) {
            intArrayOf(x, anchorLoc[1] - windowHeight, 1, windowHeight, windowWidth)
        } else {
            intArrayOf(x, anchorLoc[1] + anchorView.height, 0, windowHeight, windowWidth)
        }
    }
}
