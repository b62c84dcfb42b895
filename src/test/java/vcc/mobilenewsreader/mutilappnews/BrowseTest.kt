package vcc.mobilenewsreader.mutilappnews

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vcc.mobilenewsreader.mutilappnews.AppHarness.texts
import vcc.mobilenewsreader.mutilappnews.AppHarness.waitUntil
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.DiscoveryFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazineFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.MenuFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.search.SearchFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneFragment

/** The hot tab, zones, search, discovery and e-magazine, the menu tab. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    private val data: JsonObject = AppHarness.data
    private val news = data.getAsJsonArray("news").map { it.asJsonObject }
    private fun JsonObject.str(k: String) = get(k)?.asString ?: ""
    private fun JsonObject.int(k: String) = get(k)?.asInt ?: 0

    /** Text news (no video, not paid), most read first: the hot list. */
    private val hot = news.filter { it.int("type") != 13 && !it.has("paid") }.sortedByDescending { it.int("views") }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    private fun openTab(main: MainActivity, i: Int) {
        val tabs = main.window.decorView.findViewsOf(TabLayout::class.java).first()
        tabs.getTabAt(i)!!.view.performClick()
        waitUntil(5) { false }
    }

    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) } else emptyList()

    private fun hotTab(main: MainActivity): LastestNewFragment {
        openTab(main, 1)
        val f = fragments(main.supportFragmentManager).filterIsInstance<LastestNewFragment>().first { it.arguments == null }
        assertTrue(waitUntil { f.listDataLatestNew.size >= 10 })
        return f
    }

    private fun RecyclerView.rowWith(title: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { texts(it).contains(title) }

    /** The hot tab shows the most read news; scrolling to its end appends page two after page one. */
    @Test
    fun hotTabPagesOnScroll() {
        val main = AppHarness.launch()
        val f = hotTab(main)
        val rv = f.binding!!.rvLatestNew
        assertTrue(texts(rv).contains(hot[0].str("title")))
        rv.scrollToPosition(f.listDataLatestNew.size - 1)
        assertTrue(waitUntil { f.listDataLatestNew.count { it?.typeData == 0 } >= 20 })
        assertEquals(hot.take(20).map { it.str("title") }, f.listDataLatestNew.filter { it?.typeData == 0 }.take(20).map { it?.title })
        rv.scrollToPosition(10)
        waitUntil(2) { false }
        assertTrue(texts(rv).contains(hot[10].str("title")))
    }

    /** The arrow under a hot item opens its relation row: news that share its tag, never itself. */
    @Test
    fun hotItemRelationRow() {
        val main = AppHarness.launch()
        val rv = hotTab(main).binding!!.rvLatestNew
        val item = hot[0]
        val row = rv.rowWith(item.str("title"))!!
        row.findViewById<View>(R.id.imgArrowRelation).performClick()
        val relation = row.findViewById<RecyclerView>(R.id.rvRelation)
        assertTrue(waitUntil { relation.isShown && relation.childCount > 0 })
        val shown = texts(relation)
        val tags = item.getAsJsonArray("tags").map { it.asInt }
        val sameTag = news.filter { n -> n !== item && n.getAsJsonArray("tags")?.any { it.asInt in tags } == true }
        assertTrue(sameTag.isNotEmpty() && shown.contains(sameTag[0].str("title")))
        assertTrue(!shown.contains(item.str("title")))
    }

    /** A tap on a hot item opens that article. */
    @Test
    fun hotItemTapOpensArticle() {
        val main = AppHarness.launch()
        val rv = hotTab(main).binding!!.rvLatestNew
        rv.rowWith(hot[1].str("title"))!!.findViewById<View>(R.id.layoutParent_LatestNew).performClick()
        assertTrue(waitUntil { main.shown<DetailNewsFragment>() != null })
        val args = main.shown<DetailNewsFragment>()!!.requireArguments().getString(AppConstants.KeyTypeDetailNative.KEY_DATA)!!
        assertTrue(args.contains(hot[1].str("id")))
    }

    private val zones = data.getAsJsonArray("zones").map { it.asJsonObject }
    private val allTitles = news.map { it.str("title") }.toSet()

    /** Titles of a zone's news: its own and its child zones'. */
    private fun titlesIn(zone: Int) = news.filter { n ->
        n.int("zone") == zone || zones.first { it.int("id") == n.int("zone") }.int("parent") == zone
    }.map { it.str("title") }.toSet()

    /** A top zone that has child zones, and its first child. */
    private val parentZone = zones.first { z -> z.int("parent") == 0 && zones.any { it.int("parent") == z.int("id") } }
    private val childZone = zones.first { it.int("parent") == parentZone.int("id") }

    private fun View.withText(t: String): View? =
        ArrayList<View>().also { findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == t }

    /** Every text a list shows, scrolling through it. */
    private fun shownIn(rv: RecyclerView): List<String> {
        val out = LinkedHashSet<String>()
        for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            out += texts(rv)
        }
        return out.toList()
    }

    /** Every news title a list shows. */
    private fun listed(rv: RecyclerView) = shownIn(rv).filter { it in allTitles }.toSet()

    private fun ZoneFragment.news() = listZoneNew.flatMap { if (it.isHorizontalHomeNld) it.listHorizontalHomeNld else listOf(it) }
        .mapNotNull { it.title }.toSet()

    /** The menu grid opens a zone with its child zones as chips and only its news (after "try again" when the first answer failed); a chip narrows to that child zone. */
    @Test
    fun menuGridOpensZoneAndChipNarrowsIt() {
        val main = AppHarness.launch()
        openTab(main, 4)
        val grid = main.shown<MenuFragment>()!!.binding!!.rclCategory
        assertTrue(waitUntil { grid.withText(parentZone.str("name")) != null })
        val backend = AppHarness.startBackend()
        backend.breakRoute("zone", 500)
        AppHarness.tap(grid.withText(parentZone.str("name"))!!)
        assertTrue(waitUntil { main.shown<ZoneFragment>()?.binding?.tvTryAgainZone?.isShown == true })
        backend.breakRoute("zone", 0)
        AppHarness.tap(main.shown<ZoneFragment>()!!.binding!!.tvTryAgainZone)
        assertTrue(waitUntil { main.shown<ZoneFragment>()?.news()?.isNotEmpty() == true })
        val zone = main.shown<ZoneFragment>()!!
        assertEquals(titlesIn(parentZone.int("id")), zone.news())
        val children = zones.filter { it.int("parent") == parentZone.int("id") }.map { it.str("name") }
        assertEquals(listOf(parentZone.str("name")) + children, shownIn(zone.binding!!.rclCategoryInZone))
        zone.binding!!.rclCategoryInZone.scrollToPosition(0)
        waitUntil(1) { false }
        // The first chips show side by side, so the child's is on screen without scrolling.
        AppHarness.tap(zone.binding!!.rclCategoryInZone.withText(childZone.str("name"))!!)
        assertTrue(waitUntil { zone.news() == titlesIn(childZone.int("id")) })
    }

    /** The arrow of a home zone box lists the zone and its children; picking a child opens the zone on that child's news. */
    @Test
    fun homeZoneDropDownOpensChosenChildZone() {
        val main = AppHarness.launch()
        val feed = main.shown<HomeFragment>()!!.binding!!.rclTimeline
        val box = (feed.adapter as vcc.mobilenewsreader.mutilappnews.adapter.home.HomeAdapter).dataList
            .indexOfFirst { it.isStyle2 && !it.isBoxMedia && it.zoneId == parentZone.int("id") }
        (feed.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(box, 0)
        waitUntil(1) { false }
        AppHarness.tap(feed.findViewHolderForAdapterPosition(box)!!.itemView.findViewById(R.id.iv_transaction))
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val children = zones.filter { it.int("parent") == parentZone.int("id") }.map { it.str("name") }
        assertEquals(listOf(parentZone.str("name")) + children, (0 until list.count).map { list.adapter.getItem(it).toString() })
        list.performItemClick(null, 1, 1)
        assertTrue(waitUntil { main.shown<ZoneFragment>()?.news() == titlesIn(childZone.int("id")) })
    }

    /** Car prices, opened as the car row of the home does (no row of this flavour shows it): the answer's company and car. */
    @Test
    fun carPricesShowTheCompanysCar() {
        val main = AppHarness.launch()
        val car = data.getAsJsonArray("cars")[1].asJsonObject
        main.shown<HomeFragment>()!!.onClickFindCarCost(vcc.mobilenewsreader.mutilappnews.model.car.Data(company = car.str("company")))
        assertTrue(waitUntil { main.shown<vcc.mobilenewsreader.mutilappnews.view.fragment.car.CarFragment>()?.view?.let { "${car.str("company")} ${car.str("name")}" in texts(it) } == true })
    }

    /** Home header categories route by name: "video" opens the zone's e-magazine list, "media" the discovery tab. */
    @Test
    fun homeCategoriesRouteVideoAndMedia() {
        val main = AppHarness.launch()
        val home = main.shown<HomeFragment>()!!
        val video = zones.first { it.has("video") }
        val header = home.binding!!.rcvCategoryHeaderHome
        val strip = zones.filter { it.int("parent") == 0 }
        val at = strip.indexOf(video)
        // The strip shows its first categories from the start, before any scroll lays it out again.
        assertTrue(waitUntil { strip.first().str("name") in AppHarness.texts(header) })
        header.scrollToPosition(at)
        waitUntil(1) { false }
        AppHarness.tap(header.withText(video.str("name"))!!)
        waitUntil { main.shown<EmagazineFragment>()?.let { listed(it.binding!!.rclTimelineEmagazine) } == titlesIn(video.int("id")) }
        assertEquals(titlesIn(video.int("id")), listed(main.shown<EmagazineFragment>()!!.binding!!.rclTimelineEmagazine))
        waitUntil(1) { false }
        home.onClickItemCategory(Data(name = "Media"), 0)
        assertTrue(waitUntil { main.shown<MainFragment>()!!.binding!!.viewpagerMain.currentItem == 2 })
    }

    /** Search from the home top bar: a blank keyword sends nothing; each word lists exactly the news whose title or sapo hold it. */
    @Test
    fun searchListsMatchesAndBlankSendsNothing() {
        val main = AppHarness.launch()
        AppHarness.tap(main.shown<HomeFragment>()!!.binding!!.layoutTopBar.findViewById(R.id.img_search_stock))
        assertTrue(waitUntil { main.shown<SearchFragment>() != null })
        val b = main.shown<SearchFragment>()!!.binding!!
        b.edSearch.setText("   ")
        b.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil(2) { false }
        assertEquals(listOf(true, 0), listOf(b.llChildSearch.isShown, b.recyclerView.adapter!!.itemCount))
        for (word in listOf("điện", "clip")) {
            val expected = news.filter { (it.str("title") + " " + it.str("sapo")).lowercase().contains(word) }.map { it.str("title") }.toSet()
            b.edSearch.setText(word)
            b.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(waitUntil { b.recyclerView.adapter!!.itemCount == expected.size })
            assertEquals(expected, listed(b.recyclerView))
            assertEquals(listOf("Kết quả tìm kiếm: $word"), texts(b.linKeyword))
            waitUntil(1) { false }
            b.layoutCustomToolbar.imgBackCustom.performClick()
        }
    }

    /** The discovery page's bridge call opens the e-magazine list: a series ("type") or the video zone ("zone"). */
    @Test
    fun discoveryBridgeOpensEmagazineLists() {
        val main = AppHarness.launch()
        openTab(main, 2)
        val web = main.shown<DiscoveryFragment>()!!.binding!!.itemWebViewDetail.webViewDetail
        val bridge = shadowOf(web).getJavascriptInterface(AppConstants.WEB_INTERFACE) as DiscoveryFragment.JavascriptInterface
        val page = java.net.URL(ApiClient.local("https://news.example/app/social.htm")).readText()
        val calls = Regex("open_\\((\"(?:[^\"\\\\]|\\\\.)*\")\\)").findAll(page).map { JsonParser().parse(it.groupValues[1]).asString }
        for (type in listOf("type", "zone")) {
            val msg = calls.first { JsonParser().parse(it).asJsonObject.get("Type").asString == type }
            val id = JsonParser().parse(msg).asJsonObject.get("Id").asInt
            val expected = if (type == "zone") titlesIn(id) else news.filter { it.int("series") == id }.map { it.str("title") }.toSet()
            waitUntil(1) { false }
            bridge.showToast(msg)
            assertTrue(waitUntil { main.shown<EmagazineFragment>()?.let { listed(it.binding!!.rclTimelineEmagazine) } == expected })
        }
    }

    /** The menu tab: the other-apps link opens the store page of that app; the footer shows the config's lines. */
    @Test
    fun menuOtherAppsAndFooter() {
        val main = AppHarness.launch()
        openTab(main, 4)
        val menu = main.shown<MenuFragment>()!!
        val footer = data.getAsJsonObject("config").getAsJsonObject("objectAds").getAsJsonArray("Footer").map { it.asString }
        assertTrue(texts(menu.binding!!.llFooter).containsAll(footer))
        val app = data.getAsJsonArray("apps")[0].asJsonObject
        assertTrue(waitUntil { menu.binding!!.rclCategory.withText(app.str("name")) != null })
        menu.binding!!.rclCategory.withText(app.str("name"))!!.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.toUri(0).contains(app.str("package_name")))
    }
}
