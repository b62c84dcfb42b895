package vcc.mobilenewsreader.mutilappnews.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

/**
 * Screen sizes for list and header images: the width of the screen, and 16:9 heights taken from
 * it. A null context gives 0.
 */
class DeviceUtil private constructor() {
    var paddingViewPager = 0
        private set

    fun getWidthScreen(context: Context?): Int = getDisplayMetrics(context)?.widthPixels ?: 0

    fun getHeightHeaderImage(context: Context?): Int = getWidthScreen(context) * 9 / 16

    fun getHeightDetailNativeHeader(context: Context?): Int = getWidthScreen(context) * 9 / 16

    fun getHeightNewZone(context: Context?): Int = getWidthScreen(context) * 9 / 16

    /**
     * Side padding that lets a view pager show the neighbouring pages: a tenth of the width.
     */
    fun setupPaddingViewPager(activity: Activity?) {
        paddingViewPager = getWidthScreen(activity) / 10
    }

    companion object {
        private val instance = DeviceUtil()

        @JvmStatic
        fun getInstance(): DeviceUtil = instance

        @JvmStatic
        fun getDisplayMetrics(context: Context?): DisplayMetrics? = context?.resources?.displayMetrics
    }
}
