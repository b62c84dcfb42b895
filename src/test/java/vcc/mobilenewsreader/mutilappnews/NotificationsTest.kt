/*
 * Robolectric tests of the app's notification features against the back end that AppHarness
 * serves: push-token registration and the tab badge, the notifications tab with its cursor paging,
 * opening a notification, the article pager with breaking news, and system notifications raised by
 * a push or by the socket. Private helpers call that back end over HTTP to read its state (unread
 * ids, badge, the device's extension block). Other helpers take the expected notifications from
 * AppHarness.data, ordered by age. Each test launches the main activity, opens tab 3 where it
 * needs the list, and polls with AppHarness.waitUntil before asserting, because loading happens
 * asynchronously.
 */
package vcc.mobilenewsreader.mutilappnews

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.firebase.PushTokenStandIn
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshNotification
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.service.MyFirebaseMessagingService
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.NotificationFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    /** Asks the back end as the app does, from this machine's address (the device that registered from it). */
    private fun backend(path: String, method: String = "GET", body: String? = null): JsonObject {
        // The path is appended after a slash, so callers pass it without a leading one, e.g.
        // "notify/badge".
        val c = java.net.URL(ApiClient.baseHost + "/" + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        // Only for a body: the header and doOutput must be set before the output stream is opened,
        // because HttpURLConnection rejects them once it has connected.
        body?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(it.toByteArray()) }
        // Reading the input stream sends the request if it has not gone yet; a non-2xx status
        // throws here and fails the test. The reply must be a JSON object.
        return JsonParser().parse(c.inputStream.reader()).asJsonObject
    }

    /** Ids of the notifications the back end holds unread for this device. */
    private fun unread() = backend("notify/list?limit=50", "POST", "{}").getAsJsonObject("result").getAsJsonArray("data")
        .map { it.asJsonObject }.filter { it.get("isRead").asInt == 0 }.map { it.get("notificationID").asString }

    /**
     * The back end's unread count for this device, the number tab 3's badge is compared with.
     */
    private fun badge() = backend("notify/badge").getAsJsonObject("result").get("badge").asInt

    /** The data file's notifications, newest first. */
    private fun notifications() = AppHarness.data.getAsJsonArray("notifications").map { it.asJsonObject }.sortedBy { it.get("age").asInt }

    /**
     * Searches added fragments only, descending into each one's child manager, so screens nested
     * inside others are found; fragments still listed but no longer added neither match nor get
     * searched.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            if (f.isAdded) find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /**
     * Tab 3 is the notifications tab (openTab clicks it to reach NotificationFragment); its badge
     * lives in the tab's custom view.
     */
    private fun tab3Badge(main: MainActivity) =
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabsLayout).getTabAt(3)!!.customView!!.findViewById<TextView>(R.id.viewBadge)

    /** Opens the notifications tab and waits for its first page. */
    private fun openTab(main: MainActivity): RecyclerView {
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabsLayout).getTabAt(3)!!.view.performClick()
        val list = find(main.supportFragmentManager, NotificationFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // A non-empty adapter means the first page has loaded.
        assertTrue(AppHarness.waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        return list
    }

    /**
     * Only rows currently attached are read, in layout order, not every item the adapter holds.
     */
    private fun rowTitles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitleNoti).text.toString() }

    /** The row of the notification titled [title], scrolled into view. */
    private fun row(list: RecyclerView, title: String): View? {
        // The position comes from notifications(), so it points at the right row only while the
        // list keeps the data file's order, which the paging test checks.
        list.scrollToPosition(notifications().indexOfFirst { it.get("title").asString == title })
        AppHarness.waitUntil(1) { false }
        // Null when the titled row is not among the attached children after the scroll.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitleNoti).text == title }
    }

    /** the token goes to the back end, tab 3 shows the unread count, and the permission answer sets the device's notify status. */
    @Test
    fun registrationSendsTokenBadgeShowsAndPermissionAnswerSetsStatus() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(nm).setNotificationsEnabled(false) // a fresh install: notifications off until the permission is granted
        // Saved before launch, so it is already in place when the activity starts.
        PrefsUtil.getInstance(RuntimeEnvironment.getApplication()).savePref(AppConstants.KeySharePreferences.FIRST_OPEN_APP, true)
        val main = AppHarness.launch()
        // A lambda so that each poll fetches fresh state from the back end.
        val ext = { backend("notify/badge").getAsJsonObject("result").getAsJsonObject("extension") }
        // notify is JSON null until the app reports a status; it should become 0 while
        // notifications are off.
        assertTrue(AppHarness.waitUntil { ext().get("notify").let { !it.isJsonNull && it.asInt == 0 } })
        assertEquals(PushTokenStandIn.TOKEN, ext().get("token").asString)
        val reg = backend("notify/badge").getAsJsonObject("result")
        // The count is compared as decimal text, e.g. 3 shows as "3".
        assertTrue(AppHarness.waitUntil { tab3Badge(main).text == reg.get("badge").asInt.toString() })

        // The permission request that the launch made; the !! fails the test if there was none.
        val asked = shadowOf(main).lastRequestedPermission!!
        // The shadow reports notifications as enabled before the grant arrives, as it would after
        // a real grant; the device's status should then turn to 1.
        shadowOf(nm).setNotificationsEnabled(true)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(AppHarness.waitUntil { ext().get("notify").asInt == 1 })
    }

    /** the tab lists the notifications newest first; scrolling down fetches the page after the cursor; RefreshNotification reloads. */
    @Test
    fun tabListsNewestFirstAndPagesByCursor() {
        val main = AppHarness.launch()
        val list = openTab(main)
        val all = notifications().map { it.get("title").asString }
        AppHarness.waitUntil(2) { false }
        // The rows on screen must equal the same number of titles from the top of the expected
        // order, e.g. 6 visible rows against the first 6 titles.
        assertEquals(all.take(rowTitles(list).size), rowTitles(list))
        // Reaching the last loaded item fetches the next page; the wait ends once every
        // notification in the data file is in the adapter.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(AppHarness.waitUntil { list.adapter!!.itemCount == all.size })
        list.scrollToPosition(all.size - 1)
        AppHarness.waitUntil(1) { false }
        assertEquals(all.last(), rowTitles(list).last())

        list.scrollToPosition(0)
        // The newest notification the back end still holds as unread; the test fails if none is
        // left.
        val first = notifications().first { it.get("id").asString in unread() }
        // Marked read on the back end directly, with a JSON array of ids as the body, so the list
        // learns of it only through the RefreshNotification reload.
        backend("notify/mark-read?type=TAB", "POST", "[\"${first.get("id").asString}\"]")
        EventBus.getDefault().post(RefreshNotification(true))
        // The reload must hide that row's unread marker.
        assertTrue(AppHarness.waitUntil { list.childCount > 0 && row(list, first.get("title").asString)?.findViewById<View>(R.id.viewUnreadNoti)?.visibility == View.GONE })
    }

    /** a tap opens the article pager, its article on page 0 (the video screen for a video), marks the notification read, and the badge drops by one. */
    @Test
    fun openingNotificationMarksItReadAndOpensByContentType() {
        val main = AppHarness.launch()
        val list = openTab(main)
        AppHarness.waitUntil(2) { false }
        val before = badge()
        // contentType 1 is an article, and it must still be unread so the badge can drop;
        // contentType 2, below, opens the video screen.
        val item = notifications().first { it.get("contentType").asInt == 1 && it.get("id").asString in unread() }
        row(list, item.get("title").asString)!!.performClick()
        assertTrue(AppHarness.waitUntil { find(main.supportFragmentManager, NotiDetailFragment::class.java) != null })
        val detail = find(main.supportFragmentManager, NotiDetailFragment::class.java)!!
        // Page 0 of the pager carries the notification's news id.
        assertEquals(item.get("news").asString, detail.pagerDataList[0].newsId)
        assertTrue(AppHarness.waitUntil { AppHarness.showsArticle(detail.requireView(), item.get("news").asString) })
        assertTrue(AppHarness.waitUntil { badge() == before - 1 })

        // Back returns to the tab, and the same RecyclerView reference is used again for the video
        // row.
        main.onBackPressed()
        AppHarness.waitUntil(2) { false }
        val video = notifications().first { it.get("contentType").asInt == 2 }
        row(list, video.get("title").asString)!!.performClick()
        assertTrue(AppHarness.waitUntil { find(main.supportFragmentManager, FullVideoFragment::class.java) != null })
    }

    /** the pager shows the article, then the back end's breaking news as further pages; copy and open take the page's link. */
    @Test
    fun articlePagerAddsBreakingNewsAndCopiesAndOpensLink() {
        val main = AppHarness.launch()
        val list = openTab(main)
        val item = notifications().first { it.get("contentType").asInt == 1 }
        AppHarness.waitUntil(2) { false }
        row(list, item.get("title").asString)!!.performClick()
        assertTrue(AppHarness.waitUntil { find(main.supportFragmentManager, NotiDetailFragment::class.java) != null })
        val detail = find(main.supportFragmentManager, NotiDetailFragment::class.java)!!
        val breaking = backend("app/get-notify", "POST", "{}").getAsJsonArray("NotiTopNew").map { it.asJsonObject.get("Title").asString }
        // One page for the article plus one for each breaking item.
        assertTrue(AppHarness.waitUntil { detail.pagerAdapter.count == 1 + breaking.size })
        // The breaking items follow in the back end's order.
        assertEquals(breaking, detail.pagerDataList.drop(1).map { it.title })
        assertTrue(AppHarness.texts(detail.requireView()).contains(breaking[0]))

        // Matching uses JsonElement equality, so the id must have the same JSON type in both
        // sources.
        val url = backend("notify/list?limit=50", "POST", "{}").getAsJsonObject("result").getAsJsonArray("data").map { it.asJsonObject }
            .first { it.get("notificationID") == item.get("id") }.getAsJsonObject("data").getAsJsonObject("customData").get("url").asString
        AppHarness.waitUntil(1) { false }
        detail.onClickCopy()
        val clip = main.getSystemService(ClipboardManager::class.java)
        assertTrue(AppHarness.waitUntil { clip.primaryClip != null })
        val copied = clip.primaryClip!!.getItemAt(0).text.toString()
        // The copied link is the notification's url followed by "#" and a suffix.
        assertTrue(copied.startsWith("$url#"))
        AppHarness.waitUntil(1) { false }
        detail.onClickOpenByIDE()
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns; the first intent found is kept, so
        // later polls cannot overwrite it with null.
        assertTrue(AppHarness.waitUntil { opened = opened ?: shadowOf(main).nextStartedActivity; opened?.action == Intent.ACTION_VIEW })
        // The browser is opened with exactly the copied link.
        assertEquals(copied, opened!!.dataString)
    }

    /** a push with an article id shows a system notification; its tap opens that article, in the running app and on a cold start. */
    @Test
    fun pushShowsNotificationWhoseTapOpensTheArticle() {
        val main = AppHarness.launch()
        val item = notifications().first { it.get("contentType").asInt == 1 }
        val payload = backend("notify/push?id=" + item.get("id").asString)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The payload is delivered to the service directly, without FCM; its values are turned
        // into strings because RemoteMessage data is a string map.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(payload.entrySet().associate { it.key to it.value.asString }).build())
        val nm = shadowOf(main.getSystemService(NotificationManager::class.java))
        // "android.title" is the notification's title extra; the last matching notification is the
        // one just posted.
        val shown = nm.allNotifications.last { it.extras.getString("android.title") == item.get("title").asString }
        // The intent saved in the notification's PendingIntent, which is what a tap would deliver.
        val tap = shadowOf(shown.contentIntent).savedIntent

        // Warm path: the running activity receives the tap as a new intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap)
        assertTrue(AppHarness.waitUntil { find(main.supportFragmentManager, NotiDetailFragment::class.java) != null })
        assertEquals(item.get("news").asString, find(main.supportFragmentManager, NotiDetailFragment::class.java)!!.pagerDataList[0].newsId)

        // Cold path: a fresh MainActivity is started with the same intent.
        val cold = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(AppHarness.waitUntil { find(cold.supportFragmentManager, NotiDetailFragment::class.java) != null })
        assertEquals(item.get("news").asString, find(cold.supportFragmentManager, NotiDetailFragment::class.java)!!.pagerDataList[0].newsId)
    }

    /** the socket's message becomes the same system notification, whose tap carries the article. */
    @Test
    fun socketMessageShowsNotification() {
        val main = AppHarness.launch()
        val item = notifications()[1]
        val nm = shadowOf(main.getSystemService(NotificationManager::class.java))
        AppHarness.waitUntil(2) { false }
        // Asks the back end to send the notification over the socket; its reply is not used.
        backend("notify/push?via=socket&id=" + item.get("id").asString)
        assertTrue(AppHarness.waitUntil { nm.allNotifications.any { it.extras.getString("android.title") == item.get("title").asString } })
        val tap = shadowOf(nm.allNotifications.last { it.extras.getString("android.title") == item.get("title").asString }.contentIntent).savedIntent
        // The tap's KEY_DATA extra must carry the article's news id.
        assertTrue(tap.getStringExtra(AppConstants.KeyTypeDetailNative.KEY_DATA)!!.contains(item.get("news").asString))
    }
}
