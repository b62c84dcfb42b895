package vcc.mobilenewsreader.mutilappnews

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.NewsBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.activity.splash.SplashActivity

/** Test helpers: the back-end replacement, the start from the launcher, and waiting on the main looper. */
object AppHarness {
    private var backend: NewsBackend? = null

    /** The controller of the main screen that [launch] started, to move it through its lifecycle. */
    lateinit var mainController: org.robolectric.android.controller.ActivityController<MainActivity>

    fun startBackend(): NewsBackend {
        val b = backend ?: NewsBackend.start(0).also { backend = it }
        ApiClient.baseHost = "http://127.0.0.1:" + b.port()
        // A device has an Android id; Robolectric's has none until it is set.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        return b
    }

    /** Runs the main looper until [done] holds (network answers come on other threads). */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        return done()
    }

    /** From the launcher activity to the main screen, as a user's start takes it. */
    fun launch(): MainActivity {
        startBackend()
        // The tap debounce outlives a test, while each test's clock starts again.
        vcc.mobilenewsreader.mutilappnews.utils.ViewUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(vcc.mobilenewsreader.mutilappnews.utils.ViewUtils.instance, Long.MIN_VALUE / 2)
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val shadow = shadowOf(splash)
        var next: android.content.Intent? = null
        waitUntil { next = next ?: shadow.nextStartedActivity; next != null }
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainController.get()
        waitUntil { texts(main).isNotEmpty() }
        // The splash finishes itself once the main screen is up; the system then stops and destroys it.
        if (waitUntil(5) { splash.isFinishing }) splashController.pause().stop().destroy()
        return main
    }

    /** After a test, answers still on their way land while its screens live, not in the next test's start. */
    class Settle : org.junit.rules.ExternalResource() {
        override fun after() {
            waitUntil(1) { false }
            // Its windows close too, so an answer that comes later lays nothing out in the next test's start.
            try {
                val windows = android.view.WindowManagerGlobal.getInstance()
                windows.viewRootNames.forEach { windows.removeView(windows.getRootView(it), true) }
            } catch (e: Throwable) {
            }
        }
    }

    /** The back end's data file. */
    val data: com.google.gson.JsonObject by lazy {
        com.google.gson.JsonParser().parse(
            java.io.InputStreamReader(AppHarness::class.java.getResourceAsStream("/backend/data.json")!!, Charsets.UTF_8)
        ).asJsonObject
    }

    /** The news item [id] of the data file. */
    fun news(id: String) = data.getAsJsonArray("news").map { it.asJsonObject }.first { it["id"].asString == id }

    /** The titles of the news items in the back end's data. */
    fun newsTitles(): Set<String> = data.getAsJsonArray("news").map { it.asJsonObject.get("title").asString }.toSet()

    /** Whether [view] shows the title of news [id] and, when [body], its first paragraph (scrolling the article's list to it). */
    fun showsArticle(view: View, id: String, body: Boolean = true): Boolean {
        val shown = texts(view).toMutableList()
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcl_news_view)
        if (body && list?.adapter != null) for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            shown += texts(list)
        }
        val paragraph = news(id).getAsJsonArray("body")[0].asJsonObject["value"].asString.replace(Regex("<[^>]+>"), "")
        return news(id)["title"].asString in shown && (!body || paragraph in shown)
    }

    /** A finger's tap: touch down and up at the view's on-screen centre, sent to the window it is in. */
    fun tap(view: View) {
        // The finger lands on what the last frame showed: a slide in progress (a pager's, a scroll's) moves on with
        // each frame drawn, and Robolectric draws none.
        generateSequence(view.parent as? View) { it.parent as? View }.forEach { it.computeScroll() }
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val root = view.rootView
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val x = at[0] - origin[0] + view.width / 2f
        val y = at[1] - origin[1] + view.height / 2f
        check(view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 && x < root.width && y < root.height) { "not on screen: $view" }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            android.view.MotionEvent.obtain(time, time, action, x, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts shown on the activity's screen, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
}
