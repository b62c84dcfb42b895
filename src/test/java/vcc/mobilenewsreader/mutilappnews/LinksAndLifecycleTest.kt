package vcc.mobilenewsreader.mutilappnews

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.activity.splash.SplashActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazineFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LinksAndLifecycleTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** A link as the system hands it to the app; with [dynamic], Play services' resolved dynamic link rides along, as it does on a device. */
    private fun link(url: String, dynamic: Boolean = true) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
        if (dynamic) SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(url, url, 0, 0L, null, null), it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
    }

    private fun top(main: MainActivity): BaseFragment<*, *, *>? = main.navigationManager?.getCurrentFragment()

    /** A link to an article opens it, once: cold from the system's link, warm from the system's link and from the idnews parameter. */
    @Test
    fun articleLinksOpenTheArticle() {
        val id = "19624001000103"
        val url = "https://news.example/du-bao-mua-lon-$id.htm"
        val resolved = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)

        AppHarness.startBackend()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        val coldStart = Robolectric.buildActivity(MainActivity::class.java, link(url)).setup()
        val cold = coldStart.get()
        assertTrue(AppHarness.waitUntil { top(cold) is DetailNewsFragment })
        assertTrue(top(cold)!!.arguments.toString().contains(id))
        coldStart.pause().resume()
        AppHarness.waitUntil(2) { false }
        assertEquals(1, cold.supportFragmentManager.fragments.count { it is DetailNewsFragment })

        val main = AppHarness.launch()
        AppHarness.mainController.newIntent(link("https://news.example/cao-toc-19624001000102.htm"))
        assertTrue(AppHarness.waitUntil { (top(main) as? DetailNewsFragment)?.view?.let { AppHarness.showsArticle(it, "19624001000102", body = false) } == true })
        main.onBackPressed()
        AppHarness.mainController.newIntent(link("https://news.example/app/news.htm?idnews=19624001000104", dynamic = false))
        assertTrue(AppHarness.waitUntil { (top(main) as? DetailNewsFragment)?.view?.let { AppHarness.showsArticle(it, "19624001000104") } == true })
    }

    /** A zone link opens that zone; the video zone's link opens its e-magazine list. */
    @Test
    fun zoneLinksOpenTheZone() {
        val main = AppHarness.launch()
        AppHarness.mainController.newIntent(link("https://news.example/infographic.chn"))
        assertTrue(AppHarness.waitUntil { top(main) is ZoneFragment && "Infographic" in AppHarness.texts(top(main)!!.requireView()) })
        assertTrue(top(main)!!.arguments.toString().contains("1009"))
        main.onBackPressed()
        AppHarness.mainController.newIntent(link("https://news.example/video.chn"))
        assertTrue(AppHarness.waitUntil { top(main) is EmagazineFragment })
    }

    /** With the network gone the main screen shows its banner, from the system's broadcast and from a screen's own check. */
    @Test
    fun offlineShowsTheBanner() {
        val main = AppHarness.launch()
        val banner = main.getString(R.string.cannot_connect)
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        assertTrue(AppHarness.waitUntil(5) { banner in AppHarness.texts(main) })

        main.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(AppHarness.waitUntil(5) { banner !in AppHarness.texts(main) })
        assertFalse(top(main)!!.checkNetwork())
        assertTrue(AppHarness.waitUntil(5) { banner in AppHarness.texts(main) })
    }

    /** Long in the background, the app starts again from the splash; coming back in time cancels it. */
    @Test
    fun longBackgroundReloadsTheApp() {
        // A device's process holds one application; here the applications of earlier tests left their observers on the
        // process owner, so it starts afresh with this one's. Android starts the manifest's providers; Robolectric leaves them to the test.
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        org.robolectric.util.ReflectionHelpers.setField(owner, "mRegistry", androidx.lifecycle.LifecycleRegistry(owner))
        owner.lifecycle.addObserver((app as MyApplication).observer)
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer::class.java)
        val main = AppHarness.launch()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        AppHarness.mainController.pause().stop()
        looper.idleFor(Duration.ofSeconds(60))
        AppHarness.mainController.restart().resume()
        looper.idleFor(Duration.ofSeconds(900))
        assertFalse(main.isFinishing)

        AppHarness.mainController.pause().stop()
        looper.idleFor(Duration.ofSeconds(901))
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(started.any { it.component?.className == SplashActivity::class.java.name })
        assertTrue(main.isFinishing)
    }
}
