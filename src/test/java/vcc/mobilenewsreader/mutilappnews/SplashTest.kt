package vcc.mobilenewsreader.mutilappnews

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.activity.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    /** Starts the splash with the back end's config update block set to [version]/[forced]; gives the update dialog's view. */
    private fun splashWithUpdate(version: String, forced: String): Pair<SplashActivity, View> {
        val update = AppHarness.startBackend().data.getAsJsonObject("config").getAsJsonObject("update")
        val old = update.deepCopy()
        update.addProperty("version", version)
        update.addProperty("is_forced_update", forced)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertTrue(AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            return splash to ShadowDialog.getLatestDialog().window!!.decorView
        } finally {
            old.entrySet().forEach { update.add(it.key, it.value) }
        }
    }

    private fun started(splash: SplashActivity): Intent? {
        var next: Intent? = null
        AppHarness.waitUntil(5) { next = shadowOf(splash).nextStartedActivity; next != null }
        return next
    }

    /** An optional update offers Skip and Update; Skip lets the splash go on to the main screen. */
    @Test
    fun optionalUpdateCanBeSkipped() {
        val (splash, dialog) = splashWithUpdate("184", "0")
        assertTrue(AppHarness.texts(dialog).contains("Có phiên bản mới"))
        dialog.findViewById<View>(R.id.tv_custom_alert_no).performClick()
        assertEquals(MainActivity::class.java.name, started(splash)?.component?.className)
    }

    /** A forced update offers Update only, which opens the store link and closes the splash. */
    @Test
    fun forcedUpdateOnlyOpensTheStore() {
        val (splash, dialog) = splashWithUpdate("190", "1")
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_custom_alert_no).visibility)
        dialog.findViewById<View>(R.id.tv_custom_alert_yes).performClick()
        val store = started(splash)
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://store.example/app", store?.dataString)
        assertTrue(splash.isFinishing)
    }

    /** An older version than the app's asks nothing; when the config can't be had, or there is no network, the splash still goes on. */
    @Test
    fun noDialogForOldVersionsAndConfigFailureStillReachesMain() {
        AppHarness.startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = started(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("isInitedSdk", false)) // the splash has set up the ads SDK
        assertTrue(ShadowDialog.getLatestDialog() == null)

        ApiClient.baseHost = "http://127.0.0.1:1"
        try {
            val offline = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertNotNull(started(offline))
        } finally {
            AppHarness.startBackend()
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val noNetwork = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, started(noNetwork)?.component?.className)
    }
}
