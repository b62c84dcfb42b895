/*
 * Robolectric tests of the main activity's shell, each started through AppHarness.launch with the
 * Settle rule in place. One test clicks every tab and checks that the main ViewPager follows, then
 * presses Back at the root and cancels the exit dialog. The other pushes the search screen from
 * the home top bar and pops it with Back. Two private helpers search a view tree, one by class and
 * one by visible text.
 */
package vcc.mobilenewsreader.mutilappnews

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.search.SearchFragment

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    /**
     * Depth-first, pre-order search that counts the starting view itself and returns the first
     * match, or null when no view in the tree is of that type.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The five tabs switch the main pager; Back at the root asks before leaving, and Cancel keeps the app open. */
    @Test
    fun tabsSwitchAndBackAtRootAsksBeforeLeaving() {
        val main = AppHarness.launch()
        val tabs = find(main.window.decorView, TabLayout::class.java)!!
        val pager = tabs.rootView.findViewById<ViewPager>(R.id.viewpagerMain)
        assertEquals(5, tabs.tabCount)
        // The order ends on 0, so the last click also moves the pager back from tab 4 and each of
        // the five clicks is checked.
        for (i in listOf(1, 2, 3, 4, 0)) {
            tabs.getTabAt(i)!!.view.performClick()
            assertTrue(AppHarness.waitUntil(5) { pager.currentItem == i })
        }

        main.onBackPressed()
        // The predicate never holds, so this only waits out its full span and lets posted work,
        // such as showing the dialog, run.
        AppHarness.waitUntil(2) { false }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = AppHarness.texts(dialog.window!!.decorView)
        assertTrue(texts.contains(main.getString(R.string.exit_confirm)))
        dialog.window!!.decorView.findViewWithText(main.getString(R.string.cancel))!!.performClick()
        AppHarness.waitUntil(2) { false }
        assertFalse(main.isFinishing)
    }

    /** The home top bar's search opens a pushed screen; Back pops it and the main screen is on top again. */
    @Test
    fun backPopsAPushedScreen() {
        val main = AppHarness.launch()
        main.findViewById<View>(R.id.img_search_stock).performClick()
        val nav = main.navigationManager!!
        assertTrue(AppHarness.waitUntil(5) { nav.getCurrentFragment() is SearchFragment })
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil(5) { nav.getCurrentFragment() is MainFragment })
        assertFalse(main.isFinishing)
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the first
     * match found wins, or null if none.
     */
    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
