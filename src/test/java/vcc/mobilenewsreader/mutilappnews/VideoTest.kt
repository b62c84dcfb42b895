/*
 * Robolectric tests that drive MainActivity through its video screens: a video news item, home's
 * full-video box, the video section with its zones, and an article's embedded video going full
 * screen. Each test starts with start(), calls a HomeFragment click handler directly, polls until
 * the target fragment's RecyclerView is filled, and compares the row texts with what the seed data
 * in AppHarness.data predicts for the configured video type. Screens are found by walking the
 * whole fragment tree, so nested child fragments count too. Because the expectations come from the
 * seed data, the tests need at least three video items in it.
 */
package vcc.mobilenewsreader.mutilappnews

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.category.VideoCategoryFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.zone.ListZoneVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.ListVideoFragment

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    private val data: JsonObject = AppHarness.data
    /**
     * The video type is read from the seed config, so the tests follow whatever number that config
     * holds.
     */
    private val videoType = data.getAsJsonObject("configNews").get("NewsVideoType").asInt
    /**
     * Keeps the seed order of the news items; tests index this list as videos[0], videos[1] and
     * videos[2].
     */
    private val videos = data.getAsJsonArray("news").map { it.asJsonObject }.filter { it.get("type").asInt == videoType }

    /**
     * Pre-order walk: each fragment comes before its children, and siblings keep the manager's
     * order. For example, A with child B, followed by C, gives [A, B, C].
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * Takes the last match in tree order, or null when none is attached; waitUntil conditions rely
     * on that null while a screen is not yet shown.
     */
    private inline fun <reified T : Fragment> MainActivity.frag(): T? = all(supportFragmentManager).filterIsInstance<T>().lastOrNull()

    /** Row [i] of the screen's list, scrolled into view. */
    private fun row(list: RecyclerView, i: Int): View? {
        // Only laid-out positions have a view holder, so the list must scroll first, or off-screen
        // rows would give null.
        list.scrollToPosition(i)
        // The wait's result is ignored; if the holder never appears, this returns null and the
        // caller's !! fails.
        AppHarness.waitUntil(2) { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)?.itemView
    }

    /** The texts of each row of the screen's list, in order. */
    private fun rows(list: RecyclerView?): List<List<String>> =
        (0 until (list?.adapter?.itemCount ?: 0)).map { AppHarness.texts(row(list!!, it)!!) }

    /** The main screen, with config's video type saved and the home feed shown. */
    private fun start(): Pair<MainActivity, HomeFragment> {
        val main = AppHarness.launch()
        // Waits for both conditions, so clicks happen only after the config's video type has
        // reached the preferences as a string and home is attached.
        assertTrue(AppHarness.waitUntil {
            PrefsUtil.getInstance(main).getPref("TYPE_DETAIL_VIDEO", "") == "$videoType" && main.frag<HomeFragment>() != null
        })
        return main to main.frag<HomeFragment>()!!
    }

    /** A video item opens the video list: that video on top, then the next videos; it plays, and its share link goes out. */
    @Test
    fun videoItemOpensTheVideoList() {
        val (main, home) = start()
        val first = videos[0]
        // Only the id and the type come from the seed; the avatar is empty and the detail options
        // are null.
        home.onClickNews(Data(newsId = first.get("id").asString, avatar = "", type = videoType), null)
        var list: RecyclerView? = null
        // At least one row per seed video means the list holds the tapped video and all the
        // others.
        assertTrue(AppHarness.waitUntil {
            list = main.frag<ListVideoFragment>()?.view?.findViewById(R.id.recycler_view)
            (list?.adapter?.itemCount ?: 0) >= videos.size
        })
        val rows = rows(list)
        // Row i must show videos[i]'s title, so the tapped first video is on top and the rest
        // follow in seed order.
        videos.forEachIndexed { i, v -> assertTrue(rows[i].contains(v.get("title").asString)) }

        assertTrue(PlayerController.getInstance(main).isPlaying)
        assertEquals(View.VISIBLE, main.frag<ListVideoFragment>()!!.view!!.findViewById<View>(R.id.layout_run_player_view).visibility)

        row(list!!, 0)!!.findViewById<View>(R.id.imgLinkOut).performClick()
        // The started activity is a chooser; the share intent itself is inside it, under
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text ends with "<id>.htm", the form Content.url builds for a non-podcast item.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(first.get("id").asString + ".htm"))

        // A next video's row opens that video's own list.
        row(list!!, 1)!!.performClick()
        // The first list stays in the tree, so the new screen is the second ListVideoFragment, and
        // it must carry the id of videos[1].
        assertTrue(AppHarness.waitUntil {
            val top = all(main.supportFragmentManager).filterIsInstance<ListVideoFragment>()
            top.size == 2 && top[1].newsId == videos[1].get("id").asString
        })
    }

    /** After a video list was left, home's video box opens the full video screen: the tapped video on top and playing, then the other videos. */
    @Test
    fun homeVideoOpensTheFullVideoList() {
        val (main, home) = start()
        home.onClickNews(Data(newsId = videos[0].get("id").asString, avatar = "", type = videoType), null)
        // Waits until the list is resumed and playing, so leaving it with Back really closes an
        // active video list.
        assertTrue(AppHarness.waitUntil { main.frag<ListVideoFragment>()?.isResumed == true && PlayerController.getInstance(main).isPlaying })
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil { main.frag<ListVideoFragment>() == null })
        val picked = videos[2]
        // The full video screen is opened for videos[2], not videos[0], so the test can see the
        // picked item being moved to the top.
        home.onClickFullVideo(picked.get("id").asLong, 0)
        var list: RecyclerView? = null
        assertTrue(AppHarness.waitUntil {
            list = main.frag<FullVideoFragment>()?.view?.findViewById(R.id.recycler_view)
            (list?.adapter?.itemCount ?: 0) >= videos.size
        })
        // Identity comparison removes just the picked object; the other videos keep their seed
        // order, for example [v2, v0, v1, v3…].
        val expected = listOf(picked) + videos.filter { it !== picked }
        val rows = rows(list)
        expected.forEachIndexed { i, v -> assertTrue(rows[i].contains(v.get("title").asString)) }
        val playing = main.frag<FullVideoFragment>()!!.view!!.findViewById<View>(R.id.layout_run_player_view)
        // isShown also requires every ancestor to be visible, not just the player layout.
        assertTrue(AppHarness.waitUntil { PlayerController.getInstance(main).isPlaying && playing.isShown })

        // A tapped row comes to the top, playing.
        AppHarness.tap(row(list!!, 2)!!)
        // Row 2 holds expected[2]; after the tap, that title must appear in row 0.
        assertTrue(AppHarness.waitUntil { AppHarness.texts(row(list!!, 0)!!).contains(expected[2].get("title").asString) })
        assertTrue(PlayerController.getInstance(main).isPlaying && playing.isShown)
    }

    /** Home's video link opens the video section, which lists the video zones; a zone lists only its own videos. */
    @Test
    fun videoSectionListsZonesAndAZoneItsVideos() {
        val (main, home) = start()
        home.onClickItemVideo(null, 0)
        val zones = data.getAsJsonArray("zones").map { it.asJsonObject }
        // A zone counts if it carries "video" or if its parent does. For example, zone 5 flagged
        // and zone 7 with parent 5 both count.
        val videoZones = zones.filter { z -> z.has("video") || zones.any { it.has("video") && it.get("id") == z.get("parent") } }
        var list: RecyclerView? = null
        // Zone rows come first and video rows after them, so the count must cover both.
        assertTrue(AppHarness.waitUntil {
            list = main.frag<VideoCategoryFragment>()?.view?.findViewById(R.id.rclNewZone)
            (list?.adapter?.itemCount ?: 0) >= videoZones.size + videos.size
        })
        val rows = rows(list)
        // Each zone row shows exactly one text, the zone's name, in seed order.
        videoZones.forEachIndexed { i, z -> assertEquals(listOf(z.get("name").asString), rows[i]) }
        videos.forEach { v -> assertTrue(rows.any { it.contains(v.get("title").asString) }) }

        val zone = videoZones.last()
        // The last zone's header sits at position videoZones.size - 1, just before the video rows.
        row(list!!, videoZones.size - 1)!!.findViewById<View>(R.id.item_category_zone_header).performClick()
        assertTrue(AppHarness.waitUntil {
            list = main.frag<ListZoneVideoFragment>()?.view?.findViewById(R.id.rclNewZone)
            (list?.adapter?.itemCount ?: 0) > 0
        })
        // Only videos whose own zone equals this id count here, in seed order.
        val own = videos.filter { it.get("zone") == zone.get("id") }.map { it.get("title").asString }
        // Takes the first video title in each row; a row without any title would make first throw.
        assertEquals(own, rows(list).map { r -> r.first { it in videos.map { v -> v.get("title").asString } } })
        assertTrue(AppHarness.texts(main.frag<ListZoneVideoFragment>()!!.view!!).contains(zone.get("name").asString))
    }

    /** An article's video opens full screen in landscape and plays; Back in landscape closes it and frees the orientation. */
    @Test
    fun articleVideoPlaysFullScreenInLandscape() {
        val (main, home) = start()
        // Picks the first non-video item whose JSON mentions videoStream anywhere.
        val article = data.getAsJsonArray("news").map { it.asJsonObject }
            .first { it.get("type").asInt != videoType && it.toString().contains("videoStream") }
        home.onClickNews(Data(newsId = article.get("id").asString, type = article.get("type").asInt),
            OptParDetailNews(AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, "10001"))
        var block: View? = null
        assertTrue(AppHarness.waitUntil {
            // Returns false until the detail screen and its list exist, so the wait keeps polling.
            val list = main.frag<DetailNewsFragment>()?.view?.findViewById<RecyclerView>(R.id.rcl_news_view) ?: return@waitUntil false
            // Scrolls to every row; mapNotNull skips rows that never got a holder.
            block = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { row(list, it) }
                .firstOrNull { list.getChildViewHolder(it) is DetailVideoStreamHolder }
            block != null
        })
        block!!.performClick()
        assertTrue(AppHarness.waitUntil { main.frag<FullScreenVideoFragment>()?.isResumed == true })
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        assertTrue(PlayerController.getInstance(main).isPlaying)

        // Switches Robolectric's configuration to landscape, so Back is pressed while the device
        // is landscape.
        RuntimeEnvironment.setQualifiers("+land")
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil { main.frag<FullScreenVideoFragment>() == null })
        // Leaving full screen must hand orientation back to the sensor default and leave the
        // article underneath.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.requestedOrientation)
        assertTrue(main.frag<DetailNewsFragment>() != null)
    }
}
