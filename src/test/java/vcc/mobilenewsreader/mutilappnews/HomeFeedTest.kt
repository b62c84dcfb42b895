package vcc.mobilenewsreader.mutilappnews

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeAdapter
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.NewsBottomFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.banner.BannerFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.podcast.PodcastFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment

/** A tall screen, so that the lists lay out more than their first rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class HomeFeedTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    private val data: JsonObject = AppHarness.data
    private val news = data.getAsJsonArray("news").map { it.asJsonObject }

    /** The data's text news (not video type 13, not paid), newest first: what the home and latest lists hold. */
    private val textNews = news.filter { it["type"].asInt != 13 && !it.has("paid") }.sortedBy { it["age"].asInt }

    private fun title(n: JsonObject) = n["title"].asString

    private fun fragments(f: List<Fragment>): List<Fragment> = f + f.flatMap { fragments(it.childFragmentManager.fragments) }

    /** Starts the app; gives the main screen and its home tab, once the feed has arrived. */
    private fun launchHome(): Pair<MainActivity, HomeFragment> {
        val main = AppHarness.launch()
        val home = fragments(main.supportFragmentManager.fragments).filterIsInstance<HomeFragment>().first()
        assertTrue(AppHarness.waitUntil { timeline(home).adapter != null && timeline(home).childCount > 2 })
        return main to home
    }

    private fun timeline(home: HomeFragment) = home.requireView().findViewById<RecyclerView>(R.id.rcl_timeline)

    private fun top(main: MainActivity) = main.navigationManager?.currentFragment

    private fun textView(root: View, text: String): View? {
        if (root is TextView && firstLine(root.text) == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view showing [text], as a finger does. */
    private fun tap(root: View, text: String) = AppHarness.tap(textView(root, text) ?: throw AssertionError("no view shows '$text'"))

    /** The trend bar is a sideways list: scrolls it until the whole chip shows, then taps it. */
    private fun tapTrend(home: HomeFragment, text: String) {
        val bar = home.requireView().findViewById<RecyclerView>(R.id.rclTrend)
        bar.scrollToPosition(0)
        repeat(30) {
            textView(bar, text)?.let { chip ->
                if (IntArray(2).also { chip.getLocationOnScreen(it) }[0] + chip.width <= bar.width) return AppHarness.tap(chip)
            }
            bar.scrollBy(150, 0)
            AppHarness.waitUntil(1) { false }
        }
        throw AssertionError("no trend chip '$text'")
    }

    /** The feed shows the home titles of the data, the newest text news first, and the top bar counts the last day's news. */
    @Test
    fun feedShowsHomeTitlesAndLatestCount() {
        val (_, home) = launchHome()
        assertEquals(title(textNews[0]), (timeline(home).adapter as HomeAdapter).dataList[1].title)
        val shown = listTitles(timeline(home))
        assertTrue(shown.toString(), shown.size >= 3 && shown[0] == title(textNews[0]))
        val dayCount = news.count { it["age"].asInt < 24 * 60 }
        assertEquals(dayCount.toString(), home.requireView().findViewById<TextView>(R.id.num_news_header).text.toString())
    }

    /** A pull on the list and a second tap on the home tab each load the feed again. */
    @Test
    fun pullAndSecondTapReloadTheFeed() {
        val (main, home) = launchHome()
        val adapter = timeline(home).adapter as HomeAdapter
        val swipe = home.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_home)
        val reloads = listOf<() -> Unit>(
            { home.onRefresh() },
            { main.findViewById<TabLayout>(R.id.tabsLayout).getTabAt(0)!!.view.performClick() }
        )
        for (reload in reloads) {
            val before = adapter.dataList[1]
            AppHarness.waitUntil(1) { false }
            reload()
            assertTrue(swipe.isRefreshing)
            assertTrue(AppHarness.waitUntil { !swipe.isRefreshing && adapter.dataList[1] !== before })
            assertEquals(before.title, adapter.dataList[1].title)
        }
    }

    /** "Xem thêm" under the home's latest-news box opens it to the ten newest items. */
    @Test
    fun latestBoxSeeMoreShowsTen() {
        val (_, home) = launchHome()
        val feed = timeline(home)
        val box = holder(home) { it.lastestNews != null }.bindingAdapterPosition
        (feed.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(box, 0)
        AppHarness.waitUntil(1) { false }
        val shown = { feed.findViewHolderForAdapterPosition(box)?.itemView?.let { AppHarness.texts(it).joinToString("\n") } ?: "" }
        assertTrue(title(textNews[4]) in shown() && title(textNews[5]) !in shown())
        AppHarness.tap(feed.findViewHolderForAdapterPosition(box)!!.itemView.findViewById(R.id.rl_bottom_tuoi_tre))
        assertTrue(AppHarness.waitUntil { textNews.take(10).all { title(it) in shown() } })
        // An answer with seven latest items shows all seven when opened.
        val latest = (feed.adapter as HomeAdapter).dataList[box].lastestNews!!.data!!
        repeat(3) { latest.removeAt(latest.size - 1) }
        feed.adapter!!.notifyItemChanged(box)
        assertTrue(AppHarness.waitUntil { latest.all { it.title!! in shown() } })
    }

    /** The item the article screen on top was opened for. */
    private fun openedArticle(main: MainActivity): Data {
        assertTrue(AppHarness.waitUntil { top(main) is DetailNewsFragment })
        val json = top(main)!!.requireArguments().getString(AppConstants.KeyTypeDetailNative.KEY_DATA)
        return Gson().fromJson(json, Data::class.java)
    }

    /** Tapping an item of the feed, or a story of its horizontal row, opens the article screen for that item. */
    @Test
    fun itemOpensItsArticle() {
        val (main, home) = launchHome()
        tap(timeline(home), title(textNews[0]))
        assertEquals(textNews[0]["id"].asString, openedArticle(main).newsId)
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil { top(main) is MainFragment })
        val row = holder(home) { it.isHorizontalHomeNld }.itemView
        val story = (timeline(home).adapter as HomeAdapter).dataList.first { it.isHorizontalHomeNld }.listHorizontalHomeNld[1]
        AppHarness.waitUntil(1) { false }
        tap(row, story.title!!)
        assertEquals(story.newsId, openedArticle(main).newsId)
    }

    /** A tag, a topic and a thread of the trend bar each open the list of that term's news, and only those. */
    @Test
    fun trendChipsOpenTheirTermsNews() {
        val (main, home) = launchHome()
        for ((kind, id) in listOf("tags" to 5, "topics" to 1, "threads" to 1)) {
            val name = data.getAsJsonArray(kind).map { it.asJsonObject }.first { it["id"].asInt == id }["name"].asString
            val expected = news.filter { n -> n.getAsJsonArray(kind)?.any { it.asInt == id } == true }.map(::title).toSet()
            AppHarness.waitUntil(1) { false }
            tapTrend(home, "# $name")
            assertTrue(kind, AppHarness.waitUntil { top(main) is LastestNewFragment && listTitles(top(main)!!.requireView()).isNotEmpty() })
            assertEquals(kind, expected, listTitles(top(main)!!.requireView()).toSet())
            main.onBackPressed()
            assertTrue(AppHarness.waitUntil { top(main) is MainFragment })
        }
    }

    /** The news titles a view shows (a row may put the time under its title, in the same text). */
    private fun listTitles(v: View) = AppHarness.texts(v).map(::firstLine).filter { t -> news.any { title(it) == t } }

    private fun firstLine(s: CharSequence) = s.lineSequence().first()

    /** The latest-news sheet of the top bar lists the latest items, newest first; an item opens its article. */
    @Test
    fun topBarOpensLatestSheet() {
        val (main, home) = launchHome()
        AppHarness.tap(home.requireView().findViewById(R.id.linearLayout2))
        var sheet: NewsBottomFragment? = null
        assertTrue(AppHarness.waitUntil {
            sheet = home.childFragmentManager.fragments.filterIsInstance<NewsBottomFragment>().firstOrNull()
            sheet?.view?.let { listTitles(it).size >= 3 } == true
        })
        val shown = listTitles(sheet!!.requireView())
        assertEquals(textNews.take(shown.size).map(::title), shown)
        AppHarness.waitUntil(1) { false }
        tap(sheet!!.requireView(), shown[1])
        assertEquals(textNews[1]["id"].asString, openedArticle(main).newsId)
        // The screen turns while the sheet is open: the app is built again and goes on.
        main.onBackPressed()
        AppHarness.waitUntil(1) { false }
        AppHarness.tap(home.requireView().findViewById(R.id.linearLayout2))
        assertTrue(AppHarness.waitUntil { home.childFragmentManager.fragments.any { it is NewsBottomFragment } })
        AppHarness.mainController.recreate()
        assertTrue(AppHarness.waitUntil { AppHarness.texts(AppHarness.mainController.get()).isNotEmpty() })
    }

    /** Scrolls the feed to the first row that [row] accepts and gives its holder. */
    private fun holder(home: HomeFragment, row: (Data) -> Boolean): RecyclerView.ViewHolder {
        val list = timeline(home)
        val at = (list.adapter as HomeAdapter).dataList.indexOfFirst(row)
        list.scrollToPosition(at)
        var h: RecyclerView.ViewHolder? = null
        assertTrue(AppHarness.waitUntil(5) { h = list.findViewHolderForAdapterPosition(at); h != null })
        return h!!
    }

    /**
     * The configured banner opens the in-app browser on its link; back and forward move through the pages
     * seen, and the options reload the configured ad link, copy the page's address and open it outside.
     */
    @Test
    fun bannerOpensInAppBrowser() {
        val (main, home) = launchHome()
        val banner = data.getAsJsonObject("config").getAsJsonObject("objectAds")
        val link = banner.getAsJsonObject("BannerHome")["linkClickBanner"].asString
        // The banner row is an HTML web view, which Robolectric lays out 0 px tall: no finger reaches it here.
        holder(home) { it.isBannerHome }.itemView.performClick()
        assertTrue(AppHarness.waitUntil { top(main) is BannerFragment })
        val page = top(main)!!.requireView()
        val web = page.findViewById<WebView>(R.id.webViewBanner)
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        val next = "https://news.example/hoi-cho-sach/ve-vao-cua.htm"
        shadowOf(web).pushEntryToHistory(link)
        shadowOf(web).pushEntryToHistory(next)
        AppHarness.tap(page.findViewById(R.id.ic_before_banner))
        assertEquals(link, web.url)
        AppHarness.tap(page.findViewById(R.id.ic_next_banner))
        assertEquals(next, web.url)
        val options = page.findViewById<View>(R.id.topOptionsLayoutBanner)
        for (id in listOf(R.id.ln_copy_top, R.id.ln_open_ide_top, R.id.ln_reload_on_top)) {
            AppHarness.tap(page.findViewById(R.id.btnOptionBanner))
            assertTrue(options.isShown)
            AppHarness.tap(options.findViewById(id))
            assertFalse(options.isShown)
        }
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(next, clip.getItemAt(0).text.toString())
        val outside = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(next, outside.dataString)
        assertEquals(banner["linkClickAds"].asString, shadowOf(web).lastLoadedUrl)
        // The page's finish shows its address beside the close X, which closes the browser.
        shadowOf(web).webViewClient.onPageFinished(web, next)
        assertEquals(listOf(next), AppHarness.texts(page.findViewById(R.id.constraintLayout)))
        AppHarness.waitUntil(1) { false }
        AppHarness.tap(page.findViewById(R.id.btnX))
        assertTrue(AppHarness.waitUntil { top(main) is MainFragment })
    }

    /** The podcast box opens the podcast's page, and its "all" link the podcast site, in the podcast web view. */
    @Test
    fun podcastOpensItsWebView() {
        val (main, home) = launchHome()
        val podcast = news.filter { it["type"].asInt == 28 }.minByOrNull { it["age"].asInt }!!
        val box = holder(home) { it.podCast != null }.itemView
        AppHarness.waitUntil(1) { false }
        tap(box, title(podcast))
        assertTrue(AppHarness.waitUntil { top(main) is PodcastFragment })
        val web = top(main)!!.requireView().findViewById<WebView>(R.id.webViewPodcast)
        val item = (timeline(home).adapter as HomeAdapter).dataList.first { it.podCast != null }.podCast!!
        assertEquals(item.data!!.first().url + "?iswebview=1", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastLoadedUrl.contains(podcast["id"].asString))
        AppHarness.waitUntil(1) { false }
        AppHarness.tap(top(main)!!.requireView().findViewById(R.id.imgBackHeaderPodcast))
        assertTrue(AppHarness.waitUntil { top(main) is MainFragment })
        AppHarness.waitUntil(1) { false }
        AppHarness.tap(box.findViewById(R.id.viewAllPodcast))
        assertTrue(AppHarness.waitUntil { top(main) is PodcastFragment })
        val all = top(main)!!.requireView().findViewById<WebView>(R.id.webViewPodcast)
        assertEquals(item.extension!!.url + "?iswebview=1", shadowOf(all).lastLoadedUrl)
    }

    /** The embedded video's subscribe button leaves for the YouTube app, as an intent. */
    @Test
    fun youtubeLinkLeavesAsIntent() {
        val (main, home) = launchHome()
        holder(home) { it.isEmbedVideo }.itemView.findViewById<View>(R.id.btnSubYtb).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.youtube", intent.`package`)
        assertTrue(intent.dataString!!.startsWith("https://www.youtube.com/"))
    }

    /**
     * An empty (null) or failed feed answer leaves no rows on screen and offers "try again", without a crash;
     * once the back end answers again, "try again" brings the rows back.
     */
    @Test
    fun emptyOrFailedFeedShowsNoRows() {
        val (_, home) = launchHome()
        val backend = AppHarness.startBackend()
        val list = timeline(home)
        val again = home.requireView().findViewById<View>(R.id.tvTryAgain)
        for (status in listOf(200, 500)) try {
            backend.breakRoute("home", status)
            home.onRefresh()
            assertTrue(AppHarness.waitUntil { again.isShown })
            assertFalse(list.isShown)
            assertTrue(listTitles(home.requireView()).isEmpty())
        } finally {
            backend.breakRoute("home", 0)
            again.performClick()
            assertTrue(AppHarness.waitUntil { list.isShown && !again.isShown && listTitles(home.requireView()).isNotEmpty() })
        }
    }
}
