package vcc.mobilenewsreader.mutilappnews

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    /** The launcher goes through the splash to the main screen, whose home tab shows the back end's news. */
    @Test
    fun launcherOpensMainScreenWithHomeFeed() {
        val main = AppHarness.launch()
        val titles = AppHarness.newsTitles()
        assertTrue(AppHarness.waitUntil { AppHarness.texts(main).count { it in titles } >= 3 })
        assertTrue(AppHarness.texts(main).containsAll(listOf("Trang chủ", "Tin nóng", "Khám phá", "Thông báo", "Cá nhân")))
    }
}
