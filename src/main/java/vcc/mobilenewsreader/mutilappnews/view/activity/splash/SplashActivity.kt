/*
 * Runs the splash screen: it fetches the remote config, may show an app update dialog, and tries
 * to show a VccAds welcome ad before opening MainActivity. The config request through the
 * presenter and the SDK initialization run side by side, so checkInitSdk and isShowWelcome let
 * whichever finishes second send the ad request. The offline path, a failed config, a config
 * without update data and update type 0 each post a one-second timeout on handlerCheck that opens
 * MainActivity. A loaded ad cancels that timeout, and closeAd navigates instead. isGotoMain stops
 * a timeout from navigating once navigation has started.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson

import vcc.mobilenewsreader.libs.AppConstants
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseActivity
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DialogUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.VccAdsListener
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashView?, SplashPresenterImpl?>(), SplashView {
  private var vccAds: VccAds? = null
  private val isNetworkAvailable: Boolean
    get() = vcc.mobilenewsreader.mutilappnews.utils.NetworkUtils.isNetworkConnected(this)
  private val tagName = "SplashActivity"
  /**
   * Set when the welcome ad should be requested but the SDK has not finished initializing;
   * initSuccess then sends the request itself.
   */
  private var isShowWelcome = false
  /**
   * Becomes true in initSuccess and is forwarded to MainActivity as the isInitedSdk extra.
   */
  private var checkInitSdk = false
  /**
   * Cleared by gotoMainActivity, so a timeout that fires after navigation began does nothing.
   */
  private var isGotoMain = true
  private var layoutRoot: ConstraintLayout? = null
  private var imgLogo: AppCompatImageView? = null
  private var imgTitle: AppCompatImageView? = null
  /**
   * Only cleared in onDestroy; gotoMainActivity posts its delayed finish on a separate local
   * Handler instead.
   */
  private var handler: Handler = Handler(Looper.getMainLooper())
  /**
   * Carries the welcome timeouts posted by checkTimeOutWelcome and is emptied when an ad loads and
   * in onDestroy.
   */
  private var handlerCheck: Handler = Handler(Looper.getMainLooper())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
    )

    setContentView(R.layout.activity_splash)

    layoutRoot = findViewById(R.id.splash_screen)
    imgLogo = findViewById(R.id.img_logo)
    imgTitle = findViewById(R.id.img_title)

    // When offline, no config is requested and only the timeout moves the screen on to
    // MainActivity.
    if (isNetworkAvailable) {
      mvpPresenter!!.getConfig()
    } else {
      checkTimeOutWelcome()
    }

    isGotoMain = true
    isShowWelcome = false
    vccAds = VccAds.getInstance()
    // The SDK is given the application's lifecycle observer before init.
    vccAds!!.setLifeCycleObserver((application as MyApplication).observer)
    // The listener is registered under tagName, the same tag that closeAd and onDestroy use to
    // remove it.
    vccAds!!.onVccAdsListener(tagName, vccAdsListener)
    vccAds!!.init(this, "com.example.newsreader", getString(R.string.app_name), "184")
  }

  override fun onStart() {
    super.onStart()
    // Runs on every onStart, so returning to this screen fetches the advertising id again.
    getAdvertisingId(this)
  }

  private val vccAdsListener =
    object : VccAdsListener {
      // Marks the SDK ready, sets the device id, configures the welcome screen from the toolkit
      // constants and attaches ad views to the root layout. If config handling already asked for a
      // welcome ad, the request and its timeout are issued here.
      override fun initSuccess() {
        LogUtils.e("$tagName vccAdsListener splash initSuccess")
        checkInitSdk = true
        if (vccAds != null) {
          vccAds!!.setDeviceId(CommonUtils.getDeviceId(this@SplashActivity))
        }
        if (vccAds != null) {
          vccAds!!.initWelcome(
            AppConstants.ToolkitSetting.ICON_SPLASH,
            AppConstants.ToolkitSetting.TITLE_SPLASH,
            AppConstants.ToolkitSetting.COLOR_BACKGROUND_SPLASH,
            AppConstants.ToolkitSetting.COLOR_TEXT_SPLASH,
            AppConstants.ToolkitSetting.COLOR_ICON_CLOSE_SPLASH,
            3000,
            1000,
            1000,
          )
        }
        if (vccAds != null) {
          vccAds!!.adSetupView(tagName, layoutRoot, null, VccOnTouchHandler())
        }
        if (isShowWelcome) {
          if (vccAds != null) {
            vccAds!!.adRequest(tagName, "1", listOf(""))
          }
          checkTimeOutWelcome()
        }
      }

      override fun adStorePrepared() {
        LogUtils.e("$tagName vccAdsListener splash adStorePrepared")
      }

      override fun adRequestSuccess(
        tag: String?,
        requestId: String?,
        adId: String?,
        adType: String?,
      ) {
        val log =
          String.format(
            "$tagName ADSV2 AD REQUEST SPLASH - Success : tag[%s]-requestId[%s] - adId[%s] - adType[%s]",
            tag,
            requestId,
            adId,
            adType,
          )
        LogUtils.e(log)
        // Once an ad has loaded, the pending timeouts are dropped so the splash stays until
        // closeAd navigates.
        isShowWelcome = false
        handlerCheck.removeCallbacksAndMessages(null)
      }

      override fun adRequestFail(
        tag: String?,
        requestId: String?,
        adId: String?,
        message: String?,
      ) {
        // Only logged: the timeout posted alongside the request still opens MainActivity.
        LogUtils.e("$tagName vccAdsListener splash adRequestFail: message $message")
      }

      override fun closeAd(
        tag: String?,
        requestId: String?,
        adId: String?,
      ) {
        super.closeAd(tag, requestId, adId)
        LogUtils.e("$tagName splash closeAd")

        if (vccAds != null) {
          if (vccAds != null) {
            // The listener is removed before leaving so later SDK callbacks no longer reach this
            // activity.
            vccAds!!.onVccAdsListener(tagName, null)
          }
        }
        gotoMainActivity()
      }
    }

  private var runnableMain: Runnable? = null

  /**
   * Each call reassigns runnableMain and posts another delayed callback, and every posted callback
   * runs whatever runnable is current when it fires. Example: getConfigFail before init posts one
   * timeout, then initSuccess with isShowWelcome set posts a second. The first fires after 1000 ms
   * and navigates, clearing isGotoMain, so the second does nothing unless a loaded ad has already
   * cleared both.
   */
  private fun checkTimeOutWelcome() {
    try {
      runnableMain =
        Runnable {
          if (isGotoMain) {
            gotoMainActivity()
          }
        }
      handlerCheck.postDelayed(
        { if (runnableMain != null) runnableMain!!.run() },
        1000,
      )
    } catch (e: Exception) {
      // If posting the timeout throws, MainActivity opens at once.
      gotoMainActivity()
      e.printStackTrace()
    }
  }

  /**
   * The id is fetched on a background thread because AdvertisingIdClient.getAdvertisingIdInfo
   * blocks and may not run on the main thread. A null id is stored as an empty string, and an
   * exception is only logged, leaving the stored value unchanged.
   */
  private fun getAdvertisingId(context: Context) {
    Thread {
      try {
        val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val adId = adInfo.id
        LogUtils.d("$tagName getAdvertisingId  $adId")
        vcc.mobilenewsreader.mutilappnews.utils.AppConstants.ifads = adId ?: ""
      } catch (e: Exception) {
        LogUtils.d(tagName + " getAdvertisingId Exception   " + e.message)
      }
    }.start()
  }

  private fun gotoMainActivity() {
    // Cleared first so any pending timeout skips its own navigation.
    isGotoMain = false
    Intent(this@SplashActivity, MainActivity::class.java)
      .apply {
        // If a MainActivity is already in the task, CLEAR_TOP with SINGLE_TOP removes the
        // activities above it and delivers this intent to that instance.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra("isInitedSdk", checkInitSdk)
      }.also {
        startActivity(it)
      }
    try {
      val handler =
        Handler(
          Looper.getMainLooper(),
        )
      // The splash finishes one second after the launch unless it is already finishing.
      handler.postDelayed({ if (!isFinishing) finish() }, 1000)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun createPresenter(): SplashPresenterImpl = SplashPresenterImpl(retrofitConfig, this)

  /**
   * Both loading callbacks are empty, so the presenter's showLoading and hideLoading calls have no
   * visible effect here.
   */
  override fun showLoading() {
  }

  override fun hideLoading() {
  }

  /**
   * The forced dialog passes null for the skip label and its action, leaving only the update
   * button. The optional one also offers skip, which resumes the timeout to MainActivity. Either
   * update button opens the store with url_update and finishes the splash.
   */
  private fun showDialogUpdate(
    isForce: Boolean,
    title: String,
    mes: String,
    url_update: String,
  ) {
    if (isForce) {
      DialogUtils.showCustomDialog(
        this@SplashActivity, title, mes, null, getString(R.string.update), null
      ) {
        NavigationManager.gotoGooglePlayForUpdateApp(this@SplashActivity, url_update)
        finish()
      }
    } else {
      DialogUtils.showCustomDialog(
        this@SplashActivity, title, mes, getString(R.string.skip), getString(R.string.update
        ), { checkTimeOutWelcome() }
      ) {
        NavigationManager.gotoGooglePlayForUpdateApp(
          this@SplashActivity,
          url_update,
        )
        finish()
      }
    }
  }

  /**
   * The response is first saved as JSON under CONFIG_RESPONSE before any update check.
   */
  override fun getConfigSuccess(configResponse: ConfigResponse) {
    LogUtils.e("$tagName  getConfigSuccess  $configResponse")

    PrefsUtil.getInstance(this).savePref(
      vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences.CONFIG_RESPONSE,
      Gson().toJson(configResponse),
    )

    // Check Update
    if (configResponse.update != null) {
      val update = configResponse.update!!
      // The update dialog is shown only when version is non-empty and parses as a decimal integer
      // of at least 184. For example, "190" qualifies, while "150" falls through to the
      // saved-config check below.
      if (!CommonUtils.isNullOrEmpty(update.version) &&
        update.version != null &&
        Integer.parseInt(
          update.version!!,
        ) >= 184
      ) {
        // Only the exact string "0" makes the update optional; any other value, null included,
        // forces it.
        if (update.is_forced_update == "0") {
          // Title and message fall back to the notification and new_version strings when missing
          // or empty.
          val title =
            (if (update.titleUpdate != null && update.titleUpdate!!.isNotEmpty()) {
              update.titleUpdate
            } else {
              getString(R.string.notification)
            }).toString()
          val message =
            (if (update.contentUpdate != null && update.contentUpdate!!.isNotEmpty()) {
              update.contentUpdate
            } else {
              getString(R.string.new_version)
            }).toString()
          showDialogUpdate(
            false,
            title,
            message,
            update.update_url ?: "",
          )
          // Returning here leaves navigation to the dialog, so no timeout is posted on this path.
          return
        } else {
          val title =
            (if (update.titleUpdate != null && update.titleUpdate!!.isNotEmpty()) {
              update.titleUpdate
            } else {
              getString(R.string.notification)
            }).toString()
          val message =
            (if (update.contentUpdate != null && update.contentUpdate!!.isNotEmpty()) {
              update.contentUpdate
            } else {
              getString(R.string.new_version)
            }).toString()
          showDialogUpdate(true, title, message, update.update_url ?: "")
          return
        }
      }

      // Update type from the saved config: 1 optional, 2 forced, 0 show welcome ad
      val responseOld = ConfigResponse.getResponseFromJson(this@SplashActivity)
      // The type comes from mObjectAds of the config read back by getResponseFromJson, not from
      // the update object just received.
      val type = CommonUtils.returnTypeUpdateApp(responseOld?.mObjectAds)

      // A type other than 0, 1 or 2 matches no branch, so nothing here moves the screen on.
      when (type) {
        1 -> {
          val title =
            (if (update.titleUpdate != null && update.titleUpdate!!.isNotEmpty()) {
              update.titleUpdate
            } else {
              getString(R.string.notification)
            }).toString()
          val message =
            (if (update.contentUpdate != null && update.contentUpdate!!.isNotEmpty()) {
              update.contentUpdate
            } else {
              getString(R.string.new_version)
            }).toString()
          showDialogUpdate(false, title, message, update.update_url
            ?: "")
        }

        2 -> {
          val title =
            (if (update.titleUpdate != null && update.titleUpdate!!.isNotEmpty()) {
              update.titleUpdate
            } else {
              getString(R.string.notification)
            }).toString()
          val message =
            (if (update.contentUpdate != null && update.contentUpdate!!.isNotEmpty()) {
              update.contentUpdate
            } else {
              getString(R.string.new_version)
            }).toString()
          showDialogUpdate(true, title, message, update.update_url
            ?: "")
        }

        0 -> {
          LogUtils.e("$tagName vccAdsListener adRequest ___ $checkInitSdk")
          // If the SDK is ready the ad is requested now; otherwise isShowWelcome hands the request
          // to initSuccess. The timeout is posted either way.
          if (checkInitSdk) {
            if (vccAds != null) {
              vccAds!!.adRequest(tagName, "1", listOf(""))
            }
          } else {
            isShowWelcome = true
          }
          checkTimeOutWelcome()
        }
      }
    } else {
      // Without update data no ad is requested here, only the timeout.
      checkTimeOutWelcome()
    }
  }

  /**
   * A failed config is handled like update type 0: the welcome ad is requested or deferred, then
   * the timeout is posted.
   */
  override fun getConfigFail() {
    if (checkInitSdk) {
      if (vccAds != null) {
        vccAds!!.adRequest(tagName, "1", listOf(""))
      }
    } else {
      isShowWelcome = true
    }
    checkTimeOutWelcome()
  }

  override fun onDestroy() {
    LogUtils.e("$tagName splash onDestroy")
    // The listener is detached and both handlers emptied, so no queued timeout runs after the
    // splash is destroyed.
    if (vccAds != null && vccAds != null) {
      vccAds!!.onVccAdsListener(tagName, null)
    }
    handler.removeCallbacksAndMessages(null)
    handlerCheck.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  override fun createNavigationManager(): NavigationManager = NavigationManager(this@SplashActivity, 0)
}
