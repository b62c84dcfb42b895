/*
 * Drives fragment navigation inside one activity container. It opens, replaces and pops fragments
 * with slide animations, recolors the status bar after each change, and wakes the media and ad
 * hooks of the screen that becomes visible. openFragment builds a transaction, dismisses the
 * shared bottom sheet, optionally pops the current entry, then commits. Both openFragment and
 * popBackStack post a 300 ms task on a main-thread Handler that picks a status-bar color from the
 * fragment then on top, and release drops any such pending task. The companion opens the Play
 * Store page or a browser for app updates.
 */
package vcc.mobilenewsreader.mutilappnews.navigationmanager

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseActivity
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.eventbus.ShowRelationEvent
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.drag.DragImageFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.ListVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneFragment

/**
 * Owns navigation for one activity and one container id, and listens to that activity's back stack
 * so it can react whenever the visible fragment changes.
 */
class NavigationManager(
    private val mActivity: BaseActivity<*, *>,
    @param:IdRes
    private val mContentId: Int
) :
    FragmentManager.OnBackStackChangedListener {

    /**
     * Every transaction, pop and lookup in this class goes through this manager, and all of them
     * target the container mContentId.
     */
    private var mFragmentManager: FragmentManager = mActivity.supportFragmentManager
    /**
     * Main-looper handler for the delayed status-bar updates; release clears everything queued on
     * it.
     */
    private var handlerNavigate: Handler = Handler(Looper.getMainLooper())
    /**
     * Simple class name of the fragment seen on the previous back-stack change; it starts empty,
     * so the first change can never count as a return from ChildDetailNewsFragment.
     */
    private var lastFragment: String = ""

    init {
        // Registering here makes onBackStackChanged run after every push and pop, including those
        // done by this class.
        mFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Public entry point; with enableAnimation false it passes zero for all four animations, which
     * the private overload treats as "no custom animations", and any exception is only printed.
     */
    @JvmOverloads
    fun openFragment(
        fragment: Fragment,
        backToCurrentFragment: Boolean,
        layoutType: LayoutType,
        enableAnimation: Boolean = true
    ) {
        try {
            when (enableAnimation) {
                true -> openFragment(
                    fragment,
                    backToCurrentFragment,
                    layoutType,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                false -> openFragment(fragment, backToCurrentFragment, layoutType, 0, 0, 0, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ResourceType")
    private fun openFragment(
        fragment: Fragment,
        backToCurrentFragment: Boolean,
        layoutType: LayoutType,
        @AnimRes animEnter: Int,
        @AnimRes animExit: Int,
        @AnimRes animPopEnter: Int,
        @AnimRes animPopExit: Int
    ) {
        try {
            val fragmentTransaction = mFragmentManager.beginTransaction()
            // Custom animations are set only when at least one id is positive, so the all-zero
            // call from enableAnimation = false leaves the default transition.
            if (animEnter > 0 || animExit > 0 || animPopEnter > 0 || animPopExit > 0) {
                fragmentTransaction.setCustomAnimations(
                    animEnter,
                    animExit,
                    animPopEnter,
                    animPopExit
                )
            }
            // ADD keeps the previous fragment attached underneath the new one, while REPLACE
            // removes every fragment currently in the container.
            if (layoutType === LayoutType.ADD) {
                fragmentTransaction.add(mContentId, fragment)
            } else {
                fragmentTransaction.replace(mContentId, fragment)
            }
            // Any visible shared bottom sheet is closed before the new screen appears.
            dismissBottomSheetDialog()
            // popBackStack is queued before this transaction is committed, so it runs first; with
            // backToCurrentFragment false the new entry takes the place of the current top instead
            // of stacking on it.
            if (!backToCurrentFragment) {
                popBackStack()
            }
            // Delayed by 300 ms so the committed transaction has run. Full-screen media and detail
            // fragments get a black bar, judged by the fragment passed in. Otherwise the bar color
            // depends on whether the container's top is MainFragment.
            handlerNavigate.postDelayed({
                if (fragment is DragImageFragment || fragment is ChildDetailNewsFragment || fragment is DetailNewsFragment || fragment is FullVideoFragment || fragment is FullScreenVideoFragment) {
                    changeStatusBar(R.color.black)
                } else if (getCurrentFragment() is MainFragment) {
                    if ("nld".lowercase(Locale.ROOT) == "genk" ||
                        "nld".lowercase(Locale.ROOT) == "gamek" ||
                        "nld".lowercase(Locale.ROOT) == "nld"
                    ) {
                        changeStatusBar(R.color.color_header_home)
                    } else {
                        changeStatusBar(R.color.white)
                    }
                } else {
                    changeStatusBar(R.color.color_app)
                }
            }, 300)
            // Each entry is named with a random number from 0 up to Int.MAX_VALUE - 2; nothing in
            // this class pops by name, so the name only labels the entry.
            fragmentTransaction.addToBackStack(((Math.random() * (Int.MAX_VALUE - 1).toDouble()).toInt()).toString())
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the shared companion field once and dismisses it only when it is currently visible; a
     * null or hidden sheet is left alone.
     */
    private fun dismissBottomSheetDialog() {
        val bottomSheetDialogFragment = bottomSheetDialogFragment
        if (bottomSheetDialogFragment != null && bottomSheetDialogFragment.isVisible) {
            bottomSheetDialogFragment.dismiss()
        }
    }

    /**
     * Scans the fragments currently added to the manager, not the back-stack records, and returns
     * the first one that is an instance of the given class, or null if none matches.
     */
    private fun <T : Fragment?> getFragmentInBackStack(
        fm: FragmentManager,
        phantom_fragment_class: Class<T>
    ): T? {
        val fragments: List<Fragment?>? = fm.fragments
        var fragment: Fragment
        for (i in fragments!!.indices) {
            fragment = fragments[i]!!
            if (phantom_fragment_class.isInstance(fragment)) {
                return phantom_fragment_class.cast(fragment)
            }
        }
        return null
    }

    /**
     * True when the stack holds zero or one entry, which goBack and backToRoot treat as the
     * bottom.
     */
    private fun isRoot(): Boolean {
        return mFragmentManager.backStackEntryCount <= 1
    }

    /**
     * Pops all but one entry: with 4 entries i becomes 3 and popBackStack runs three times. The
     * pops are queued, so the current fragment check inside each pop still sees the old top.
     * MainFragment is then told to go back to its home state.
     */
    fun backToRoot() {
        var i = mFragmentManager.backStackEntryCount
        if (!isRoot()) {
            i--
            while (i > 0) {
                popBackStack()
                i--
            }
            val mMainFragment: MainFragment? =
                getFragmentInBackStack(mFragmentManager, MainFragment::class.java)
            if (mMainFragment != null) {
                mMainFragment.backToHome()
            }
        }
    }

    /**
     * Only white gets the light-status-bar flag, which gives dark icons; every other color clears
     * that flag, so icons stay light on black or app-colored bars.
     */
    fun changeStatusBar(@ColorRes color: Int) {
        try {
            var flags: Int = mActivity.window.decorView.systemUiVisibility
            flags = if (color == R.color.white) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            mActivity.window.decorView.systemUiVisibility = flags
            mActivity.window.statusBarColor = ContextCompat.getColor(
                mActivity, color
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The JvmName keeps this property's getter from clashing with the getCurrentFragment()
     * function on the JVM.
     */
    @get:JvmName("currentFragmentOrNull") val currentFragment get() = getCurrentFragment()

    /**
     * findFragmentById returns the most recently added fragment in the container; a fragment that
     * is not a BaseFragment, or a lookup that throws, yields null.
     */
    fun getCurrentFragment(): BaseFragment<*, *, *>? {
        var baseFragment: BaseFragment<*, *, *>? = null
        try {
            val currentFragment = mFragmentManager.findFragmentById(mContentId)
            if (currentFragment is BaseFragment<*, *, *>) {
                baseFragment = currentFragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return baseFragment
    }

    /**
     * When leaving a detail or notification-detail screen, it posts ShowRelationEvent before
     * popping. It pops and returns true only with two or more entries; with one or none it returns
     * false and leaves the stack alone.
     */
    fun goBack(): Boolean {
        if (mFragmentManager.backStackEntryCount != 0) {
            val baseFragment: BaseFragment<*, *, *>? = getCurrentFragment()
            if (baseFragment != null) {
                if (baseFragment is DetailNewsFragment || baseFragment is ChildDetailNewsFragment || baseFragment is NotiDetailFragment) {
                    EventBus.getDefault().post(ShowRelationEvent())
                }
            }
        }
        if (mFragmentManager.backStackEntryCount > 1) {
            popBackStack()
            return true
        }
        return false
    }

    /**
     * Runs after every back-stack change and calls the resume hook of whichever known screen is
     * now on top, such as ads, video or audio.
     */
    override fun onBackStackChanged() {

        // A container with no BaseFragment on top ends the handling here, and lastFragment keeps
        // its old value.
        val currentFragment = getCurrentFragment() ?: return
        if (currentFragment is MainFragment) {
            currentFragment.reloadAdsHomeFm()
        }
        if (currentFragment is ZoneFragment) {
            currentFragment.resumeAdsVideo()
        }
        if (currentFragment is ListVideoFragment) {
            currentFragment.runMedia()
        }
        if (currentFragment is NotiDetailFragment) {
            currentFragment.reloadAdsNoti()
            currentFragment.resetAudio()
        }
        if (currentFragment is DetailNewsFragment) {
            LogUtils.d("NavigationManager => backstack")
            currentFragment.setAudio()
        }
        if (currentFragment is ChildDetailNewsFragment) {
            currentFragment.setAudio()
        }
        // Video ads resume only on the specific move from ChildDetailNewsFragment back to
        // DetailNewsFragment, detected by comparing simple class names.
        if (lastFragment.equals("ChildDetailNewsFragment") && currentFragment::class.java.simpleName == "DetailNewsFragment") {//back to detail
            val detailNewsFragment: DetailNewsFragment? =
                if (currentFragment is DetailNewsFragment) currentFragment else null
            detailNewsFragment?.resumeVideoAds()
        }
        lastFragment = currentFragment::class.java.simpleName
    }

    /**
     * Same as openFragment but with vertical slide animations, and it offers no way to turn them
     * off.
     */
    fun openDialogFragment(
        fragment: Fragment,
        backToCurrentFragment: Boolean,
        layoutType: LayoutType
    ) {
        openFragment(
            fragment,
            backToCurrentFragment,
            layoutType,
            R.anim.slide_in_bottom,
            R.anim.slide_out_top,
            R.anim.slide_in_top,
            R.anim.slide_out_bottom
        )
    }

    /**
     * Uses the same horizontal slide set as openFragment with animation enabled.
     */
    fun openDialogFragmentUpdatename(
        fragment: Fragment,
        backToCurrentFragment: Boolean,
        layoutType: LayoutType
    ) {
        openFragment(
            fragment,
            backToCurrentFragment,
            layoutType,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /**
     * Does nothing when the container has no BaseFragment on top; otherwise it queues one pop.
     */
    fun popBackStack() {
        if (getCurrentFragment() == null) {
            return
        }
        mFragmentManager.popBackStack()

        val mMainActivity = mActivity as? MainActivity
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so setOrientation is called
        // whenever a pop happens outside portrait.
        if (mMainActivity != null && mMainActivity.resources.configuration.orientation != 1) {
            mMainActivity.setOrientation()
        }

        // After 300 ms the pop has run, and the color follows the fragment now on top.
        // MainFragment gets the header or white color only on view-pager page 0; any other page,
        // or any other screen, gets color_app.
        handlerNavigate.postDelayed({
            try {
                if (getCurrentFragment() is DragImageFragment || getCurrentFragment() is ChildDetailNewsFragment || getCurrentFragment() is DetailNewsFragment || getCurrentFragment() is FullVideoFragment || getCurrentFragment() is FullScreenVideoFragment) {
                    changeStatusBar(R.color.black)
                } else if (getCurrentFragment() is MainFragment) {
                    val mainFragment: MainFragment? =
                        if (getCurrentFragment() is MainFragment) getCurrentFragment() as MainFragment else null
                    if (mainFragment != null) {
                        if (mainFragment.getCurrentViewPager() == 0) {
                            if ("nld".lowercase(Locale.ROOT) == "genk" ||
                                "nld".lowercase(Locale.ROOT) == "nld" ||
                                "nld".lowercase(Locale.ROOT) == "gamek") {
                                changeStatusBar(R.color.color_header_home)
                            } else {
                                changeStatusBar(R.color.white)
                            }
                        } else {
                            changeStatusBar(R.color.color_app)
                        }
                    } else {
                        changeStatusBar(R.color.color_app)
                    }
                } else {
                    changeStatusBar(R.color.color_app)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 300)
    }

    /**
     * Drops every pending delayed status-bar task queued by openFragment and popBackStack on this
     * handler.
     */
    fun release() {
        handlerNavigate.removeCallbacksAndMessages(null)
    }

    /**
     * Chooses add or replace for the container in openFragment.
     */
    enum class LayoutType {
        REPLACE, ADD
    }

    companion object {
        /**
         * A single static slot shared by every NavigationManager instance; openFragment dismisses
         * it when it is visible.
         */
        var bottomSheetDialogFragment: BottomSheetDialogFragment? = null

        @JvmOverloads
        fun gotoGooglePlay(context: Context?, packageApp: String, flagStartNewActivity: Boolean = false) {
            if (context == null) {
                return
            }

            try {
                // The store page is opened directly. If no activity can handle it, the web
                // store page is opened instead.
                val question: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageApp))
                // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, for
                // example an application context.
                if (flagStartNewActivity) {
                    question.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(question)
            } catch (activity: ActivityNotFoundException) {
                openBrowser("http://play.google.com/store/apps/details?id=" + packageApp, context)
                activity.printStackTrace()
            }
        }

        /**
         * With a null or empty url it falls back to the store page of a fixed package name.
         * Otherwise the given url opens in a browser, and any exception is printed and swallowed.
         */
        fun gotoGooglePlayForUpdateApp(context: Context?, url: String?) {
            if (context == null) return
            if (url.isNullOrEmpty()) {
                gotoGooglePlay(context, "com.example.newsreader")
            } else {
                try {
                    openBrowser(url, context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
