/*
 * Abstract base for MVP activities that builds the subclass's presenter and navigation manager in
 * onCreate and injects itself through the application component when the application is a
 * MyApplication. onDestroy releases the navigation manager, detaches the presenter's view and
 * nulls both, so the two are usable only between these callbacks. Back presses go through the
 * navigation manager rather than to super. The Retrofit getters create nothing themselves; each
 * read asks the ApiClient instance for a client again.
 */
package vcc.mobilenewsreader.mutilappnews.base

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.eventbus.ChangeViewScreen
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.utils.DialogUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.NetworkUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment

abstract class BaseActivity<I : BaseView?, P : BasePresenter<out I>?> : AppCompatActivity() {

    /**
     * Nav Manager
     */
    var navigationManager: NavigationManager? = null
        private set
    @JvmName("navigationManagerOrNull") fun getNavigationManager() = navigationManager

    /**
     * Mvp Presenter
     */
    var mvpPresenter: P? = null
        private set

    /**
     * Null when ApiClient.getInstance returns null; no client is cached on the activity.
     */
    val retrofitNew: Retrofit?
        get() = ApiClient.getInstance(this)?.getClientNew()

    val retrofitAds: Retrofit?
        get() = ApiClient.getInstance(this)?.getClientAds()

    val retrofitConfig: Retrofit?
        get() = ApiClient.getInstance(this)?.getClientConfig()


    abstract fun createPresenter(): P?

    /**
     * Create an NavigationManager instance
     *
     * @return newly created instance
     */
    abstract fun createNavigationManager(): NavigationManager

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // These two values feed only the log line below.
        val currentFrg = navigationManager?.getCurrentFragment()
        val currentOrientation = resources.configuration.orientation

        LogUtils.e("BaseActivity" + "  " + currentFrg + "   " + currentOrientation)

        // A full-screen video in landscape or undefined orientation gets a ChangeViewScreen event
        // carrying the current orientation, and no fragment is popped.
        if (navigationManager != null && navigationManager?.getCurrentFragment() is FullScreenVideoFragment
            && (resources.configuration.orientation == Configuration.ORIENTATION_UNDEFINED
                    || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        ) {

            EventBus.getDefault().post(ChangeViewScreen(resources.configuration.orientation))

        } else if (navigationManager != null && navigationManager?.goBack() == false) {
            LogUtils.d("********* finish activity **********")
            // Only the confirm button's callback finishes the activity; cancel leaves it open.
            DialogUtils.showCustomDialog(this@BaseActivity, (getString(R.string.notification)),
                    getString(R.string.exit_confirm), getString(R.string.cancel), getString(R.string.str_ok_), null
            ) { finish() }
        }
    }

    /**
     * Check network connect
     *
     * @return true if we have connect network,
     * false (after showing a dialog that closes the activity) if we don't
     */
    fun checkNetwork(): Boolean {

        // Returns false at once, without waiting for the dialog; the activity finishes only when
        // its confirm button is pressed.
        if (!NetworkUtils.isNetworkConnected(this)) {
            DialogUtils.showCustomDialog(
                this, getString(R.string.notification), getString(R.string.connect_server_fail)
                , null, getString(R.string.str_ok_), null
            ) { finish() }

            return false
        } else {
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and the presenter is created before the navigation manager
        // and before injection.
        mvpPresenter = createPresenter()
        navigationManager = createNavigationManager()
        (application as? MyApplication)?.component?.inject(this as BaseActivity<BaseView, BasePresenter<BaseView>>)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release and detach happen before the fields are nulled, so a subclass's onDestroy that
        // runs after super sees null.
        if (navigationManager != null) {
            navigationManager?.release()
        }
        if (mvpPresenter != null) {
            mvpPresenter?.detachView()
        }
        navigationManager = null
        mvpPresenter = null
    }

}
