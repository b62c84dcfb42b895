/*
 * Drives the article screen under Robolectric with the data set that AppHarness holds: each test
 * launches the app, opens one news id through the home fragment's own click handler, and waits
 * until the detail fragment for that id has loaded, either with a tag row or with its error view.
 * Expected values come from the same JSON, so titles, body blocks, comments, tags and durations
 * are checked against data rather than fixed strings. Rows are read through row(), which binds
 * off-screen positions itself, so checks never depend on what happens to be scrolled into view.
 * Opening a second article in a test needs onBackPressed first, because open() looks up the home
 * feed.
 */
package vcc.mobilenewsreader.mutilappnews

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailBodyHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.eventbus.ChangeViewScreen
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.PopupWindowCommon
import vcc.mobilenewsreader.mutilappnews.view.activity.full_image.FullImageActivity
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.RelationNewsBottomFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment

/** Reading an article: opened from the home feed as a tap does, with the back end's data. */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    /**
     * The JSON that every test reads its expected news, comments and tags from.
     */
    private val data: JsonObject = AppHarness.data

    private fun news(id: String) = AppHarness.news(id)

    /** The texts an article's body blocks show, from the data: paragraph, caption or quote. */
    private fun blockTexts(id: String) = news(id).getAsJsonArray("body").map { it.asJsonObject }.map { b ->
        (b["value"] ?: b["caption"] ?: b["quote"]).asString.replace(Regex("<[^>]+>"), "")
    }

    /**
     * Depth first: each fragment comes before its children, and later siblings after earlier ones,
     * so nested screens opened later sit near the end; fragments that are not added are still
     * walked.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The last added fragment of type T in tree order, which is the newest or most deeply nested
     * one; null when none is added.
     */
    private inline fun <reified T : Fragment> MainActivity.top(): T? = fragments(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded }

    /**
     * Pre-order search that returns the first view of the type that passes the test; the default
     * test accepts any view of that type.
     */
    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        // isInstance is checked first, so the cast here cannot fail.
        if (type.isInstance(v) && test(type.cast(v)!!)) return type.cast(v)
        // The first match in child order wins, and the search stops there without visiting later
        // siblings.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /**
     * The condition never holds, so this waits out the full timeout of 1; it is used before taps
     * so that work still pending on the screen can finish first.
     */
    private fun pause() = AppHarness.waitUntil(1) { false }

    /** Taps the home feed row of news [id] (or opens [id] as a row of a list when no list shows it). */
    private fun open(main: MainActivity, id: String): DetailNewsFragment {
        // Requires the home tab to be showing; the !! throws otherwise, which is why tests go back
        // before opening another article.
        val home = main.top<HomeFragment>()!!
        // The feed is recognised by its adapter type, not by its view id.
        val feed = find(home.requireView(), RecyclerView::class.java) { it.adapter is HomeAdapter }!!.adapter as HomeAdapter
        // An id that the feed does not list is opened as a bare type-0 row, as the unknown-article
        // test needs.
        val item = feed.dataList.firstOrNull { it.newsId == id } ?: Data(newsId = id, type = 0)
        pause()
        // Calls the handler a row tap reaches, with position 0 and false, instead of touching a
        // row view.
        home.onCLickLatestNew(item, 0, false)
        // Assigned inside the polling lambda, so the fragment seen by the last successful poll is
        // the one returned.
        lateinit var d: DetailNewsFragment
        assertTrue(AppHarness.waitUntil {
            // Keeps polling while no detail fragment is added yet.
            d = main.top<DetailNewsFragment>() ?: return@waitUntil false
            // The argument check stops a detail fragment for another id from passing; a loaded
            // article has a type_Tag child, while an unknown id shows view_error_404 instead, and
            // either case ends the wait.
            d.arguments?.getString(AppConstants.KeyTypeDetailNative.KEY_DATA)?.contains(id) == true && d.isAdded &&
                (d.listChildNews.any { it.type == "type_Tag" } || d.requireView().findViewById<View>(R.id.view_error_404).isShown)
        })
        return d
    }

    private fun list(d: DetailNewsFragment) = d.requireView().findViewById<RecyclerView>(R.id.rcl_news_view)

    /** The row at [i]: the one on screen, or the adapter's row for it as scrolling would bind it. */
    private fun row(d: DetailNewsFragment, i: Int): RecyclerView.ViewHolder {
        val rv = list(d)
        val a = rv.adapter!!
        // findViewHolderForAdapterPosition only returns attached rows; for others a fresh holder
        // is created and bound through the adapter, but it is never attached to the list.
        return rv.findViewHolderForAdapterPosition(i) ?: a.createViewHolder(rv, a.getItemViewType(i)).also {
            a.bindViewHolder(it, i)
            // Width is forced to the list's width and height left unspecified, so a list 1080 px
            // wide gives a 1080 px row at its natural height; the layout call then gives it bounds
            // so texts and clicks behave.
            it.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            it.itemView.layout(0, 0, it.itemView.measuredWidth, it.itemView.measuredHeight)
        }
    }

    /**
     * Uses each view's own visibility rather than isShown, because a detached row from row() has
     * no parent and would count as not shown.
     */
    private fun texts(v: View): List<String> = when {
        // An INVISIBLE or GONE view hides its whole subtree.
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Binds every position in adapter order and keeps only body rows, so the order matches the
     * body array in the data.
     */
    private fun bodyRows(d: DetailNewsFragment) = d.listChildNews.indices.map { row(d, it) }.filterIsInstance<DetailBodyHolder>()

    /**
     * One string per body row, its visible texts joined by spaces; rows with no visible text, such
     * as a photo without a caption, are dropped.
     */
    private fun bodyTexts(d: DetailNewsFragment) = bodyRows(d).map { texts(it.itemView).joinToString(" ") }.filter { it.isNotEmpty() }

    /**
     * Counts must match, then each block text must be contained in the row at the same index: for
     * blocks ["A", "B"], rows ["A caption", "B"] pass, while rows ["B", "A"] fail.
     */
    private fun assertShowsBlocks(d: DetailNewsFragment, id: String) {
        val shown = bodyTexts(d)
        val expected = blockTexts(id)
        assertEquals(shown.toString(), expected.size, shown.size)
        expected.zip(shown).forEach { (e, s) -> assertTrue("$s should show $e", s.contains(e)) }
    }

    /**
     * The application's clipboard, which the copy action writes to.
     */
    private fun clipboard() = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * The native article shows the item's blocks in order, photos with their pictures, over an opaque ground (not the
     * feed it opened over); a second item shows its own; the audio row shows only for an item with audio.
     */
    @Test
    fun nativeArticleShowsItsBlocksInOrder() {
        val main = AppHarness.launch()
        val first = open(main, "19624001000101")
        assertTrue(AppHarness.texts(first.requireView()).contains(news("19624001000101")["title"].asString))
        assertShowsBlocks(first, "19624001000101")
        // At least one body row must show its picture.
        assertTrue(bodyRows(first).any { it.itemView.findViewById<ImageView>(R.id.img_body).visibility == View.VISIBLE })
        pause()
        // Walks up from the list through its parents, stopping before the fragment view's parent,
        // and needs one opaque background in between so the feed underneath cannot show through.
        assertTrue(generateSequence<View>(list(first)) { it.parent as? View }.takeWhile { it !== first.requireView().parent }
            .any { it.background?.opacity == android.graphics.PixelFormat.OPAQUE })
        // Position 1 is the header row; only an article with audio offers the listen text.
        assertTrue(AppHarness.texts(row(first, 1).itemView).contains("Nghe bài viết"))
        // Returns to the home tab so open() can find the feed again.
        main.onBackPressed()
        val second = open(main, "19624001000102")
        assertShowsBlocks(second, "19624001000102")
        // The second article has no audio, so neither the listen text nor a zero time shows.
        assertTrue(AppHarness.texts(row(second, 1).itemView).none { it == "Nghe bài viết" || it == "00:00" })
    }

    /** A web-body article shows its page; an e-magazine asks its kind and shows its native blocks. */
    @Test
    fun webBodyAndMagazineArticlesLoad() {
        val main = AppHarness.launch()
        val web = open(main, "19624001000131")
        // A web-body article holds exactly one webview child, whose url ends with the id's page
        // name.
        assertTrue(web.listChildNews.single { it.type == "type_webview" }.url!!.endsWith("/19624001000131.htm"))
        main.onBackPressed()
        assertShowsBlocks(open(main, "19624001000125"), "19624001000125")
    }

    /** An article the back end doesn't know shows the error view, not a crash. */
    @Test
    fun unknownArticleShowsErrorView() {
        val main = AppHarness.launch()
        val d = open(main, "19624009999999")
        assertTrue(d.requireView().findViewById<View>(R.id.view_error_404).isShown)
        assertTrue(d.listChildNews.none { it.type == "type_Tag" })
    }

    /** Beside the article, the comment count and the related news load; read-more lists them. */
    @Test
    fun commentCountAndRelatedNewsLoad() {
        val main = AppHarness.launch()
        val id = "19624001000101"
        val d = open(main, id)
        // The expected count is the number of comments in the data whose news field equals this
        // id.
        val comments = data.getAsJsonArray("comments").count { it.asJsonObject["news"].asString == id }
        val count = d.requireView().findViewById<TextView>(R.id.tv_count_ms)
        assertTrue(AppHarness.waitUntil { count.text.toString() == "$comments" })
        val more = d.requireView().findViewById<TextView>(R.id.new_more)
        assertTrue(AppHarness.waitUntil { more.text.toString() == "+10" })
        pause()
        d.requireView().findViewById<View>(R.id.more_detail).performClick()
        // The related-news sheet counts as open once its dialog is showing.
        assertTrue(AppHarness.waitUntil { main.top<RelationNewsBottomFragment>()?.dialog?.isShowing == true })
        val sheet = AppHarness.texts(main.top<RelationNewsBottomFragment>()!!.dialog!!.window!!.decorView)
        // The sheet must list at least two titles that exist in the data.
        assertTrue(sheet.toString(), sheet.count { it in AppHarness.newsTitles() } >= 2)
    }

    /** A finger's drag across [v] from [from] to [to] (shares of its track), in small moves, then lifted. */
    private fun drag(main: MainActivity, v: View, from: Float, to: Float) {
        // The view's position on screen, to which the touch coordinates are added.
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val t = android.os.SystemClock.uptimeMillis()
        // x starts at the left padding plus the share of the track between the paddings: a view at
        // x 100 with padding 20 on each side and width 540 puts 0.5 at 100 + 20 + 0.5 × 500 = 370;
        // y stays at mid-height.
        fun send(action: Int, f: Float) = main.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action,
            at[0] + v.paddingLeft + f * (v.width - v.paddingLeft - v.paddingRight), at[1] + v.height / 2f, 0))
        send(android.view.MotionEvent.ACTION_DOWN, from)
        // Twenty moves cover the distance evenly: with from 0 and to 0.5, step 10 lands at 0.25.
        for (k in 1..20) send(android.view.MotionEvent.ACTION_MOVE, from + (to - from) * k / 20)
        send(android.view.MotionEvent.ACTION_UP, to)
        // Runs the callbacks the touch events queued before the test reads the player.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The header's play button loads the article's audio (its length from the data) and plays, pauses and seeks it. */
    @Test
    fun listenPlaysPausesAndSeeks() {
        val main = AppHarness.launch()
        val d = open(main, "19624001000101")
        // The shared player instance that the header's controls act on.
        val player = AudioController.getInstance(main).player
        // The article's audio is loaded when the article opens, before any tap, and its path is
        // built from the data's audio value.
        assertTrue(AppHarness.waitUntil { player.source?.endsWith("/audio/media/" + news("19624001000101")["audio"].asString + ".mp3") == true })
        val header = row(d, 1).itemView
        // The first tap starts playback.
        AppHarness.tap(header.findViewById(R.id.img_play_audio))
        assertTrue(player.isPlaying)
        val seconds = news("19624001000101")["duration"].asInt
        // Minutes and seconds with two digits each: 125 s gives "02:05".
        fun time(s: Int) = "%02d:%02d".format(s / 60, s % 60)
        assertEquals(time(seconds), header.findViewById<TextView>(R.id.tv_total_duration).text.toString())
        // The user drags the thumb to the middle of the bar.
        drag(main, header.findViewById(R.id.seek_bar_play_audio), 0f, 0.5f)
        // currentPosition is in milliseconds, so it is turned into whole seconds.
        val at = (player.currentPosition / 1000).toInt()
        assertTrue("$at", Math.abs(at - seconds / 2) <= 1) // a pixel of the bar is more than a second
        assertEquals(time(at), header.findViewById<TextView>(R.id.tv_current_time_play).text.toString())
        // The same button pauses on the second tap.
        AppHarness.tap(header.findViewById(R.id.img_play_audio))
        assertTrue(!player.isPlaying)
    }

    /** Reading settings: bigger text, night background and the other font apply to the open article; the size survives reopening. */
    @Test
    fun readingSettingsApplyAndSurviveReopening() {
        val main = AppHarness.launch()
        var d = open(main, "19624001000101")
        // Re-reads the first body row on each call, because row() may bind a new holder each time
        // and settings change what gets bound.
        fun body() = bodyRows(d).first().itemView.findViewById<TextView>(R.id.tv_body)
        val size = body().textSize
        val font = body().typeface
        // The header's background button opens the shared reading-settings popup.
        row(d, 1).itemView.findViewById<View>(R.id.btn_change_background).performClick()
        val popup = PopupWindowCommon.getInstance().contentView
        popup.findViewById<View>(R.id.alon).performClick()
        AppHarness.waitUntil(1) { false }
        assertTrue(body().textSize > size)
        val bigger = body().textSize
        // Picks a background and the other font in one go, checked together after the wait.
        popup.findViewById<View>(R.id.rltBg4).performClick()
        popup.findViewById<View>(R.id.llnoto).performClick()
        AppHarness.waitUntil(1) { false }
        // The body row's ground must be exactly the fourth background colour.
        assertEquals(main.getColor(R.color.color_background4), (bodyRows(d).first().itemView.background as android.graphics.drawable.ColorDrawable).color)
        assertNotEquals(font, body().typeface)
        // The popup is dismissed before going back so the reopened article starts without it.
        PopupWindowCommon.getInstance().dismiss()
        main.onBackPressed()
        d = open(main, "19624001000101")
        // The text size chosen earlier must come back when the same article is reopened.
        assertEquals(bigger, body().textSize)
    }

    /** Copy puts the formatted link on the clipboard; share and open-in-browser send intents carrying it. */
    @Test
    fun copyShareAndOpenInBrowserCarryTheLink() {
        val main = AppHarness.launch()
        val d = open(main, "19624001000101")
        // The link comes from the article's bottom-share row.
        val url = d.listChildNews.first { it.type == "type_BottomShare" }.url!!
        d.requireView().findViewById<View>(R.id.ln_copy).performClick()
        // Polls until the clipboard holds text starting with that link.
        assertTrue(AppHarness.waitUntil { clipboard().primaryClip?.getItemAt(0)?.text?.startsWith(url) == true })
        val link = clipboard().primaryClip!!.getItemAt(0).text.toString()
        // The copied text is the escaped url followed by fixed tracking parameters and a pgclid of
        // word characters.
        assertTrue(link, Regex(Regex.escape(url) + "#utm_source=paper&utm_campaign=paper&utm_medium=paper&pgclid=\\w+").matches(link))
        d.requireView().findViewById<View>(R.id.tv_send).performClick()
        // nextStartedActivity takes the started intent off the queue, so the following call sees
        // the browser's one; share wraps the send intent in a chooser.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(link, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        d.requireView().findViewById<View>(R.id.ln_open_ide).performClick()
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(link, browse.dataString)
    }

    /** An in-page link opens the linked article in a child screen, or its error view for an unknown id; a related item opens the child article. */
    @Test
    fun inPageLinkAndRelatedItemOpenChildArticle() {
        val main = AppHarness.launch()
        val d = open(main, "19624001000103")
        // The first body text that holds clickable spans, which are the in-page links.
        val tv = bodyRows(d).map { it.itemView.findViewById<TextView>(R.id.tv_body) }.first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        val links = (tv.text as Spanned).getSpans(0, tv.text.length, android.text.style.URLSpan::class.java)
        // Clicks the span whose url holds the known article id, as a tap on it does.
        links.single { "19624001000102" in it.url }.onClick(tv)
        assertTrue(AppHarness.waitUntil { main.top<ChildDetailNewsFragment>()?.view?.let { AppHarness.showsArticle(it, "19624001000102") } == true })
        main.onBackPressed()
        // The child screen must be gone before the next link is tried, or top() could find the old
        // one.
        assertTrue(AppHarness.waitUntil { main.top<ChildDetailNewsFragment>() == null })
        pause()
        // A link to an id the data lacks must open a child screen that shows its error view.
        links.single { "19624009999999" in it.url }.onClick(tv)
        assertTrue(AppHarness.waitUntil { main.top<ChildDetailNewsFragment>()?.view?.findViewById<View>(R.id.view_error_404)?.isShown == true })
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil { main.top<ChildDetailNewsFragment>() == null })
        pause()
        // Position of the related-news row in the article's list.
        val related = d.listChildNews.indexOfFirst { it.type == "Relation_Tag_List" }
        val title = d.listChildNews[related].relationTagList!!.title!!
        // The row's parent layout is the clickable area that opens the related item.
        row(d, related).itemView.findViewById<View>(R.id.layoutParent_LatestNew).performClick()
        assertTrue(AppHarness.waitUntil { main.top<ChildDetailNewsFragment>() != null && AppHarness.texts(main).contains(title) })
    }

    /** A tag of the article opens the tag's list. */
    @Test
    fun tagOpensTagList() {
        val main = AppHarness.launch()
        val d = open(main, "19624001000101")
        // The article's first tag, looked up in the data's tag list by id.
        val tag = data.getAsJsonArray("tags").map { it.asJsonObject }.first { it["id"].asInt == news("19624001000101")["tags"].asJsonArray[0].asInt }
        val tagRow = row(d, d.listChildNews.indexOfFirst { it.type == "type_Tag" }).itemView
        pause()
        // Tag texts show as "# " followed by the name.
        find(tagRow, TextView::class.java) { it.text.toString() == "# " + tag["name"].asString }!!.performClick()
        // Every news item carrying the tag; the tag list must show all of their titles.
        val tagged = data.getAsJsonArray("news").map { it.asJsonObject }.filter { n -> n["tags"]?.asJsonArray?.any { it.asInt == tag["id"].asInt } == true }
        assertTrue(AppHarness.waitUntil { main.top<LastestNewFragment>() != null && AppHarness.texts(main).containsAll(tagged.map { it["title"].asString }) })
    }

    /** A photo of the article opens full screen. */
    @Test
    fun photoOpensFullImage() {
        val main = AppHarness.launch()
        val d = open(main, "19624001000101")
        pause()
        // The first body row whose picture is visible.
        bodyRows(d).first { it.itemView.findViewById<ImageView>(R.id.img_body).visibility == View.VISIBLE }.itemView.findViewById<View>(R.id.img_body).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FullImageActivity::class.java.name, next.component!!.className)
        assertTrue(next.extras.toString().contains("bus-2"))
    }

    /**
     * Records the orientation carried by each ChangeViewScreen event it receives while it is
     * registered.
     */
    class Catcher {
        val seen = mutableListOf<Int>()
        @Subscribe fun on(e: ChangeViewScreen) { seen.add(e.orientation) }
    }

    /** A video of the article opens full screen in landscape; Back there posts ChangeViewScreen and closes it. */
    @Test
    fun fullScreenVideoAndBackInLandscape() {
        val main = AppHarness.launch()
        val d = open(main, "19624001000107")
        pause()
        // Exactly one video row must exist; clicking it opens the full-screen player.
        d.listChildNews.indices.map { row(d, it) }.filterIsInstance<DetailVideoStreamHolder>().single().itemView.performClick()
        assertTrue(AppHarness.waitUntil { main.top<FullScreenVideoFragment>()?.isResumed == true })
        // Full screen asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        // Switches the configuration to landscape, as the device would turn after that request.
        RuntimeEnvironment.setQualifiers("+land")
        // Registered only around the back press, so only events posted by Back are counted.
        val catcher = Catcher().also { EventBus.getDefault().register(it) }
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil { main.top<FullScreenVideoFragment>() == null })
        EventBus.getDefault().unregister(catcher)
        // Back must post exactly one event, and it must carry landscape.
        assertEquals(listOf(android.content.res.Configuration.ORIENTATION_LANDSCAPE), catcher.seen)
        // Closing the video leaves the article open.
        assertNotNull(main.top<DetailNewsFragment>())
    }
}
