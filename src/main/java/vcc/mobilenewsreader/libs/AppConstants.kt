package vcc.mobilenewsreader.libs

import android.util.SparseIntArray

/**
 * Ad slots of the ads SDK per screen, the welcome (splash) ad's look, and the header icon of the
 * zones that have one.
 */
object AppConstants {
    const val ZONE_HEADER = "2020293"
    val LIST_ZONE_ID_HOME = listOf("2020293", "2016060", "2016061", "2020295", "2016062", "2020294", "2016064")
    val LIST_ZONE_ID_ZONE = listOf("2020293")
    val ADS_RELATION_LIST = listOf(2016068, 2016069, 2016070)
    val LIST_ZONE_ID_DETAIL_NON_POPUP = listOf("2016066", "2016067") + ADS_RELATION_LIST.map { it.toString() }
    val LIST_ZONE_ID_CHILD_DETAIL = listOf("2016079", "2016067", "2020412", "2020413")

    /** Zone id to the drawable of its header icon; 0 for a zone without one. */
    val imageRes = SparseIntArray()

    fun initImageRes() {
        imageRes.put(1961427, R.drawable.category_phu_nu_white)
        imageRes.put(1961026, R.drawable.category_the_thao)
        imageRes.put(1961580, R.drawable.category_du_lich_home)
    }

    object ToolkitSetting {
        val ICON_SPLASH = R.drawable.logo_nld
        const val TITLE_SPLASH = ""
        const val COLOR_BACKGROUND_SPLASH = "#FFFFFF"
        const val COLOR_TEXT_SPLASH = "#000000"
        const val COLOR_ICON_CLOSE_SPLASH = "#000000"
    }
}
