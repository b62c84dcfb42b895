package vcc.mobilenewsreader.mutilappnews.utils

import android.os.SystemClock

/**
 * Click debounce shared by the whole app: canClick answers false for a tap that comes less than
 * MIN_CLICK_INTERVAL ms after the last accepted one.
 */
class ViewUtils private constructor() {
    private var lastClickTime = 0L

    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A clock behind the last click (a restarted test clock) counts as no recent click.
        if (lastClickTime != 0L && now - lastClickTime in 0 until MIN_CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    companion object {
        private const val MIN_CLICK_INTERVAL = 500L

        @JvmField
        val instance = ViewUtils()

        @JvmStatic
        fun getInstance(): ViewUtils = instance
    }
}
