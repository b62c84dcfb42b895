package vcc.mobilenewsreader.mutilappnews

import android.view.View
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
import vcc.mobilenewsreader.mutilappnews.AppHarness.texts
import vcc.mobilenewsreader.mutilappnews.AppHarness.waitUntil
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment

/** Issue 8: the hot tab, zones, search, discovery and e-magazine, the menu tab. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private val data: JsonObject = JsonParser().parse(
        java.io.InputStreamReader(javaClass.getResourceAsStream("/backend/data.json")!!, Charsets.UTF_8)
    ).asJsonObject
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
        val rv = f.binding.rvLatestNew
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
        val rv = hotTab(main).binding.rvLatestNew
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
        val rv = hotTab(main).binding.rvLatestNew
        rv.rowWith(hot[1].str("title"))!!.findViewById<View>(R.id.layoutParent_LatestNew).performClick()
        assertTrue(waitUntil { main.shown<DetailNewsFragment>() != null })
        val args = main.shown<DetailNewsFragment>()!!.requireArguments().getString(AppConstants.KeyTypeDetailNative.KEY_DATA)!!
        assertTrue(args.contains(hot[1].str("id")))
    }
}
