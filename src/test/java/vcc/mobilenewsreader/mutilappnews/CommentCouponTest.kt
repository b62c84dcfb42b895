/*
 * Robolectric tests that drive MainActivity through an article's comment screen and the coupon
 * screens, checking what they show against the shared JSON in AppHarness.data (comments, storages,
 * config, users). Each test launches the app, or logs a reader in through the side menu, and then
 * reaches its screen through openComments or openCoupons. items gives the comment adapter's live
 * listData, and row forces a layout so that a row's holder can be fetched. Waits go through
 * AppHarness.waitUntil: with a real condition it polls, and with `{ false }` it serves as a fixed
 * pause between taps.
 */
package vcc.mobilenewsreader.mutilappnews

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vcc.mobilenewsreader.mutilappnews.adapter.CommentAdapter
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.DialogMenuCommentFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentNativeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.CouponFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.regulations.RegulationsFragment

@RunWith(RobolectricTestRunner::class)
class CommentCouponTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    private val data: JsonObject = AppHarness.data
    /**
     * Every comment record of the data as a JsonObject, replies included.
     */
    private val comments = data.getAsJsonArray("comments").map { it.asJsonObject }
    /**
     * The article of the first comment record; openComments opens it unless given another one.
     */
    private val newsId = comments[0].get("news").asString
    /**
     * The comments of that article without a "parent" key; these are expected as the list's rows,
     * while replies sit inside their parent's row.
     */
    private val topLevel = comments.filter { it.get("news").asString == newsId && !it.has("parent") }

    @Before
    fun setUp() {
        // freshInstall runs both here and in tearDown, so each test starts from, and leaves, the
        // same state.
        freshInstall()
        installBrowser()
    }

    @After
    fun tearDown() = freshInstall()

    /** The article's comment button opens its comments: the top-level ones of the data and their count; a reply shows its time. */
    @Test
    fun articleCommentsListWithCount() {
        val main = AppHarness.launch()
        val screen = openComments(main)
        // The count covers replies too, so an article with 3 top-level comments and 2 replies
        // expects a header starting with "5 ".
        val count = comments.count { it.get("news").asString == newsId }
        assertTrue(AppHarness.waitUntil { screen.bindingOrNull!!.countCm.text.startsWith("$count ") })
        // Compared as sets, so the rows' order is not checked here.
        assertEquals(topLevel.map { it.get("text").asString }.toSet(), items(screen).map(::text).toSet())
        val reply = comments.first { it.has("parent") && it.get("news").asString == newsId }
        // Finds the row of the reply's parent, since the reply itself is shown inside that row.
        val parent = row(screen, items(screen).indexOfFirst { it.id == reply.get("parent").asString })
        // The reply's time is read from the nested listChild view, not from the parent's own
        // views.
        val time = parent.itemView.findViewById<View>(R.id.listChild).findViewById<TextView>(R.id.reply_comment).text
        assertTrue(time.toString(), Regex("\\d+ phút trước").containsMatchIn(time)) // its age counts from the back end's start
        // A row that showed an author's comment shows the next comment's time again.
        val adapter = screen.bindingOrNull!!.rcvComment.adapter as CommentAdapter
        val first = items(screen)[0]
        val holder = row(screen, 0)
        // listData is mutable and shared with the adapter, so swapping an element changes what the
        // next onBindViewHolder draws.
        items(screen)[0] = first.copy(isAuthor = true)
        adapter.onBindViewHolder(holder, 0)
        // Restores the original item so the second bind shows an ordinary comment.
        items(screen)[0] = first
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.timeCm.visibility)
    }

    /** A sent comment shows at the top, whole; opened again, the list starts with it and the count is one more. */
    @Test
    fun sentCommentIsOnTopAndCounted() {
        val main = login("an")
        val news = comments[3].get("news").asString
        var screen = openComments(main, news)
        // A reply begun and then cleared leaves a plain comment, which may name that reader.
        val name = items(screen)[0].senderFullName!!
        // A copy whose parentId is its own id stands in as the reply target, in the form the
        // screen's reply callback takes.
        screen.onClickCommentReply(items(screen)[0].copy(parentId = items(screen)[0].id), 0)
        // Clearing the input drops the reply tag, so the send below is expected as a top-level
        // comment.
        screen.bindingOrNull!!.inputCm.setText("")
        val sent = "Bình luận thử mới, mời $name cùng đọc"
        send(screen, sent)
        // text strips the HTML the app sends, so the first row is compared with the plain string.
        assertTrue(AppHarness.waitUntil { items(screen).firstOrNull()?.let(::text) == sent })
        main.onBackPressed()
        screen = openComments(main, news)
        // Reopening reloads from the back end, so the stored comment adds one to the data's count
        // for that article.
        val count = comments.count { it.get("news").asString == news } + 1
        assertTrue(AppHarness.waitUntil { screen.bindingOrNull!!.countCm.text.startsWith("$count ") })
        assertEquals(sent, text(items(screen).first()))
        // The new comment's author must be the logged-in reader, whatever name the text mentions.
        assertEquals(user("an").get("fullName").asString, items(screen).first().senderFullName)
    }

    /** Replying tags the comment's author; the reply shows, and is stored, under that comment without the tag. */
    @Test
    fun replyIsStoredUnderTheComment() {
        val main = login("an")
        val c = comments[4]
        var screen = openComments(main, c.get("news").asString)
        val target = items(screen).indexOfFirst { it.id == c.get("id").asString }
        // Same reply-target copy as above, but left in place so the send goes out as a reply.
        screen.onClickCommentReply(items(screen)[target].copy(parentId = items(screen)[target].id), target)
        val input = screen.bindingOrNull!!.inputCm
        // The input is expected to be prefilled with the author's name before any typed text.
        assertTrue(input.text.startsWith(items(screen)[target].senderFullName!!))
        input.append("Trả lời thử")
        screen.bindingOrNull!!.sendCm.performClick()
        // The reply must land in the target row's replies list, and the next check shows it is
        // absent from the top level.
        assertTrue(AppHarness.waitUntil { items(screen)[target].replies!!.any { r -> text(r) == "Trả lời thử" } })
        assertTrue(items(screen).none { text(it) == "Trả lời thử" })
        // A fixed pause spaces the send from leaving the screen.
        AppHarness.waitUntil(3) { false }
        main.onBackPressed()
        screen = openComments(main, c.get("news").asString)
        // After reopening, the reply must come back from the back end under the same comment id.
        assertTrue(AppHarness.waitUntil { items(screen).any { it.id == c.get("id").asString && it.replies!!.any { r -> text(r) == "Trả lời thử" } } })
    }

    /** A like raises that comment's likes, on screen (readable on its liked ground) and at the back end. */
    @Test
    fun likeRaisesThatCommentsLikes() {
        val main = AppHarness.launch()
        var screen = openComments(main)
        val id = topLevel[0].get("id").asString
        val likes = topLevel[0].get("likes").asInt
        val row = row(screen, items(screen).indexOfFirst { it.id == id })
        // The shown count must match the data's likes before the tap, so the +1 below comes from
        // this tap alone.
        assertEquals("$likes", row.binding.countLike.text.toString())
        AppHarness.tap(row.binding.countLike)
        assertEquals("${likes + 1}", row.binding.countLike.text.toString())
        val ground = (row.binding.countLike.background?.current as? android.graphics.drawable.ColorDrawable)?.color
        // The liked background must be an opaque ColorDrawable whose colour differs from the text
        // colour, so that the count stays readable.
        assertTrue(ground != null && android.graphics.Color.alpha(ground) == 255 && ground != row.binding.countLike.currentTextColor)
        AppHarness.waitUntil(2) { false }
        main.onBackPressed()
        screen = openComments(main)
        // The reloaded item carries the raised count, which shows the like reached the back end.
        assertEquals(likes + 1, items(screen).first { it.id == id }.likes)
        // A like on a reply leaves its comment's count as it was.
        val list = screen.bindingOrNull!!.rcvComment
        // The first row that has replies; the scroll and layout below make its holder exist before
        // it is fetched.
        val at = items(screen).indexOfFirst { it.replies!!.isNotEmpty() }
        (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(at, 0)
        list.requestLayout()
        AppHarness.waitUntil(1) { false }
        val parent = list.findViewHolderForAdapterPosition(at) as CommentAdapter.CommentHolder
        val before = parent.binding.countLike.text.toString()
        // The like button inside listChild belongs to the reply, not to the parent row.
        AppHarness.tap(parent.itemView.findViewById<View>(R.id.listChild).findViewById(R.id.countLike))
        AppHarness.waitUntil(2) { false }
        // Rebinding through row reads the parent's count after the reply's like has had time to
        // apply.
        assertEquals(before, row(screen, at).binding.countLike.text.toString())
    }

    /** A long press on someone's comment opens its menu: copy puts the text on the clipboard, hide drops the row. */
    @Test
    fun longPressMenuCopiesAndHides() {
        val main = AppHarness.launch()
        val screen = openComments(main)
        val size = items(screen).size
        row(screen, 0).binding.root.performLongClick()
        var menu: DialogMenuCommentFragment? = null
        // Polls the fragment manager until the menu dialog exists and has a view.
        assertTrue(AppHarness.waitUntil { menu = fragment(main.supportFragmentManager, DialogMenuCommentFragment::class.java); menu?.view != null })
        val shown = text(items(screen)[0])
        menu!!.requireView().findViewById<View>(R.id.txtCopyContentComment).performClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard must hold the text as shown, without HTML.
        assertEquals(shown, clip.getItemAt(0).text.toString())
        row(screen, 0).binding.root.performLongClick()
        AppHarness.waitUntil(2) { false }
        // A second long press opens a new menu, which is looked up again rather than reused.
        fragment(main.supportFragmentManager, DialogMenuCommentFragment::class.java)!!.requireView().findViewById<View>(R.id.txtHideComment).performClick()
        // Hiding removes the row from listData itself, not only from the screen.
        assertEquals(size - 1, items(screen).size)
    }

    /** Logged out, the input asks to log in; logged in, a blank comment is not sent. */
    @Test
    fun sendingNeedsLoginAndText() {
        var main = AppHarness.launch()
        var screen = openComments(main)
        // While logged out the send button is hidden.
        assertEquals(View.GONE, screen.bindingOrNull!!.sendCm.visibility)
        // The input area's click leads to login, which browse completes as reader "an".
        screen.bindingOrNull!!.bark.performClick()
        browse(main, "an")
        assertTrue(AppHarness.waitUntil { PrefsUtil.getInstance(main).getPref(KeySharePreferences.LOGIN_SUCCESS, false) })
        main.onBackPressed()
        screen = openComments(main)
        val size = items(screen).size
        // Keeps the latest dialog so that a dialog opened by the blank send would show up as a
        // different object.
        val dialog = ShadowDialog.getLatestDialog()
        send(screen, "   ")
        AppHarness.waitUntil(2) { false }
        assertEquals(size, items(screen).size)
        // Same object: the blank send opened no dialog, such as a login prompt.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    /** The home gift icon opens the coupons of the data; the regulations show the config's text. */
    @Test
    fun couponListAndRegulations() {
        val main = AppHarness.launch()
        val coupons = openCoupons(main)
        val list = coupons.bindingOrNull!!.rclListCoupon
        val titles = data.getAsJsonArray("storages").map { it.asJsonObject.get("title").asString }
        // Polls until the adapter holds exactly one row per storage record.
        assertTrue(AppHarness.waitUntil { list.adapter!!.itemCount == titles.size })
        // Only the first two titles are checked against the texts found in the list.
        assertTrue(AppHarness.texts(list).containsAll(titles.take(2)))
        // Waits until the first row's image has been loaded into its ImageView.
        assertTrue(AppHarness.waitUntil { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.img_item_coupon).drawable != null })
        AppHarness.waitUntil(1) { false }
        coupons.bindingOrNull!!.txtRegulations.performClick()
        var rules: RegulationsFragment? = null
        assertTrue(AppHarness.waitUntil { rules = fragment(main.supportFragmentManager, RegulationsFragment::class.java); rules?.view != null })
        // The regulations text must equal the config's desGift string exactly.
        assertEquals(config().get("desGift").asString, rules!!.bindingOrNull!!.txtRegulation.text.toString())
    }

    /** Getting a coupon shows its code in the detail dialog, which copies it; getting it again shows the back end's error. */
    @Test
    fun getCouponShowsCodeAndErrorAnswer() {
        val main = login("binh")
        val coupons = openCoupons(main)
        val list = coupons.bindingOrNull!!.rclListCoupon
        assertTrue(AppHarness.waitUntil { list.adapter!!.itemCount > 0 })
        val storage = data.getAsJsonArray("storages")[0].asJsonObject
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_receive_gift).performClick()
        // A successful get stores that storage's id under STORAGE_ID.
        assertTrue(AppHarness.waitUntil { PrefsUtil.getInstance(main).getPref(KeySharePreferences.STORAGE_ID, 0) == storage.get("id").asInt })
        AppHarness.waitUntil(1) { false }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Đã nhận", row.findViewById<TextView>(R.id.btn_receive_gift).text.toString())
        row.findViewById<View>(R.id.layoutParent_Coupon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<TextView>(R.id.txt_code_coupon).text.toString()
        // The code is expected to start with "CP" and the storage id; storage id 7 gives a code
        // starting "CP7".
        assertTrue(code.startsWith("CP" + storage.get("id").asInt))
        AppHarness.waitUntil(1) { false }
        dialog.findViewById<View>(R.id.txt_copy_coupon).performClick()
        assertEquals(code, (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())

        AppHarness.waitUntil(1) { false }
        // A second get of the same coupon must bring the back end's error toast.
        row.findViewById<View>(R.id.btn_receive_gift).performClick()
        assertTrue(AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() == "Bạn đã nhận mã này rồi" })
        // After that error STORAGE_ID holds -1 rather than the storage id.
        assertEquals(-1, PrefsUtil.getInstance(main).getPref(KeySharePreferences.STORAGE_ID, 0))
    }

    /** A coupon this reader took on this device before is marked as taken after login; the menu's coupon icon opens the list. */
    @Test
    fun takenCouponMarkedAfterLogin() {
        val main = AppHarness.launch()
        val storage = data.getAsJsonArray("storages")[2].asJsonObject
        // Taker key built from "device-1__" and the reader's id, as the app's request would send
        // it.
        val who = "device-1__" + user("an").get("id").asString
        // A direct HTTP GET to the back end's get-coupon route, run before login, so the coupon
        // counts as taken outside this app session.
        java.net.URL(vcc.mobilenewsreader.mutilappnews.service.ApiClient.baseHost + "/coupon/get-coupon?storage_id=" + storage.get("id").asInt + "&user_received_id=" + who).readText()
        login(main, "an")
        // Logging in must pick up that earlier take and store the storage's id.
        assertTrue(AppHarness.waitUntil { PrefsUtil.getInstance(main).getPref(KeySharePreferences.STORAGE_ID, 0) == storage.get("id").asInt })
        val menu = openMenu(main).bindingOrNull!!
        // The side menu's red dot marks a taken coupon.
        assertTrue(menu.imgRedDotCoupon.isShown)
        AppHarness.tap(menu.imgCoupon)
        var coupons: CouponFragment? = null
        assertTrue(AppHarness.waitUntil { coupons = fragment(main.supportFragmentManager, CouponFragment::class.java); coupons?.view != null })
        val list = coupons!!.bindingOrNull!!.rclListCoupon
        assertTrue(AppHarness.waitUntil { list.adapter!!.itemCount > 0 })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The taken storage is expected as the list's first row, shown as received.
        assertEquals(storage.get("title").asString, row.findViewById<TextView>(R.id.title_item_coupon).text.toString())
        assertEquals("Đã nhận", row.findViewById<TextView>(R.id.btn_receive_gift).text.toString())
    }

    /**
     * Launches a fresh app and logs in as the given reader.
     */
    private fun login(name: String): MainActivity = AppHarness.launch().also { login(it, name) }

    private fun login(main: MainActivity, name: String) {
        // The side menu's header starts login, which browse completes for that reader.
        openMenu(main).bindingOrNull!!.llRootNavHeader.performClick()
        browse(main, name)
        assertTrue(AppHarness.waitUntil { PrefsUtil.getInstance(main).getPref(KeySharePreferences.LOGIN_SUCCESS, false) })
        // A fixed pause after login, before the test goes on.
        AppHarness.waitUntil(2) { false }
    }

    /** Opens the article [news] from home, then presses its comment button. */
    private fun openComments(main: MainActivity, news: String = newsId): CommentNativeFragment {
        // An article screen already in the fragment manager is reused as it is, and then [news] is
        // not used.
        var detail = fragment(main.supportFragmentManager, DetailNewsFragment::class.java)
        if (detail == null) {
            val home = fragment(main.supportFragmentManager, HomeFragment::class.java)!!
            // Opens the article through home's own click path, with the main detail-news type.
            home.onClickNews(Data(newsId = news), OptParDetailNews(KeyTypeDetailNative.TYPE_UI_NEWS_MAIN))
            assertTrue(AppHarness.waitUntil { detail = fragment(main.supportFragmentManager, DetailNewsFragment::class.java); detail?.view != null })
            AppHarness.waitUntil(2) { false }
        }
        // Presses the article's comment button.
        detail!!.bottomClickComment()
        var screen: CommentNativeFragment? = null
        // Returns only once the comment list has at least one row, so an article without comments
        // fails this assert.
        assertTrue(AppHarness.waitUntil { screen = fragment(main.supportFragmentManager, CommentNativeFragment::class.java); (screen?.bindingOrNull?.rcvComment?.adapter?.itemCount ?: 0) > 0 })
        AppHarness.waitUntil(1) { false }
        return screen!!
    }

    /** A comment's text as shown (the app sends it as HTML). */
    private fun text(c: DataComment) = HtmlCompat.fromHtml(c.content ?: "", 0).toString().trim()

    /**
     * The adapter's own list, so changes made through it are seen by the adapter.
     */
    private fun items(screen: CommentNativeFragment) = (screen.bindingOrNull!!.rcvComment.adapter as CommentAdapter).listData

    private fun row(screen: CommentNativeFragment, pos: Int): CommentAdapter.CommentHolder {
        val list: RecyclerView = screen.bindingOrNull!!.rcvComment
        // Measuring with spec 0 (UNSPECIFIED) and laying out at 1080×1920 binds the visible rows
        // at once; a row outside that area has no holder, and the cast below then fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(pos) as CommentAdapter.CommentHolder
    }

    private fun send(screen: CommentNativeFragment, text: String) {
        // Sets the input's text and presses send, the same path a reader takes.
        screen.bindingOrNull!!.inputCm.setText(text)
        screen.bindingOrNull!!.sendCm.performClick()
    }

    private fun openCoupons(main: MainActivity): CouponFragment {
        // Selects the first tab before reaching HomeFragment's top bar.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabsLayout).getTabAt(0)!!.view.performClick()
        AppHarness.waitUntil(1) { false }
        // The gift icon in home's top bar opens the coupon list.
        AppHarness.tap(fragment(main.supportFragmentManager, HomeFragment::class.java)!!.bindingOrNull!!.layoutTopBar.imgCoupon!!)
        var coupons: CouponFragment? = null
        assertTrue(AppHarness.waitUntil { coupons = fragment(main.supportFragmentManager, CouponFragment::class.java); coupons?.view != null })
        AppHarness.waitUntil(1) { false } // the app takes one tap per half second
        return coupons!!
    }
}
