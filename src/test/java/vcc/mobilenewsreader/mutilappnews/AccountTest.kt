package vcc.mobilenewsreader.mutilappnews

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.util.concurrent.Executors
import vcc.mobilenewsreader.mutilappnews.auth_state_manager.AuthStateManager
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.infouser.WebViewInfoUtilsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.createaccsuccess.CreateAccSuccessFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.setnamelogin.SetNameFragment
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.MenuFragment

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:org.junit.Rule val settle = AppHarness.Settle()

    @Before
    fun setUp() {
        freshInstall()
        installBrowser()
    }

    @After
    fun tearDown() = freshInstall()

    /** Logging in from the menu header as a user of the data shows that user's name and contact, and the logout, in the menu. */
    @Test
    fun loginShowsUserInMenu() {
        val main = AppHarness.launch()
        val menu = openMenu(main)
        assertTrue(!menu.bindingOrNull!!.imgCoupon.isShown) // no coupon taken yet
        AppHarness.tap(menu.bindingOrNull!!.llRootNavHeader)
        browse(main, "an")
        val an = user("an")
        assertTrue(AppHarness.waitUntil { menu.bindingOrNull!!.tvNameUser.text.toString() == an.get("fullName").asString })
        assertEquals(View.GONE, menu.bindingOrNull!!.llRootNavHeader.visibility)
        assertEquals(an.get("phone").asString, menu.bindingOrNull!!.tvEmailUser.text.toString())
        assertTrue(AppHarness.texts(menu.bindingOrNull!!.llRootNavInforUser).containsAll(listOf(an.get("fullName").asString, an.get("phone").asString)))
        assertTrue(menu.bindingOrNull!!.imgNavLogout.isShown)
    }

    /** On a new start with a saved login, the token is refreshed and the user read again. */
    @Test
    fun savedLoginIsRestoredOnStart() {
        val first = AppHarness.launch()
        openMenu(first).bindingOrNull!!.llRootNavHeader.performClick()
        browse(first, "binh")
        val prefs = PrefsUtil.getInstance(first)
        assertTrue(AppHarness.waitUntil { prefs.getPref(KeySharePreferences.LOGIN_SUCCESS, false) })
        val token = prefs.getPref(KeySharePreferences.ACCESS_TOKEN, "")
        // Meanwhile the name is changed elsewhere; the app is started again.
        URL(ApiClient.baseHost + "/id/vccorp/updateFullNameVietID?fullname=Binh&userid=" + user("binh").get("id").asString).readText()
        resetAuthState()
        val main = AppHarness.launch()
        assertTrue(AppHarness.waitUntil { prefs.getPref(KeySharePreferences.ACCESS_TOKEN, "").let { it.isNotEmpty() && it != token } })
        assertTrue(AppHarness.waitUntil { prefs.getPref(KeySharePreferences.FULL_NAME_VIETID, "") == "Binh" })
    }

    /** Logging out from the menu ends the session, shows the logged-out header and drops the device at the notification back end. */
    @Test
    fun logoutShowsLoggedOutHeaderAndTellsNotifications() {
        val main = AppHarness.launch()
        PrefsUtil.getInstance(main).savePref(KeySharePreferences.TOKEN_FIREBASE, "push-token-1")
        val menu = openMenu(main)
        menu.bindingOrNull!!.llRootNavHeader.performClick()
        browse(main, "an")
        assertTrue(AppHarness.waitUntil { notifySecret() != null })
        AppHarness.waitUntil(2) { false }
        AppHarness.tap(menu.bindingOrNull!!.imgNavLogout)
        browse(main)
        assertTrue(AppHarness.waitUntil { menu.bindingOrNull!!.llRootNavHeader.visibility == View.VISIBLE })
        assertEquals(View.GONE, menu.bindingOrNull!!.llRootNavInforUser.visibility)
        assertFalse(PrefsUtil.getInstance(main).getPref(KeySharePreferences.LOGIN_SUCCESS, true))
        assertTrue(AppHarness.waitUntil { notifySecret() == null })
    }

    /** A first login without a display name leads to set-name; an empty name is refused, a new one shows in the menu. */
    @Test
    fun firstLoginSetsDisplayName() {
        val main = AppHarness.launch()
        val menu = openMenu(main)
        menu.bindingOrNull!!.llRootNavHeader.performClick()
        browse(main, "reader-new")
        var created: CreateAccSuccessFragment? = null
        assertTrue(AppHarness.waitUntil { created = fragment(main.supportFragmentManager, CreateAccSuccessFragment::class.java); created?.view != null })
        created!!.bindingOrNull!!.txtStartUse.performClick()
        var setName: SetNameFragment? = null
        assertTrue(AppHarness.waitUntil { setName = fragment(main.supportFragmentManager, SetNameFragment::class.java); setName?.view != null })
        val field = setName!!.bindingOrNull!!.edtNameShow
        val done = setName!!.bindingOrNull!!.btnSuccess
        // The untouched empty name is not sent: the screen stays.
        AppHarness.waitUntil(1) { false }
        AppHarness.tap(done)
        AppHarness.waitUntil(2) { false }
        assertTrue(done.isShown && !done.isEnabled)
        field.setText("x")
        field.setText("")
        assertEquals(main.getString(R.string.error_input_name), field.binding.txtEr.text.toString())
        assertFalse(done.isEnabled)
        field.setText("Bạn đọc Mới")
        AppHarness.tap(done)
        assertTrue(AppHarness.waitUntil { menu.bindingOrNull!!.tvNameUser.text.toString() == "Bạn đọc Mới" })
    }

    /** The home avatar opens the user menu; its entries open the config's pages, the VIP banner its link. */
    @Test
    fun userMenuOpensConfigPages() {
        val main = AppHarness.launch()
        openMenu(main).bindingOrNull!!.llRootNavHeader.performClick()
        browse(main, "an")
        assertTrue(AppHarness.waitUntil { PrefsUtil.getInstance(main).getPref(KeySharePreferences.LOGIN_SUCCESS, false) })
        main.findViewById<TabLayout>(R.id.tabsLayout).getTabAt(0)!!.view.performClick()
        val home = fragment(main.supportFragmentManager, HomeFragment::class.java)!!
        AppHarness.waitUntil(2) { false }
        AppHarness.tap(home.bindingOrNull!!.layoutTopBar.imgAvt!!)
        val userMenu = home.bindingOrNull!!.layoutCustomMenuUser
        assertEquals(View.VISIBLE, userMenu.visibility)
        userMenu.findViewById<View>(R.id.layout_action_info_user).performClick()
        var page: WebViewInfoUtilsFragment? = null
        assertTrue(AppHarness.waitUntil { page = fragment(main.supportFragmentManager, WebViewInfoUtilsFragment::class.java); page?.view != null })
        val links = config().getAsJsonObject("objectAds").getAsJsonObject("RegisterVip")
        val web = shadowOf(page!!.bindingOrNull!!.webViewIntoUtils)
        assertEquals(links.getAsJsonObject("link_user_menu_home").get("info_user").asString, web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders["authorization"]!!.contains(PrefsUtil.getInstance(main).getPref(KeySharePreferences.ACCESS_TOKEN, "")))
        home.bindingOrNull!!.layoutExpireVip.performClick()
        assertEquals(links.get("register_VIP").asString, shadowOf(main).nextStartedActivity.dataString)
    }

    /** A paid article asks a logged-out reader to log in; logged in, the back end's check opens it locked (buy/gift panel shown) for an unpaid reader, readable (panel hidden) for a paid one. */
    @Test
    fun paidArticleIsCheckedForTheReader() {
        val main = AppHarness.launch()
        val home = fragment(main.supportFragmentManager, HomeFragment::class.java)!!
        val item = AppHarness.data
            .getAsJsonArray("news").map { it.asJsonObject }.first { it.has("paid") }
        fun paidItem() = Data(newsId = item.get("id").asString, title = item.get("title").asString, zoneId = item.get("zone").asInt, type = item.get("type").asInt, isPaidNews = true)
        home.onClickItemNativeOther(paidItem(), 0, 2)
        browse(main, "an")
        assertTrue(AppHarness.waitUntil { PrefsUtil.getInstance(main).getPref(KeySharePreferences.LOGIN_SUCCESS, false) })
        AppHarness.waitUntil(1) { false }
        home.onClickItemNativeOther(paidItem(), 0, 2)
        assertFalse(openedReadable(main))
        assertTrue(paywallShown(main))

        AppHarness.startBackend().setUserPaid("an", true)
        main.onBackPressed()
        assertTrue(AppHarness.waitUntil { fragment(main.supportFragmentManager, DetailNewsFragment::class.java) == null })
        AppHarness.waitUntil(1) { false }
        home.onClickItemNativeOther(paidItem(), 0, 2)
        assertTrue(openedReadable(main))
        assertFalse(paywallShown(main))
        AppHarness.startBackend().setUserPaid("an", false)
    }

    /** Whether the article the paid check opened is to be read in full (the check's answer), once it opens. */
    private fun openedReadable(main: MainActivity): Boolean {
        var detail: DetailNewsFragment? = null
        assertTrue(AppHarness.waitUntil { detail = fragment(main.supportFragmentManager, DetailNewsFragment::class.java); detail != null })
        return detail!!.requireArguments().getBoolean(KeyTypeDetailNative.KEY_PAID_NEWS)
    }

    /** Whether the opened article's web row, bound as scrolling would bind it, shows the buy/gift panel. */
    private fun paywallShown(main: MainActivity): Boolean {
        var d: DetailNewsFragment? = null
        assertTrue(AppHarness.waitUntil { d = fragment(main.supportFragmentManager, DetailNewsFragment::class.java); d?.listChildNews?.any { it.type == "type_webview" } == true })
        val rv = d!!.requireView().findViewById<RecyclerView>(R.id.rcl_news_view)
        val a = rv.adapter!!
        val i = d!!.listChildNews.indexOfFirst { it.type == "type_webview" }
        val h = a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }
        return h.itemView.findViewById<View>(R.id.layoutBuyOrGiftPostPaidNews).visibility == View.VISIBLE
    }

    /** The notification back end's registration of this device (its secret id), or null. */
    private fun notifySecret(): String? {
        val body = URL(ApiClient.baseHost + "/notify/badge").readText()
        val ext = JsonParser().parse(body).asJsonObject.getAsJsonObject("result").getAsJsonObject("extension")
        return ext.get("secretId")?.takeUnless { it.isJsonNull }?.asString
    }
}

internal fun resetAuthState() =
    AuthStateManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

/** A fresh install: the app's process-wide prefs and sign-in state are dropped (they outlive a test; AppHarness.launch clears the tap debounce). */
internal fun freshInstall() {
    PrefsUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    // Made now for this test's app: a late answer of the last test would make it for that test's app and its login.
    PrefsUtil.getInstance(RuntimeEnvironment.getApplication())
    resetAuthState()
    // AppAuth's token requests are AsyncTasks; earlier tests leave the shared pool blocked (the Facebook SDK waits there
    // for an ad-id service that never binds), so each test gives them a fresh one.
    ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool())
}

internal fun config(): JsonObject = AppHarness.data.getAsJsonObject("config")

/** A browser on the device, as AppAuth looks for one. */
internal fun installBrowser() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") }
    val info = ResolveInfo().apply { this.filter = filter; activityInfo = ActivityInfo().apply { packageName = "browser.example"; name = "browser.example.Main" } }
    pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), info)
    @Suppress("DEPRECATION")
    pm.installPackage(PackageInfo().apply { packageName = "browser.example"; versionName = "1"; signatures = arrayOf(Signature("00")) })
}

/** The browser's part of a sign-in (as [name]) or sign-out: follow AppAuth's URL and hand the redirect back to the app. */
internal fun browse(main: MainActivity, name: String? = null) {
    val shadow = shadowOf(main)
    var started: Intent? = null
    // Other requests for a result (the notification permission) are passed over.
    assertTrue(AppHarness.waitUntil { started = started ?: shadow.nextStartedActivityForResult?.intent?.takeIf { it.hasExtra("authRequest") }; started != null })
    val json = started!!.getStringExtra("authRequest")!!
    val end = started!!.getStringExtra("authRequestType") == "end_session"
    val url = if (end) EndSessionRequest.jsonDeserialize(json).toUri() else AuthorizationRequest.jsonDeserialize(json).toUri()
    val conn = URL(ApiClient.local(url.toString()) + (if (name != null) "&user=$name" else "")).openConnection() as HttpURLConnection
    conn.instanceFollowRedirects = false
    val redirect = Uri.parse(conn.getHeaderField("Location"))
    val result = if (end) EndSessionResponse.Builder(EndSessionRequest.jsonDeserialize(json)).setState(redirect.getQueryParameter("state")).build().toIntent()
    else AuthorizationResponse.Builder(AuthorizationRequest.jsonDeserialize(json)).fromUri(redirect).build().toIntent()
    shadow.receiveResult(started, Activity.RESULT_OK, result)
}

internal fun user(name: String): JsonObject = AppHarness.data.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("username").asString == name }

/** The first fragment of [type] anywhere under [fm]. */
internal fun <T : Fragment> fragment(fm: FragmentManager, type: Class<T>): T? {
    for (f in fm.fragments) (if (type.isInstance(f)) type.cast(f) else fragment(f.childFragmentManager, type))?.let { return it }
    return null
}

/** Switches to the menu tab and returns its fragment. */
internal fun openMenu(main: MainActivity): MenuFragment {
    main.findViewById<TabLayout>(R.id.tabsLayout).getTabAt(4)!!.view.performClick()
    AppHarness.waitUntil(3) { false }
    return fragment(main.supportFragmentManager, MenuFragment::class.java)!!
}
