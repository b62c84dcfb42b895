/*
 * Hosts the app's fragments. It inflates the layout and opens MainFragment, routes dynamic links
 * to a news detail or category fragment, and runs OpenID Connect login, token refresh and logout
 * through AppAuth. Login starts in getAccesstoken, and the browser result comes back to
 * onActivityResult. That method exchanges the code, stores the tokens in PrefsUtil and fetches
 * user info on the single-thread executor; endSession and signOut undo the login. Lifecycle
 * callbacks send open, pause, resume, update and close tracking events keyed by the current
 * fragment, and a broadcast receiver arms or cancels a reload countdown. stateManager and
 * authService are created in onCreate and must exist before the auth methods run.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okio.Okio
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.auth_state_manager.AuthStateManager
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.base.BaseActivity
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.databinding.ActivityMainBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.GetAccessToken
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshLogout
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.home.CategoriesBox
import vcc.mobilenewsreader.mutilappnews.model.video.PostMessage
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.CloseApp
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.FirstOpenApp
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.LoginAndComeOut
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.PauseApp
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ResumeApp
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.UpdateApp
import vcc.mobilenewsreader.mutilappnews.ui.transformationlayout.onTransformationStartContainer
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.ClientIO2
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PopupWebViewCommon
import vcc.mobilenewsreader.mutilappnews.utils.PopupWindowCommon
import vcc.mobilenewsreader.mutilappnews.utils.PrefsOldAppUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.dismissAllDialog
import vcc.mobilenewsreader.mutilappnews.utils.permission.KotlinPermissions
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazineFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.search.SearchFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.zone.ListZoneVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneFragment
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.VccAdsListener

class MainActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * Set only when initSdk starts the ads SDK itself. Otherwise it stays null and the calls made
     * through it, including the device id set in VccAdsHandler.initSuccess, do nothing.
     */
    private var vccAds: VccAds? = null

    /**
     * Assigned in onCreate before any other callback can run. onNewIntent and
     * onRequestPermissionsResult use it directly and would throw if it were still unset.
     */
    private lateinit var mainFragment: MainFragment

    /**
     * Last parsed user-info response. It is written on the executor thread and set to null when
     * fetchUserInfo is handed an error; AtomicReference makes that write visible to other threads.
     */
    private val mUserInfoJson: AtomicReference<JSONObject> = AtomicReference()

    private lateinit var binding: ActivityMainBinding

    /**
     * Both are public and nullable. If the try block in onCreate throws, they stay null: calls
     * made through ?. are then skipped, while the !! uses in performTokenRequest, getAccesstoken
     * and signOut throw.
     */
    var authService: AuthorizationService? = null
    var stateManager: AuthStateManager? = null
    /** AppAuth's requests reach the identity server as served under ApiClient's base host. */
    private val appAuthConfig = AppAuthConfiguration.Builder()
        .setConnectionBuilder { uri -> URL(ApiClient.local(uri.toString())).openConnection() as HttpURLConnection }.build()
    /**
     * A single worker thread, so user-info requests run one at a time in the order they were
     * submitted. It is shut down in onDestroy, and fetchUserInfo submits nothing after that.
     */
    private var mExecutor: ExecutorService? = null

    /**
     * False until the first onPause. While false, onResume sends no resume event and
     * loggingUpdateApp sends the open event. Once true, a later onStart (for example, returning
     * from the background) sends no second open event.
     */
    private var isStartedApp = false
    /**
     * The Intent object that checkDeepLink last processed. It is compared by reference, so an
     * equal but new Intent is still processed.
     */
    private var handledLinkIntent: Intent? = null
    private val TAG_MAIN = MainActivity::class.java.simpleName

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }


    /**
     * Ask for notification permission for Android version 13 or above.
     */
    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. All three callbacks are empty, so the answer has no effect here.
        if (Build.VERSION.SDK_INT >= 33) {
            KotlinPermissions.with(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .onAccepted { }
                .onDenied { }
                .onForeverDenied { }
                .ask()
        }
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate. applyStyle with force = false adds only the
        // attributes that the current theme does not already define.
        onTransformationStartContainer(this)
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing or the intent is null, this yields false, and initSdk then
        // starts the ads SDK from this activity.
        val isInitedAds = intent?.extras?.getBoolean("isInitedSdk",false)
        initSdk(isInitedAds?:false)

        // SOUND_SETUP is reset to false each time the activity is created. The write runs on an IO
        // thread, so it does not block inflation; any failure is only printed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                PrefsUtil.getInstance(baseContext).savePref(KeySharePreferences.SOUND_SETUP, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both strings come from the launching intent and either one may be null. MainFragment
        // receives them as they are.
        mainFragment = MainFragment.newInstance(intent.getStringExtra(KeyTypeDetailNative.KEY_DATA),
            intent.getStringExtra(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE))
        // MainFragment is placed with REPLACE into the layout_contain_content container that
        // createNavigationManager sets up.
        getNavigationManager()?.openFragment(mainFragment,
            false, NavigationManager.LayoutType.REPLACE, false)

        LogUtils.d("MainActivity onCreate")

        // The launching intent's link is handled here, before stateManager exists. The intent is
        // recorded as handled, so the checkDeepLink call that follows in onResume returns at once.
        checkDeepLink()

        try {
            stateManager = AuthStateManager.getInstance(this)
            authService = AuthorizationService(this, appAuthConfig)
            mExecutor = Executors.newSingleThreadExecutor()
        } catch (ex: java.lang.Exception) {
            ex.stackTrace
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(CommonUtils.FINISH_RELOAD_ACTION)
        intentFilter.addAction(CommonUtils.RESUME_RELOAD_ACTION)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        // The platform call (API 33) stands for ContextCompat.registerReceiver, which core 1.6 lacks.
        if (Build.VERSION.SDK_INT >= 33) {
            baseContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            baseContext.registerReceiver(broadcastReceiver, intentFilter)
        }
        // One-time migration. While FIRST_LOGIN_DOMAIN_NEW is absent (default false), endSession
        // runs and the flag is then saved as true. If no tokens are stored, endSession returns
        // without doing anything, but the flag is still set, so this never runs again.
        val checkLoginDomainNewFirstTime =
            PrefsUtil.getInstance(this).getPref(KeySharePreferences.FIRST_LOGIN_DOMAIN_NEW, false)
        if (!(checkLoginDomainNewFirstTime))  {
            endSession()
            PrefsUtil.getInstance(this)
                .savePref(KeySharePreferences.FIRST_LOGIN_DOMAIN_NEW, true)
        }
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Registered in onCreate for the two reload actions and unregistered in onDestroy.
     * FINISH_RELOAD_ACTION starts a ReloadCountDownTimer and RESUME_RELOAD_ACTION cancels it; any
     * exception is printed, so a bad config never crashes the receiver.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            try {
                if (CommonUtils.FINISH_RELOAD_ACTION == action) {
                    LogUtils.d("MainActivity onStop isIsReload  " + CommonUtils.isIsReload)
                    // Nothing starts unless reload is enabled. onResume sets the flag back to true
                    // every time the activity returns to the front.
                    if (CommonUtils.isIsReload) {
                        val configResponse = ConfigResponse.getResponseFromJson(this@MainActivity)
                        if (configResponse != null) {
                            val timeThumnail = configResponse.timeThumnail
                            if (timeThumnail != null) {
                                // The delay is in milliseconds. An empty timeThumnail gives
                                // 1,800,000 ms; "120" gives 120 × 1000 = 120,000 ms. A non-numeric
                                // value makes toLong throw, the outer catch logs it, and no timer
                                // starts. A null timeThumnail also starts no timer.
                                val timeCountDown = if (timeThumnail.isEmpty()) {
                                    (30 * 60 * 1000).toLong() // 30 minutes
                                } else {
                                    (timeThumnail.toLong()) * 1000
                                }
                                // The timer receives both the activity and the receiver's context
                                // and starts at once. It is cancelled by RESUME_RELOAD_ACTION and
                                // in onStart, onResume and onDestroy, so it only finishes if the
                                // app stays in the background for the whole delay.
                                countDownTimer = ReloadCountDownTimer(
                                    this@MainActivity,
                                    context,
                                    timeCountDown
                                )
                                countDownTimer?.start()
                            }
                        }
                    }
                } else if (CommonUtils.RESUME_RELOAD_ACTION == action) {
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    LogUtils.d("MainActivity   cancel")
                } else if(CommonUtils.KILL_APP_ACTION == action){
                    LogUtils.d("MainActivity toolkit call")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkDeepLink() {
        // onCreate handles the launching intent, and then onResume sees the same object and stops
        // here. onNewIntent calls setIntent first, so a new link is processed once.
        if (intent === handledLinkIntent) return
        handledLinkIntent = intent
        try {
            // The link is resolved asynchronously. Because the listeners are registered with the
            // activity, Task removes them when the activity stops. An intent without a dynamic
            // link gives null data, and then nothing happens.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
                        val handler = Handler(Looper.getMainLooper())
                        // Handling is posted 700 ms later on the main looper rather than run at
                        // once. checkDeepLink runs from onCreate, onResume and onNewIntent, and an
                        // intent already checked is skipped.
                        handler.postDelayed({
                            val strLink = pendingDynamicLinkData.link.toString()
                            // find() takes the first run of digits followed by any character and
                            // then htm or chn. For a link ending in "-12345678901234.htm", group 1
                            // is "12345678901234".
                            val pattern: Pattern = Pattern.compile("([0-9]+)(.htm|.chn)")
                            val matcher = pattern.matcher(strLink)
                            if (matcher.find()) {
                                val matchedSubstring = matcher.group(1)
                                // Only an id of at least 14 digits opens a detail page. A shorter
                                // match, for example "12345.htm", opens nothing and does not fall
                                // through to the category lookup below.
                                if (matchedSubstring != null && matchedSubstring.length >= 14) {
                                    LogUtils.d("MainActivity checkDeepLink Matched: $matchedSubstring")
                                    // The detail page receives the link as a Gson-serialized Data
                                    // with type -1 and boxID 0, together with a fixed page id. It
                                    // opens as a dialog fragment with ADD, so it sits on top of
                                    // the current screen.
                                    val newsData = Data()
                                    newsData.newsId = matcher.group(1)
                                    newsData.url = strLink
                                    newsData.type = -1
                                    newsData.boxID = 0
                                    if (null != getNavigationManager()) {
                                        val jsonSub = Gson().toJson(newsData)
                                        getNavigationManager()!!
                                            .openDialogFragment(
                                                DetailNewsFragment.newInstance(
                                                    jsonSub,
                                                    OptParDetailNews(
                                                        KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                                                        "10002",
                                                        isOpenNative = true
                                                    )
                                                ),
                                                true,
                                                NavigationManager.LayoutType.ADD
                                            )
                                    }
                                }
                            } else {
                                LogUtils.d("MainActivity checkDeepLink no Matched")
                                // The category route runs only when a ZONE_CATEGORY list has been
                                // cached. Without one, a link with no news id does nothing.
                                if (PrefsUtil.getInstance(this)
                                        .checkPrefExits(KeySharePreferences.ZONE_CATEGORY)
                                ) {
                                    try {
                                        val categoriesBox = Gson().fromJson(
                                            PrefsUtil.getInstance(this)
                                                .getPref(KeySharePreferences.ZONE_CATEGORY, ""),
                                            CategoriesBox::class.java
                                        )
                                        // The last path segment without its extension is the
                                        // category name: a link ending in "/video.chn" gives
                                        // "video". If the last dot comes before the last slash,
                                        // substring throws and the catch below logs it.
                                        val path = strLink.substring(
                                            strLink.lastIndexOf("/") + 1,
                                            strLink.lastIndexOf(".")
                                        )

                                        // Names are compared without regard to case, and the first
                                        // matching category wins because of the break.
                                        if (null != categoriesBox!!.data) {
                                            for (category: Data in categoriesBox.data!!) {
                                                if (category.name.equals(path,ignoreCase = true)) {
                                                    // The video category opens EmagazineFragment with an
                                                    // Int zone and the value 1; any other category opens
                                                    // ZoneFragment with a String zone. In both cases a
                                                    // zoneId of 0 means the category id is used instead:
                                                    // zoneId 0 with id 57 passes 57, and zoneId 12
                                                    // passes 12.
                                                    if(category.name.equals("video",ignoreCase = true)){
                                                        if (null != getNavigationManager()) {
                                                            getNavigationManager()
                                                                ?.openFragment(
                                                                    EmagazineFragment.newInstance(category.name,
                                                                        if (category.zoneId != null && category.zoneId == 0) category.id!!.toInt() else category.zoneId!!,
                                                                        1
                                                                    ),
                                                                    true,
                                                                    NavigationManager.LayoutType.ADD,
                                                                    true
                                                                )
                                                        }
                                                    }else{
                                                        if (null != getNavigationManager()) {
                                                            getNavigationManager()
                                                                ?.openFragment(
                                                                    ZoneFragment.newInstance(
                                                                        if (category.zoneId != null && category.zoneId == 0) category.id.toString() else category.zoneId.toString(),
                                                                        category.name ?: "",
                                                                        false
                                                                    ),
                                                                    true, NavigationManager.LayoutType.ADD,
                                                                    true
                                                                )
                                                        }
                                                    }
                                                    break
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            }
                        }, 700)
                    }
                }
                .addOnFailureListener(this) { e -> LogUtils.e("MainActivity Exception $e") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An error only clears the cached user info; the request below still runs with the access
     * token it was given.
     */
    private fun fetchUserInfo(
        accessToken: String,
        idToken: String?,
        ex: AuthorizationException?
    ) {
        if (ex != null) {
            LogUtils.e("fetchUserInfo: Token refresh failed when fetching user info")
            mUserInfoJson.set(null)
        }
        val discoveryUri =
            Uri.parse("https://auth.example/connect/userinfo")

        // The request runs on the executor thread, and nothing is submitted once the executor is
        // shut down. Failures are only logged, and then no sub is saved.
        mExecutor?.takeUnless { it.isShutdown }?.submit {
            try {
                // The connection goes through appAuthConfig's builder, so this call and AppAuth's
                // own requests resolve the same host mapping.
                val conn: HttpURLConnection = appAuthConfig.connectionBuilder.openConnection(
                    discoveryUri
                )
                conn.setRequestProperty("Authorization", "Bearer " + accessToken)
                // A redirect is not followed, so a 3xx reply is read as it is and usually fails to
                // parse as JSON.
                conn.instanceFollowRedirects = false
                // The finally block disconnects even when reading the stream throws. The exception
                // then reaches the catch blocks below.
                val response: String = try {
                    Okio.buffer(Okio.source(conn.inputStream))
                        .use { it.readString(Charset.forName("UTF-8")) }
                } finally {
                    conn.disconnect()
                }
                mUserInfoJson.set(JSONObject(response))
                // Only the sub field is kept in SUB_USER_INFO. If PostMessage yields null, null is
                // saved.
                val postMessage = PostMessage.fromJson(response)
                val subUserInfo = postMessage?.sub

                PrefsUtil.getInstance(this).savePref(
                    KeySharePreferences.SUB_USER_INFO,
                    subUserInfo
                )
                LogUtils.e("fetchUserInfo --- userInfo: $response --- sub: $subUserInfo")

            } catch (ioEx: IOException) {
                LogUtils.e("IOException: Network error when querying userinfo endpoint")
            } catch (jsonEx: JSONException) {
                LogUtils.e("IOException: Failed to parse userinfo response")
            }
        }
    }

    /**
     * This runs on the thread that delivers the token callback. The auth state is updated there,
     * while the pref writes are posted to the UI thread. A null response stores null for both
     * tokens.
     */
    @WorkerThread
    private fun handleAccessTokenResponse(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?
    ) {
        stateManager?.updateAfterTokenResponse(tokenResponse, authException)
        runOnUiThread{
            PrefsUtil.getInstance(baseContext).savePref(KeySharePreferences.ACCESS_TOKEN,
                tokenResponse?.accessToken)
            PrefsUtil.getInstance(baseContext).savePref(KeySharePreferences.ID_TOKEN,
                tokenResponse?.idToken)
            LogUtils.d("handleAccessTokenResponse: received=${tokenResponse?.accessToken != null}")
        }
    }

    /**
     * The SDK is started only when the launching activity has not already done so. The lifecycle
     * observer and listener are attached before init, so VccAdsHandler receives init callbacks.
     */
    private fun initSdk(isInitedAds: Boolean) {
        if(!isInitedAds) {
            val appLifeCycleObserver = (this.application as MyApplication).observer
            vccAds = VccAds.getInstance()
            vccAds?.setLifeCycleObserver(appLifeCycleObserver)
            vccAds?.onVccAdsListener(TAG_MAIN, VccAdsHandler())
            LogUtils.e("MainActivity: Chua init ads sdk welcome, init in MainActivity")
            vccAds?.init(
                this, "com.example.newsreader",
                applicationContext.resources
                    .getString(R.string.app_name), "184"
            )
        }
    }


    /**
     * Called only on first install. Above API 32 the first argument is always "2"; on API 32 and
     * below it is "1" or "0" depending on whether notifications are enabled. The last argument
     * depends on whether the ads SDK was already started before this activity.
     */
    private fun logOpenApp() {
        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
            .trackOpenApp(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    "2"
                } else {
                    if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0"
                },
                PrefsUtil.getInstance(this)
                    .getPref(KeySharePreferences.ID_VIETID, "-1"),
                if (intent?.extras?.getBoolean("isInitedSdk", false) == true) "10001" else "10005"
            )
    }

    /**
     * Runs from onStart. A first install is assumed only while both first-open flags (this app's
     * and PrefsOldAppUtil's) still hold their default of true. In that case it tracks FirstOpenApp
     * and the open event, asks for notifications, and stores 184 as the last seen version.
     */
    private fun loggingUpdateApp() {
        val checkPackage =
            PrefsOldAppUtil.getInstance(this)
                .getPref<Boolean>("first_open_app_", true)!!
        val checkFirstInstallApp =
            PrefsUtil.getInstance(this).getPref<Boolean>(KeySharePreferences.FIRST_OPEN_APP, true)!!
        if (checkFirstInstallApp && checkPackage) {
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                .track(FirstOpenApp())
            logOpenApp()
            // askPermissionPushNoti
            askNotificationPermission()
            PrefsUtil.getInstance(this)
                .savePref(KeySharePreferences.FIRST_OPEN_APP, false)
            PrefsUtil.getInstance(this)
                .savePref(KeySharePreferences.OLD_VERSION_APP, 184)
            LogUtils.d("MainActivity First install")
            LogUtils.d("Firstinstall")
        } else {
            // If no version is stored, the default is -1, and -1 < 184 tracks UpdateApp with -1. A
            // stored 184 skips the event. Either way, OLD_VERSION_APP ends up at 184, so the
            // update event fires once.
            val oldAppVersion = (PrefsUtil.getInstance(this)
                .getPref(KeySharePreferences.OLD_VERSION_APP, -1)!! as Number).toInt()
            if (oldAppVersion < 184) {
                vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                    .track(UpdateApp(ifads = AppConstants.ifads, oldAppVersion))
                PrefsUtil.getInstance(this)
                    .savePref(KeySharePreferences.OLD_VERSION_APP, 184)
            }
            // This sends the open event only before the first pause, so a return from the
            // background does not track a new open.
            if (!isStartedApp) {
                vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                    .trackOpenApp(
                        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0",
                        PrefsUtil.getInstance(this)
                            .getPref(KeySharePreferences.ID_VIETID, "-1"),
                        if (intent?.extras?.getBoolean("isInitedSdk", false) == true) "10001" else "10005"
                    )
            }
        }
    }

    /**
     * Client authentication comes from the current AuthState. If its method is unsupported, the
     * request is dropped and the callback is never called. A null stateManager throws here.
     */
    @MainThread
    private fun performTokenRequest(
        request: TokenRequest,
        callback: AuthorizationService.TokenResponseCallback
    ) {
        var clientAuthentication: ClientAuthentication? = null
        try {
            clientAuthentication = stateManager!!.getCurrent().getClientAuthentication()

        } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
            LogUtils.d("Client authentication method is unsupported")
            return
        }
        authService?.performTokenRequest(request, clientAuthentication, callback)
    }

    /**
     * This needs a non-empty refresh token. Without one, it starts logout through endSession
     * instead. If the refresh request cannot be built, it returns without doing anything.
     */
    @MainThread
    fun refreshAccessToken() {
        LogUtils.d("Refreshing access token")

        val refreshToken = stateManager?.getCurrent()?.refreshToken
        if (refreshToken != null && refreshToken.isNotEmpty()) {
            performTokenRequest(
                stateManager?.getCurrent()?.createTokenRefreshRequest() ?: return,
                AuthorizationService.TokenResponseCallback {
                        tokenResponse: TokenResponse?,
                        authException: AuthorizationException?
                    ->  handleAccessTokenResponse(tokenResponse, authException)
                }
            )
        } else {
            endSession()
        }
    }

    /**
     * The keyboard is hidden on every touch event before it is dispatched. A null event is
     * reported as not handled, and an IllegalArgumentException from dispatch is swallowed and
     * returns false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            CommonUtils.hideKeyboard(this)

            return if (ev == null) {
                false
            } else {
                super.dispatchTouchEvent(ev)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Both events carry the stored ID_VIETID, or "-1" when none is stored, together with the given
     * page id. isPause selects PauseApp or ResumeApp.
     */
    private fun pushLogPauseResume(pageId: String, isPause: Boolean) {
        if (isPause)
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                .track(
                    PauseApp(
                        vietId = PrefsUtil.getInstance(this)
                            .getPref(
                                KeySharePreferences.ID_VIETID, "-1"
                            ),
                        pageId = pageId
                    )
                )
        else
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                .track(
                    ResumeApp(
                        vietId = PrefsUtil.getInstance(this)
                            .getPref(
                                KeySharePreferences.ID_VIETID, "-1"
                            ),
                        pageId = pageId
                    )
                )
    }

    /**
     * The page id comes from the fragment on top: MainFragment uses its current tab and
     * LastestNewFragment its own pageId, while the other listed types use fixed ids. Fragments not
     * listed here, or a missing navigation manager, send nothing.
     */
    private fun trackPauseResume(isPause: Boolean) {
        getNavigationManager()?.let {
            it.currentFragment?.let { fragment ->
                when (fragment) {
                    is MainFragment -> {
                        pushLogPauseResume(fragment.tabCur, isPause)
                    }
                    is DetailNewsFragment -> {
                        pushLogPauseResume("10010", isPause)
                    }
                    is NotiDetailFragment -> {
                        pushLogPauseResume("10010", isPause)
                    }
                    is ChildDetailNewsFragment -> {
                        pushLogPauseResume("10010", isPause)
                    }
                    is SearchFragment -> {
                        pushLogPauseResume("10023", isPause)
                    }
                    is LastestNewFragment -> {
                        pushLogPauseResume(fragment.pageId, isPause)
                    }
                    is FullScreenVideoFragment -> {
                        pushLogPauseResume("10008", isPause)
                    }
                    is ZoneFragment -> {
                        pushLogPauseResume("10004", isPause)
                    }
                    is FullVideoFragment -> {
                        pushLogPauseResume("10008", isPause)
                    }
                    is ListZoneVideoFragment -> {
                        pushLogPauseResume("10032", isPause)
                    }
                }
            }

        }
    }

    /**
     * The pause event is skipped while a login round trip is in progress. isStartedApp becomes
     * true here, which allows resume tracking in onResume.
     */
    override fun onPause() {
        super.onPause()
        isStartedApp = true
        if (!CommonUtils.isLoginAndOut) {
            trackPauseResume(true)
        }
        PlayerController.getInstance(this).pause()
        LogUtils.d("MainActivity  onPause")
    }

    /**
     * Only REQUEST_CODE is handled, and only the first result is checked. On a grant, MainFragment
     * is told whether notifications are enabled, as 1 or 0.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            mainFragment.updateNotify(
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) 1 else 0
            )
        }
    }


    /**
     * A countdown armed while in the background is cancelled, and reload is enabled again. Then
     * the current intent is checked for a link. The resume event needs a previous pause and no
     * pending login.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("MainActivity onResume")
        application?.let { AppEventsLogger.activateApp(it) }
        countDownTimer?.cancel()
        countDownTimer = null
        // Back in front, the reload after a long background is armed again (login turns it off
        // while the browser is in front).
        CommonUtils.setIsReload(true)
        checkDeepLink()
        if (isStartedApp && !CommonUtils.isLoginAndOut) {
            trackPauseResume(false)
        }
        // Returning from login sends LoginAndComeOut once with the page the login started from,
        // then clears the flag so later resumes are tracked normally.
        if (CommonUtils.isLoginAndOut) {
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                .track(LoginAndComeOut(pageId = CommonUtils.pageIdLogin))
            CommonUtils.isLoginAndOut = false
        }
    }

    /**
     * All fragments opened through getNavigationManager go into this container.
     */
    override fun createNavigationManager(): NavigationManager {
        return NavigationManager(this, R.id.layout_contain_content)
    }

    /**
     * Open popups and dialogs are closed before MainFragment and the link handling see the new
     * intent. The else branch produces a JSON string that nothing reads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            // checkDeepLink reads the activity's intent, so the new link must become it
            setIntent(intent)
            if (!CommonUtils.isNullOrEmpty(PopupWindowCommon.getInstance())) {
                if (PopupWindowCommon.getInstance().isShowingPopup) PopupWindowCommon.getInstance()
                    .dismiss()
                PopupWebViewCommon.checkDimiss()
            }
            dismissAllDialog(this.supportFragmentManager)
            mainFragment.onNewIntent(intent)
            checkDeepLink()

        } else {
            val json = Gson().toJson(null as Any?)
        }
    }

    /**
     * Coming to the front cancels any pending reload countdown before update and open tracking
     * run.
     */
    override fun onStart() {
        super.onStart()
        countDownTimer?.cancel()
        countDownTimer = null
        loggingUpdateApp()
        LogUtils.d("MainActivity onStart")


    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("MainActivity  onStop")

    }

    /**
     * A CloseApp event is sent with the same page ids that trackPauseResume uses, except that
     * NotiDetailFragment has no case here. Players, the socket, Glide's memory cache, the timer,
     * the receiver, the executor and the auth service are then released before super.onDestroy.
     */
    override fun onDestroy() {
        getNavigationManager()?.let {
            it.currentFragment?.let { fragment ->
                when (fragment) {
                    is MainFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    fragment.tabCur,
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is DetailNewsFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10010",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is ChildDetailNewsFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10010",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is SearchFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10023",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is LastestNewFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    fragment.pageId,
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is FullScreenVideoFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10008",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is ZoneFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10004",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is FullVideoFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10008",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                    is ListZoneVideoFragment -> {
                        vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(this)
                            .track(
                                CloseApp(
                                    "10032",
                                    PrefsUtil.getInstance(this)
                                        .getPref(KeySharePreferences.ID_VIETID, "-1")
                                )
                            )
                    }
                }

            }
        }
        // The player and audio releases run as a coroutine on the main dispatcher, so they are
        // queued rather than run before the following lines.
        GlobalScope.launch(Dispatchers.Main) {
            PlayerController.getInstance(this@MainActivity).releasePlayer()
            AudioController.getInstance(this@MainActivity).release()
        }
        ClientIO2.getInstance(this).disconnectSocket()
        Glide.get(this).clearMemory()
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // The receiver must be unregistered exactly once. A second call would throw
        // IllegalArgumentException.
        unregisterReceiver(broadcastReceiver)
        mExecutor?.shutdown()
        authService?.dispose()
        LogUtils.d("MainActivity  onDestroy")
        super.onDestroy()
    }

    /**
     * RC_AUTH carries the login result and END_SESSION_REQUEST_CODE the logout result. A null
     * result intent ends here for both, so a cancelled browser flow changes nothing.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent == null) return
        if(requestCode == RC_AUTH) {
            val resp = AuthorizationResponse.fromIntent(intent)
            val ex = AuthorizationException.fromIntent(intent)
            // If resp is null (an error or cancel), nothing happens, and the exception is not
            // recorded in the auth state.
            if (resp != null) { // authorization completed

                // Init Auth service
                authService?.dispose()
                // The old service is disposed before it is replaced, so its browser connection is
                // released first.
                authService = AuthorizationService(this, appAuthConfig)
                stateManager?.updateAfterAuthorization(resp, ex)
                this.authService?.performTokenRequest(
                    resp.createTokenExchangeRequest(),
                    object : AuthorizationService.TokenResponseCallback {
                        override fun onTokenRequestCompleted(
                            tokenResponse: TokenResponse?,
                            authException: AuthorizationException?
                        ) {
                            // A null token response is ignored. A response without an access token
                            // is stored in the auth state, but no event is posted and no prefs are
                            // saved.
                            if (tokenResponse != null) {
                                stateManager?.updateAfterTokenResponse(tokenResponse, authException)
                                val accessToken = tokenResponse.accessToken
                                if (accessToken != null) {
                                    // performActionWithFreshTokens refreshes the tokens first if
                                    // they have expired. The action ignores the tokens it receives
                                    // and fetches user info with the access token from this
                                    // exchange.
                                    stateManager?.getCurrent()
                                        ?.performActionWithFreshTokens(this@MainActivity.authService!!) { _, _, _ ->
                                            fetchUserInfo(
                                                accessToken,
                                                tokenResponse.idToken,
                                                authException
                                            )
                                        }
                                    // Subscribers get the new access token at once. The prefs are
                                    // written after the post, so a subscriber that reads
                                    // ACCESS_TOKEN immediately may still see the old value.
                                    EventBus.getDefault()
                                        .post(GetAccessToken(accessToken))
                                    PrefsUtil.getInstance(this@MainActivity).savePref(
                                        KeySharePreferences.ACCESS_TOKEN,
                                        tokenResponse.accessToken
                                    )
                                    PrefsUtil.getInstance(this@MainActivity).savePref(
                                        KeySharePreferences.ID_TOKEN,
                                        tokenResponse.idToken
                                    )
                                }
                            }
                        }
                    })
            }
        }

        // Any end-session result, success or error, resets the local auth state and tells
        // subscribers to refresh their logged-out view.
        if(requestCode == END_SESSION_REQUEST_CODE) {
            EndSessionResponse.fromIntent(intent)
            val ex = AuthorizationException.fromIntent(intent)
            //handle end session and signOut
            signOut()
            EventBus.getDefault().post(RefreshLogout())
        }
    }

    /**
     * Toggles login: when not authorized, it opens the authorization page with the code flow; when
     * authorized, it starts logout. It runs on a new thread, and every exception, including a null
     * stateManager, is only printed.
     */
    fun getAccesstoken() {

        object : Thread() {
            override fun run() {
                try {
                    val authState = stateManager!!.getCurrent().isAuthorized
                    if (!authState) {
                        val serviceConfig = AuthorizationServiceConfiguration(
                            Uri.parse("https://auth.example/connect/authorize") /* auth endpoint */,
                            Uri.parse("https://auth.example/connect/token") /* token endpoint */,
                            Uri.parse("https://auth.example/Account/Register") /* register endpoint */,
                            Uri.parse("https://auth.example/connect/endsession") /* end session endpoint */
                        )
                        val redirectUri = Uri.parse("com.example.app:/oauth2redirect/example-provider")
                        val builder: AuthorizationRequest.Builder = AuthorizationRequest.Builder(
                            serviceConfig,
                            "YOUR_CLIENT_ID",
                            ResponseTypeValues.CODE,
                            redirectUri
                        )
                        // offline_access asks for a refresh token, which refreshAccessToken needs.
                        // openid makes the response carry the ID token saved as ID_TOKEN.
                        builder.setScopes("openid email nld_api offline_access")
                        val request = builder.build()
                        // This service is used only to build the intent and is disposed right
                        // after. The result returns to onActivityResult under RC_AUTH.
                        val loginService = AuthorizationService(this@MainActivity)
                        val authIntent =
                            loginService.getAuthorizationRequestIntent(
                                request
                            )
                        loginService.dispose()

                        startActivityForResult(authIntent, RC_AUTH)

                    } else {


                        endSession()
                    }
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * This needs both an access token and an ID token in prefs and returns quietly if either is
     * empty. The current state must hold a service configuration. The result returns under
     * END_SESSION_REQUEST_CODE, which calls signOut.
     */
    fun endSession() {
        val state = stateManager?.current
        val config = state?.authorizationServiceConfiguration
        val accessCurrentToken = PrefsUtil.getInstance(this)
            .getPref(KeySharePreferences.ACCESS_TOKEN, "")
        val idTokenCurrent = PrefsUtil.getInstance(this)
            .getPref(KeySharePreferences.ID_TOKEN, "")

        if (accessCurrentToken.isNullOrEmpty() || idTokenCurrent.isNullOrEmpty()) return

        val endSessionRequest = EndSessionRequest.Builder(
            config!!
        )
            .setIdTokenHint(idTokenCurrent)
            .setPostLogoutRedirectUri(Uri.parse("com.example.app:/oauth2redirect/example-provider"))
            .build()

        // Open endsessionScreen (OpenWeb)
        // Redirect to server
        val endSessionService = AuthorizationService(this)
        val endSessionIntent = endSessionService.getEndSessionRequestIntent(endSessionRequest)
        endSessionService.dispose()
        startActivityForResult(endSessionIntent, END_SESSION_REQUEST_CODE)
    }

    /**
     * Replaces the auth state with a fresh one built from the same configuration. Only the
     * registration response is carried over, so every token is dropped. A null stateManager or
     * configuration throws.
     */
    fun signOut() {
        val state = stateManager!!.current

        val config = state.authorizationServiceConfiguration

        val newState = AuthState(config!!)
        if (state.lastRegistrationResponse != null) {
            newState.update(state.lastRegistrationResponse)
        }
        stateManager?.replace(newState)
    }

    /**
     * UNSPECIFIED lets the system choose the orientation again after a screen has fixed one.
     */
    fun setOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    }

    /**
     * Inner class, so it can reach vccAds and TAG_MAIN. Besides logging, only initSuccess acts, by
     * passing the device id to the SDK.
     */
    inner class VccAdsHandler : VccAdsListener {
        override fun adStorePrepared() {
            // do nothing
        }

        override fun initPrepare() {
            LogUtils.d("$TAG_MAIN VccAdsHandler init prepare")
        }

        override fun initSuccess() {
            LogUtils.d("$TAG_MAIN VccAdsHandler init success")
            vccAds?.setDeviceId(CommonUtils.getDeviceId(this@MainActivity))
        }

        override fun adRequestFail(tag: String?, request: String?, adId: String?, mes: String?) {
            LogUtils.d("$TAG_MAIN VccAdsHandler AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]".format(tag, request, adId, mes))
        }

        override fun adRequestSuccess(
            tag: String,
            request: String,
            adId: String,
            adType: String
        ) {
            LogUtils.d("$TAG_MAIN VccAdsHandler AD REQUEST - Success : tag[%s] - requestId[%s] - adId[%s] - adType[%s]".format(tag, request, adId, adType))
        }
    }

    /**
     * These request codes tell the results apart: onActivityResult handles RC_AUTH and
     * END_SESSION_REQUEST_CODE, and onRequestPermissionsResult handles REQUEST_CODE.
     */
    companion object {
        const val  RC_AUTH = 100
        const val END_SESSION_REQUEST_CODE = 911
        const val REQUEST_CODE = 1004
    }
}
