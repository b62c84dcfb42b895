/*
 * Runs the app's five-tab main screen: a ViewPager of home, latest, discovery, notification and
 * menu pages joined to a TabLayout with custom tab views, plus the code that routes pushes, deep
 * links and app events to those pages. bindView runs once from initView and sets everything up in
 * order: socket, push token registration, pager and tabs, badge and config requests, login
 * refresh, then any notification or deep link passed in. Tab positions 0 to 4 are fixed by the
 * order pages are added, and both the tab listener and getTabCur map those positions to tracking
 * page ids. EventBus subscriptions (registered in initArguments, removed in onDestroy) update
 * badges, switch pages and show socket notifications. A connectivity receiver registered in
 * onStart and removed in onStop shows or hides an offline snackbar.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.main

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.net.URISyntaxException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.CustomTabViewpagerBinding
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentMainBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.CheckInternetEvent
import vcc.mobilenewsreader.mutilappnews.eventbus.EventUpdateBottom
import vcc.mobilenewsreader.mutilappnews.eventbus.PauseCatfish
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshBoxCoupon
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshNotification
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.eventbus.SocketNewNoti
import vcc.mobilenewsreader.mutilappnews.eventbus.ToDiscovery
import vcc.mobilenewsreader.mutilappnews.eventbus.UpdateNotiNumber
import vcc.mobilenewsreader.mutilappnews.model.ConfigNewsResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.NotificationFirebase
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.service.MyFirebaseMessagingService
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.event.Data.Event.CLICK_NOTIFY
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ClosePage
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenPage
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.ClientIO2
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PopupWebViewCommon
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.setThemeBlackAndWhite
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.DiscoveryFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.HomeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.MenuFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.NotificationFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.category.VideoCategoryFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment

class MainFragment : BaseFragment<FragmentMainBinding, MainManager.MainView, MainPresenterImpl>(FragmentMainBinding::inflate), MainManager.MainView {
    /**
     * Custom tab views inflated in createTabIcons and kept so that events and tab selection can
     * later show, count or hide the badges on the latest, notification and menu tabs.
     */
    private var tabHomeBinding  : CustomTabViewpagerBinding? = null
    private var tabHotNewsBinding  : CustomTabViewpagerBinding?= null
    private var tabDiscoveryBinding  : CustomTabViewpagerBinding?= null
    private var tabNotifyBinding  : CustomTabViewpagerBinding?= null
    private var tabMenuBinding  : CustomTabViewpagerBinding?= null

    /**
     * Assigned in bindView before any read; the login check there and getInfoOpenIdSuccess,
     * getInfoOpenIdFail and getConfigSuccess all depend on that.
     */
    private lateinit var prefsUtil: PrefsUtil
    /**
     * Number of retries getInfoOpenIdFail has made. It is never reset, so the limit covers the
     * whole life of the fragment.
     */
    private var countFail = 0
    /**
     * Indefinite offline snackbar built in bindView. It is null if the pager binding was absent,
     * and then show and dismiss calls do nothing.
     */
    private var snackBar: Snackbar?= null
    /**
     * Set by onNewIntent when a push payload arrives, so the following onResume skips posting
     * ResumePlayVideo; onResume clears it again.
     */
    private var isIntent = false

    /**
     * Created in createViewPager. Code that calls adapter.getItem before bindView has run would
     * hit an uninitialized lateinit.
     */
    private lateinit var adapter: ViewPagerAdapter
    /**
     * Connectivity receiver registered in onStart. It shows the offline snackbar when there is no
     * active network and dismisses it otherwise; CheckInternetEvent drives the same snackbar from
     * elsewhere.
     */
    private val broadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetwork
            if (networkInfo == null) {
                snackBar?.show()
            } else {
                snackBar?.dismiss()
            }
        }
    }

    /**
     * Called once from initView, and the order matters. prefsUtil must be set before the login
     * check below. The adapter must exist before setupWithViewPager. Tabs exist only after
     * setupWithViewPager, so createTabIcons has to follow it for getTabAt to return real tabs.
     */
    private fun bindView() {
        try {
            // A bad socket URI is only logged, and setup carries on without the socket.
            ClientIO2.getInstance(baseActivity).connectSocket()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        prefsUtil = PrefsUtil.getInstance(baseActivity)
        // Enabling auto-init lets Firebase Messaging generate a token, which registerTokenFCM then
        // fetches.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        registerTokenFCM()

        // The action handler is empty, but tapping the action still dismisses the snackbar. The
        // receiver shows it again on the next connectivity change without a network.
        snackBar = bindingOrNull?.viewpagerMain?.let { Snackbar.make(it, getString(R.string.cannot_connect), Snackbar.LENGTH_INDEFINITE) } ?.setAction(
            getString(R.string.try_again),
        ){}
        snackBar?.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.red_material))
        // With five pages, a limit of 4 keeps every page attached whichever one is shown, so
        // adapter.getItem reaches pages that are alive.
        bindingOrNull?.viewpagerMain?.offscreenPageLimit = 4
        createViewPager(bindingOrNull?.viewpagerMain)
        bindingOrNull?.tabsLayout?.setupWithViewPager(bindingOrNull?.viewpagerMain)
        createTabIcons()

        // Each selection first stops shared video playback and hides the home page's user menu. It
        // then applies the status bar colour, badge resets and an OpenPage tracking call for that
        // tab. The page ids match the ones getTabCur reports.
        bindingOrNull?.tabsLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                PlayerController.getInstance(baseActivity).stop()
                (adapter.getItem(0) as HomeFragment).hideMenuUser()
                when (tab.position) {
                    0 -> {
                        // With the literal "nld", the third comparison matches, so selecting the
                        // home tab sets the home header colour.
                        val locale = Locale.ROOT
                        when {
                            "nld".lowercase(locale) == "genk"
                                    || "nld".lowercase(locale) == "gamek"
                                    || "nld".lowercase(locale) == "nld" -> {
                                navigationManager?.changeStatusBar(R.color.color_header_home)
                            }
                            else -> {
                                navigationManager?.changeStatusBar(R.color.white)
                            }
                        }
                        // Lets the page at the selected position resume its video.
                        EventBus.getDefault().post(ResumePlayVideo(tab.position))
                        // When the pager is already on the home page, selecting it also refreshes
                        // that page through tapIconHome.
                        if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 0) {
                            (adapter.getItem(0) as? HomeFragment)?.tapIconHome()
                        }
                        // The user id falls back to "-1" when no login id is stored; every
                        // tracking call here uses the same default.
                        Module.getInstance(baseActivity).track(
                            OpenPage(
                            "10001",
                                AppConstants.ifads,
                                PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                    }
                    1 -> {
                        navigationManager?.changeStatusBar(R.color.color_app)
                        (adapter.getItem(1) as? LastestNewFragment)?.clickSendLog()
                        // The latest tab starts with its dot visible (see createTabIcons), and
                        // opening the tab hides it.
                        tabHotNewsBinding?.viewBadgeNewest?.let {
                            if(it.visibility == View.VISIBLE){
                                it.visibility = View.GONE
                            }
                        }
                        Module.getInstance(baseActivity).track(
                            OpenPage(
                            "10002",
                                AppConstants.ifads,
                                PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                    }

                    // Selecting tab 2 does nothing here; onTabUnselected takes the tracking id for
                    // this tab from the page itself.
                    2 -> {
                    }

                    3 -> {
                        navigationManager?.changeStatusBar(R.color.color_app)
                        // Entering the notification tab clears posted system notifications and
                        // resets the badge to a hidden "0". onEvent(UpdateNotiNumber) then treats
                        // that as a fresh count that starts at 1.
                        EventBus.getDefault().post(RefreshNotification(false))
                        CommonUtils.clearNotifications(baseActivity)
                        tabNotifyBinding?.viewBadge?.let {
                            if(it.visibility == View.VISIBLE){
                                it.text = "0"
                                it.visibility = View.GONE
                            }
                        }

                        Module.getInstance(baseActivity).track(
                            OpenPage(
                            "10006",
                                AppConstants.ifads,
                                PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                    }
                    // Opening the menu tab hides the dot that onEvent(RefreshBoxCoupon) may have
                    // shown.
                    4 -> {
                        navigationManager?.changeStatusBar(R.color.color_app)
                        tabMenuBinding?.viewBadgeNewest?.let {
                            if(it.visibility == View.VISIBLE){
                                it.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        Module.getInstance(baseActivity).track(
                            OpenPage(
                            "10003",
                                AppConstants.ifads,
                                PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                        navigationManager?.changeStatusBar(R.color.color_app)
                    }
                }
            }

            // Mirrors onTabSelected with ClosePage tracking. Position 4 falls into the else branch
            // and uses "10003", the same id getTabCur reports for the menu page.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Leaving the home tab also asks HomeFragment to push its log.
                    0 -> {
                        Module.getInstance(baseActivity).track(
                            ClosePage("10001", AppConstants.ifads,
                            PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                        (adapter.getItem(tab.position) as? HomeFragment)?.pushLog14WhenChangeTab()
                    }

                    1 -> {
                        Module.getInstance(baseActivity).track(
                            ClosePage("10002", AppConstants.ifads,
                            PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                    }

                    // If the page at index 2 is not a VideoCategoryFragment, or its page id is
                    // null, the elvis return leaves the listener and no ClosePage is tracked.
                    2 -> {
                        Module.getInstance(baseActivity).track(
                            ClosePage(
                                (adapter.getItem(2) as? VideoCategoryFragment)?.returnPageId() ?: return,
                                AppConstants.ifads,
                                PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                    }

                    3 -> {
                        Module.getInstance(baseActivity).track(
                            ClosePage(
                            "10006",
                                AppConstants.ifads,
                                PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                            )
                        )
                    }

                    else -> Module.getInstance(baseActivity).track(
                        ClosePage(
                        "10003",
                            AppConstants.ifads,
                            PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1")
                        )
                    )
                }
            }

            // Re-tapping the current tab calls that page's tap handler, but only when the pager
            // really shows that index. The notification tab is also rate-limited by
            // ViewUtils.canClick. Exceptions thrown by a page are logged instead of reaching
            // TabLayout.
            override fun onTabReselected(tab: TabLayout.Tab) {
                try {
                    when (tab.position) {
                        0 -> {
                            if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 0) {
                                (adapter.getItem(0) as? HomeFragment)?.tapIconHome()
                            }
                            
                        }

                        1 -> {
                            if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 1) {
                                (adapter.getItem(1) as? LastestNewFragment)?.tapIconNew()
                            }
                        }

                        2 -> {
                            if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 2) {
                                (adapter.getItem(2) as? VideoCategoryFragment)?.tapIconVideo()
                            }
                        }

                        3 -> {
                            if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 3 && ViewUtils.getInstance().canClick()) {
                                (adapter.getItem(3) as? NotificationFragment)?.tapIconNoti()
                            }
                        }
                        else -> {

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Badge count and news config are requested on every bind. Results arrive in
        // getNumberBadgeSuccess/Fail and getConfigSuccess/Fail.
        mvpPresenter?.getNumberBadge()
        mvpPresenter?.getConfigNews(PostEntity())

        // A stored login triggers an activity-level token refresh and a user-info request with the
        // stored access token. Failures retry through getInfoOpenIdFail.
        if (prefsUtil.getPref(KeySharePreferences.LOGIN_SUCCESS, false) == true) {
            mainActivity?.refreshAccessToken()
            getInfoOpenId(prefsUtil.getPref(KeySharePreferences.ACCESS_TOKEN, "")!!)
        }
        // Push payloads come from the fragment arguments set by newInstance, and deep links from
        // the hosting activity's intent. Later intents arrive through onNewIntent.
        openDetailNewFromNoti()
        openFromDeepLink(requireActivity().intent)
        // Animates size changes inside rootMain when it has a LayoutTransition, for example the
        // tab bar hidden or shown by visibleTab.
        bindingOrNull?.rootMain?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        bindingOrNull?.tabsLayout?.setThemeBlackAndWhite(requireContext())
    }

    /**
     * Inflates one custom view per tab with a null parent, which is why the lint check is
     * suppressed, and installs it into tabs 0 to 4. The tabs must already exist: if getTabAt
     * returned null, the view would not be set and no error would appear.
     */
    @SuppressLint("InflateParams")
    private fun createTabIcons() {
       tabHomeBinding =  CustomTabViewpagerBinding.inflate(LayoutInflater.from(baseActivity), null, false)
        tabHomeBinding?.tvIconTab?.text = baseActivity?.resources?.getText(R.string.str_tab_home)
        tabHomeBinding?.imgIconTab?.setImageResource(R.drawable.home_change_icon_control)
        bindingOrNull?.tabsLayout?.getTabAt(0)?.customView = tabHomeBinding?.root

       tabHotNewsBinding =  CustomTabViewpagerBinding.inflate(LayoutInflater.from(baseActivity), null, false)
        tabHotNewsBinding?.tvIconTab?.text = baseActivity?.resources?.getText(R.string.str_tab_hot_news)
        tabHotNewsBinding?.imgIconTab?.setImageResource(R.drawable.hot_news_change_icon_control)
        bindingOrNull?.tabsLayout?.getTabAt(1)?.customView = tabHotNewsBinding?.root
        // Only the latest-news tab starts with its dot visible.
        tabHotNewsBinding?.viewBadgeNewest?.visibility = View.VISIBLE

       tabDiscoveryBinding =  CustomTabViewpagerBinding.inflate(LayoutInflater.from(baseActivity), null, false)
        tabDiscoveryBinding?.tvIconTab?.text = baseActivity?.resources?.getText(R.string.str_tab_discovery)
        tabDiscoveryBinding?.imgIconTab?.setImageResource(R.drawable.discovery_change_icon_control)
        bindingOrNull?.tabsLayout?.getTabAt(2)?.customView = tabDiscoveryBinding?.root

       tabNotifyBinding =  CustomTabViewpagerBinding.inflate(LayoutInflater.from(baseActivity), null, false)
        tabNotifyBinding?.tvIconTab?.text = baseActivity?.resources?.getText(R.string.str_tab_notify)
        tabNotifyBinding?.imgIconTab?.setImageResource(R.drawable.noti_change_icon_control)
        bindingOrNull?.tabsLayout?.getTabAt(3)?.customView = tabNotifyBinding?.root

       tabMenuBinding =  CustomTabViewpagerBinding.inflate(LayoutInflater.from(baseActivity), null, false)
        tabMenuBinding?.tvIconTab?.text = baseActivity?.resources?.getText(R.string.str_tab_profile)
        tabMenuBinding?.imgIconTab?.setImageResource(R.drawable.menu_change_icon_control)
        bindingOrNull?.tabsLayout?.getTabAt(4)?.customView = tabMenuBinding?.root
    }

    /**
     * The add order fixes positions 0 to 4, which the tab listener, the event handlers and
     * getTabCur rely on. That includes the unchecked HomeFragment casts at index 0.
     */
    private fun createViewPager(viewPager: ViewPager?) {
        adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFrag(HomeFragment(), "Tab 1")
        adapter.addFrag(LastestNewFragment(), "Tab 2")
        adapter.addFrag(DiscoveryFragment(), "Tab 3")
        adapter.addFrag(NotificationFragment(), "Tab 4")
        adapter.addFrag(MenuFragment(), "Tab 5")
        viewPager?.adapter = adapter
    }

    /**
     * Keeps page instances in a list, so getItem returns the instance created in createViewPager
     * rather than building a new one; adapter.getItem calls from this class depend on that.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach RESUMED while the
     * others stay STARTED. The manager passed in must be non-null.
     */
    inner class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentStatePagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        // Titles are left empty because the tabs use custom views
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add("")
        }

        /**
         * Returns the empty string stored by addFrag; position must be below getCount.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Lets other code drive the same offline snackbar as the connectivity receiver.
     */
    @Subscribe
    fun onEvent(checkInternetEvent: CheckInternetEvent) {
        if (checkInternetEvent.isHaveInternet) {
            snackBar?.dismiss()
        } else {
            snackBar?.show()
        }
    }

    /**
     * Increments the notification badge one second later on the main looper, since EventBus
     * delivers on the posting thread by default. Examples: "" or "0" becomes "1", "5" becomes "6",
     * "99" becomes "99+", and "99+" stays as it is.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onEvent(updateNotiNumber: UpdateNotiNumber) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (tabNotifyBinding != null) {
                    LogUtils.d("onEvent UpdateNotiNumber  ")
                    // "99+" is the ceiling and is not a number, so it is checked before any toInt
                    // parsing.
                    if (tabNotifyBinding!!.viewBadge.text.toString() != "99+"){
                        if (tabNotifyBinding!!.viewBadge.text.toString() != "" && tabNotifyBinding!!.viewBadge.text.toString().toInt() > 0) {
                            if ( tabNotifyBinding!!.viewBadge.text.toString().toInt() > 99) {
                                tabNotifyBinding!!.viewBadge.text = "99+"
                            } else {
                                tabNotifyBinding!!.viewBadge.text.toString().toIntOrNull()?.let {
                                    tabNotifyBinding!!.viewBadge.text = if (it + 1 > 99) "99+" else (it + 1).toString()
                                }
                            }
                        } else {
                            tabNotifyBinding!!.viewBadge.text = "1"
                        }
                    }
                    // The badge is shown after every increment and hidden again below when the
                    // user is already on the notification tab.
                    tabNotifyBinding?.viewBadge?.visibility = View.VISIBLE
                    if (bindingOrNull?.viewpagerMain == null) {
                        return@postDelayed
                    }
                    // If tab 3 is showing, the click throttle allows it and the event did not come
                    // from the socket, the list reloads with the new data and the badge goes back
                    // to a hidden "0". Otherwise the list still reloads but the badge keeps its
                    // count.
                    if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 3 && ViewUtils.getInstance().canClick() && !updateNotiNumber.isNotiSocket) {
                        (adapter.getItem(3) as? NotificationFragment)?.reloadWhenHaveNotify(
                            updateNotiNumber.dataNotification
                        )
                        tabNotifyBinding?.viewBadge?.text = "0"
                        tabNotifyBinding?.viewBadge?.visibility = View.GONE
                    } else {
                        (adapter.getItem(3) as? NotificationFragment)?.reloadWhenHaveNotify(
                            updateNotiNumber.dataNotification
                        )
                    }
                }
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches the pager to index 2 after 200 ms; the tab selection that follows runs case 2 of
     * the listener.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onEvent(event: ToDiscovery) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                bindingOrNull?.viewpagerMain?.currentItem = 2
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a push payload passed as fragment arguments by newInstance; both strings must be
     * present. After 500 ms, contentType picks the screen. Type 1 or any unknown type opens
     * NotiDetailFragment. Type 2 opens the full-screen video when notification_id is set. Type 3
     * goes to openLiveStream and type 4 to openTarot. Parse errors thrown before the delay are
     * caught and logged.
     */
    private fun openDetailNewFromNoti() {
        try {
            val data = arguments?.getString(AppConstants.KeyTypeDetailNative.KEY_DATA)
            val dataFromFirebase = arguments?.getString(AppConstants.KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE)
            if (data != null && dataFromFirebase != null) {
                val notificationFirebase = Gson().fromJson(dataFromFirebase, NotificationFirebase::class.java)
                val dat = Gson().fromJson(data, Data::class.java)
                Handler(Looper.getMainLooper()).postDelayed({
                    when (notificationFirebase?.contentType) {
                        1 -> {
                            openDetail(data, dataFromFirebase)
                        }
                        2 -> {
                            notificationFirebase.notification_id?.let {
                                // A missing newsId is passed on as "".
                                openVideoNoti(dat.newsId ?: "", it, dataFromFirebase)
                            }
                        }
                        3 -> {
                            openLiveStream()
                        }
                        4 -> {
                            openTarot(notificationFirebase)
                        }
                        else -> {
                            openDetail(data, dataFromFirebase)
                        }
                    }
                }, 500)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the "idnews" query parameter of the intent's data URI. A missing or blank value does
     * nothing; otherwise the article opens as a main-news detail flagged as coming from a deep
     * link.
     */
    private fun openFromDeepLink(intent: Intent?) {
        if (intent == null) {
            return
        }
        val data = intent.data
        val newsId = data?.getQueryParameter("idnews")
        LogUtils.d("Log_data data: ${Gson().toJson(newsId)}")

        newsId?.let {
            if (it.trim().isNotEmpty()) {
                val data = Data(newsId = it)
                onClickNews(data, OptParDetailNews(typeUi = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, idPage = "10001", openFromDeepLink = true))
            }
        }
    }

    private fun openLiveStream() {
    }

    /**
     * Inside the "afamily" branch of the literal comparison, it tracks a notification click with
     * page id "10005" and shows the tarot web view dialog.
     */
    private fun openTarot(notificationFirebase: NotificationFirebase) {
        val locale = Locale.ROOT
        when {
            "nld".lowercase(locale) == "afamily" -> {
                Module.getInstance(context).trackingClickNotify(
                    CLICK_NOTIFY.id, "https://app.news-portal.example/app/tarot.htm",
                    notificationFirebase.community == true, notificationFirebase.notification_id,
                    notificationFirebase.typeNotify.toString(),
                    "-1", "10005", notificationFirebase.orderID ?: 0L,
                    AppConstants.ifads,
                    PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"),
                    ""
                )
                PopupWebViewCommon.showDialog(baseActivity, R.layout.dialog_webview_tarot)
            }
            else -> {}
        }
    }

    /**
     * Returns early when CommonUtils.isNullOrEmpty reports the pager. Otherwise it adds
     * NotiDetailFragment as a dialog, passing the current tab index, and posts PauseCatfish.
     */
    private fun openDetail(data: String?, dataFireBase: String?) {
        try {
            if (CommonUtils.isNullOrEmpty(bindingOrNull?.viewpagerMain)) {
                return
            }

            bindingOrNull?.viewpagerMain?.let {
                navigationManager?.openDialogFragment(
                    NotiDetailFragment.newInstance(data, dataFireBase, it.currentItem),
                    true, NavigationManager.LayoutType.ADD)
            }
            EventBus.getDefault().post(PauseCatfish())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same pager guard as openDetail, then opens FullVideoFragment for the news id. The
     * notification id goes in as postId and the page id is "10005".
     */
    private fun openVideoNoti(id: String, postId: String, dataFireBase: String?) {
        try {
            if (CommonUtils.isNullOrEmpty(bindingOrNull?.viewpagerMain)){
                return
            }

            bindingOrNull?.viewpagerMain?.let {
                navigationManager?.openDialogFragment(
                    FullVideoFragment.newInstance(id, it.currentItem, postId, dataFireBase, idPage = "10005"),
                    true, NavigationManager.LayoutType.ADD)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The isRegistered check matters because registering a subscriber that is already registered
     * makes EventBus throw; onDestroy unregisters it. The "kenh14" block runs only when the
     * literal matches, and then resets a stored tone value of 5 to 0.
     */
    override fun initArguments() {
        if ("nld".equals("kenh14", ignoreCase = true)) {
            val toneAudio = PrefsUtil.getInstance(context).getPref("nld_TONE_AUDIO", 5)
            if (toneAudio == 5) {
                PrefsUtil.getInstance(context).savePref("nld_TONE_AUDIO", 0)
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        bindView()
    }

    /**
     * Passes the base class's notification, news and user-info Retrofit clients, with this
     * fragment as the view that receives the callbacks.
     */
    override fun createPresenter(): MainPresenterImpl {
        return MainPresenterImpl(retrofitNotify, retrofitNew, this, retrofitInfoUser)
    }

    /**
     * Pairs with the registration in initArguments, so events keep arriving while the view is
     * stopped, until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles a new activity intent: deep link first, then an audio-service news id, then a push
     * payload. An audio news id opens DetailNewsFragment unless a detail screen is already
     * current; either way the method returns and any push payload is ignored. A push payload
     * follows the same 500 ms contentType dispatch as openDetailNewFromNoti. It also sets
     * isIntent, so the next onResume skips ResumePlayVideo.
     */
    fun onNewIntent(intent: Intent) {
        openFromDeepLink(intent)
        try {
            LogUtils.d("MainFragment  onNewIntent")
            val newsIdAudioService = intent.getStringExtra("NEWS_ID_AUDIO_SERVICE")
            val idNotiService = intent.getStringExtra("NOTIFY_ID_SERVICE")
            if (newsIdAudioService != null && newsIdAudioService.isNotEmpty()) {
                val data = Data(newsId = newsIdAudioService)
                data.notificationID = idNotiService
                if (navigationManager?.currentFragment is ChildDetailNewsFragment) {
                    return
                }
                if (navigationManager?.currentFragment is DetailNewsFragment) {
                    return
                } else {
                    navigationManager?.openDialogFragment(DetailNewsFragment.newInstance(Gson().toJson(data), AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN),
                    true, NavigationManager.LayoutType.ADD)
                    EventBus.getDefault().post(PauseCatfish())
                    return
                }
            }
            val data = intent.getStringExtra(AppConstants.KeyTypeDetailNative.KEY_DATA)
            val dataFromFirebase = intent.getStringExtra(AppConstants.KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE)
            if (data != null && dataFromFirebase != null) {
                isIntent = true
                val notificationFirebase = Gson().fromJson(dataFromFirebase, NotificationFirebase::class.java)
                val dat = Gson().fromJson(data, Data::class.java)
                Handler(Looper.getMainLooper()).postDelayed({
                    when (notificationFirebase?.contentType) {
                        1 -> {
                            openDetail(data, dataFromFirebase)
                        }
                        2 -> {
                            notificationFirebase.notification_id?.let {
                                openVideoNoti(dat.newsId ?: "", it, dataFromFirebase)
                            }
                        }
                        3 -> {
                            openLiveStream()
                        }
                        4 -> {
                            openTarot(notificationFirebase)
                        }
                        else -> {
                            openDetail(data, dataFromFirebase)
                        }
                    }
                }, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-posts ResumePlayVideo for the current page on every resume, except the one right after
     * onNewIntent handled a push payload.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("MainFragment  onResume")
        if (bindingOrNull?.viewpagerMain != null && !isIntent) {
            EventBus.getDefault().post(bindingOrNull?.viewpagerMain?.currentItem?.let { ResumePlayVideo(it) })
            LogUtils.d("MainFragment resume video")
        }
        isIntent = false
    }

    /**
     * Registers the connectivity receiver on each start and onStop unregisters it, so the snackbar
     * reacts to network changes only between those calls.
     */
    @SuppressLint("WrongConstant")
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        mainActivity?.let {
            // Newer platform levels require an explicit export flag for runtime receivers.
            // The platform call takes it (ContextCompat.registerReceiver is not in core 1.6).
            if (Build.VERSION.SDK_INT >= 33) {
                it.baseContext.registerReceiver(broadcast, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                it.registerReceiver(broadcast, intentFilter)
            }
        }
    }

    /**
     * Also clears the keep-screen-on flag from the window when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        baseActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mainActivity?.unregisterReceiver(broadcast)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    fun updateNotify(typeIsNoti: Int) {
        mvpPresenter?.updateStatusNoti(typeIsNoti)
    }

    private fun getInfoOpenId(accessToken: String) {
        mvpPresenter?.getInfoOpenId(accessToken)
    }

    /**
     * Stores the user profile, with the avatar falling back to avatarReset when empty. A null
     * expiredDate becomes "null" through toString, which is non-empty, so the inner null check
     * turns it into "". Any other value is stored as given. The expiry and the server date then go
     * to the home page through an unchecked HomeFragment cast at index 0.
     */
    override fun getInfoOpenIdSuccess(userInfo: LoginResponse) {
        LogUtils.d("Info user " + userInfo.data)
        prefsUtil.savePref(KeySharePreferences.USER_INFO, userInfo.data)
        prefsUtil.savePref(KeySharePreferences.LOGIN_SUCCESS, true)
        prefsUtil.savePref(KeySharePreferences.ID_VIETID, userInfo.data?.id)
        prefsUtil.savePref(KeySharePreferences.AVATAR_VIETID,
            if (!userInfo.data?.avatar.isNullOrEmpty()){
                userInfo.data?.avatar
            }else{
                userInfo.data?.avatarReset
            })
        prefsUtil.savePref(KeySharePreferences.USERNAME_VIETID, userInfo.data?.username)
        prefsUtil.savePref(KeySharePreferences.EMAIL_VIETID, userInfo.data?.email)
        prefsUtil.savePref(KeySharePreferences.FULL_NAME_VIETID, userInfo.data?.fullName)
        prefsUtil.savePref(KeySharePreferences.DATE_NOW, userInfo.datenow)
        val expiredDate =
            if (userInfo.data?.expiredDate.toString().isNotEmpty()){
                if(userInfo.data?.expiredDate != null){
                    userInfo.data?.expiredDate
            } else {
                    ""
                }
            } else {
                ""
            }
        prefsUtil.savePref(KeySharePreferences.EXPIRED_DATE, expiredDate)

        (adapter.getItem(0) as HomeFragment).setTimeExpire(expiredDate.toString(), userInfo.datenow)

    }

    /**
     * Retries at most twice. countFail goes from 0 to 1 and then 1 to 2 on the first two failures,
     * and each time the token is refreshed and the request repeated. The third failure sees 2 and
     * stops, and since the counter is never reset, later failures are not retried either.
     */
    override fun getInfoOpenIdFail(message: String) {
        LogUtils.d("getInfoOpenIdFail $message")
        if (countFail == 2) {
            baseActivity?.runOnUiThread {
            }
            return
        }
        countFail++
        mainActivity?.refreshAccessToken()
        getInfoOpenId(prefsUtil.getPref(KeySharePreferences.ACCESS_TOKEN, "")!!)
    }

    override fun getConfigFail() {}

    /**
     * Only a non-empty supportedNativeList changes anything. It replaces the global
     * AppConstants.nativeType, and the three type values are saved as strings, so a null type
     * would be saved as the text "null".
     */
    override fun getConfigSuccess(configNewsResponse: ConfigNewsResponse) {
        if (configNewsResponse.supportedNativeList != null && configNewsResponse.supportedNativeList
                .isNotEmpty()
        ) {
            AppConstants.nativeType = configNewsResponse.supportedNativeList
            prefsUtil.savePref(
                "TYPE_DETAIL_VIDEO",
                configNewsResponse.newsVideoType.toString()
            )
            prefsUtil.savePref(
                "TYPE_MAGAZINE",
                configNewsResponse.magazineType.toString()
            )
            prefsUtil.savePref(
                "TYPE_PODCAST",
                configNewsResponse.podcastType.toString()
            )
        }
    }

    /*
    *  0 Trang chủ
    *  1 Mới nhất
    *  2 Video
    *  3 Thông báo
    *  4 Tài khoản
    * */
    @get:JvmName("currentViewPagerValue") val currentViewPager get() = getCurrentViewPager()
    /**
     * The property above uses JvmName so that its getter does not clash on the JVM with this
     * function. Both return the pager index, or 0 when the view is gone.
     */
    fun getCurrentViewPager(): Int {
        return bindingOrNull?.viewpagerMain?.currentItem ?: 0
    }

    /**
     * The request is asynchronous; the token arrives in the overload below once the task
     * completes.
     */
    private fun registerTokenFCM() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> registerTokenFCM(task) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the fresh token when the task succeeded with a non-empty result, and the stored one
     * otherwise. Nothing is sent when neither exists or baseActivity is null. Otherwise the token
     * is saved and registered, with the device id as both id and name. notificationSettings is 1
     * when the app's notifications are enabled and 0 when they are not.
     */
    private fun registerTokenFCM(task: Task<String>) {
        var tokenFirebase = PrefsUtil.getInstance(context).getPref(KeySharePreferences.TOKEN_FIREBASE, "")
        if (task.isSuccessful && task.result!!.isNotEmpty()) {
            tokenFirebase = task.result
        }
        if (tokenFirebase != null && tokenFirebase.isNotEmpty() && baseActivity != null) {
            LogUtils.d("MainFragment  tokenFirebase  received")
            LogUtils.d("MainFragment main deviceToken => received")
            PrefsUtil.getInstance(baseActivity).savePref(KeySharePreferences.TOKEN_FIREBASE, tokenFirebase)
            val model = RegisterNotify(
                deviceId = CommonUtils.getDeviceId(requireContext()),
                deviceName = CommonUtils.getDeviceId(requireContext()),
                deviceToken = tokenFirebase,
                notificationSettings = if(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()){
                    1
                } else {
                    0
                },
                clientId = 184
            )
            mvpPresenter?.registerNotify(model)
        }
    }

    override fun registerNotifySuccess(responseRegister: BaseResult<ResponseRegister>) {
        LogUtils.e("register " + " Success")
    }

    /**
     * A failed registration deletes the Firebase installation and its messaging token; the token
     * stored in prefs is kept.
     */
    override fun registerNotifyFail() {
        LogUtils.e("register " + " fail")
        FirebaseInstallations.getInstance().delete()
        FirebaseMessaging.getInstance().deleteToken()
    }

    override fun getNumberBadgeFail() {
        LogUtils.e("numberBadgeFail")
    }

    /**
     * A missing, zero or negative badge leaves the tab untouched. Values above 99 show "99+", so
     * 150 shows "99+" and 42 shows "42".
     */
    @SuppressLint("SetTextI18n")
    override fun getNumberBadgeSuccess(responseBadge: BaseResult<ResponseRegister>) {
        LogUtils.e("numberBadge" + responseBadge.result?.badge.toString())
        if (responseBadge.result != null && responseBadge.result?.badge != null && responseBadge.result?.badge!! > 0) {
            tabNotifyBinding?.viewBadge?.visibility = View.VISIBLE
            if (responseBadge.result?.badge != null && responseBadge.result?.badge!! > 99) {
                tabNotifyBinding?.viewBadge?.text = "99+"
            } else {
                tabNotifyBinding?.viewBadge?.text = responseBadge.result?.badge.toString()
            }
        }
    }

    /**
     * After 300 ms, shows the menu tab's dot when the user is logged in with a non-zero STORAGE_ID
     * and hides it otherwise. This is skipped while the menu tab is showing, because selecting
     * that tab hides the dot.
     */
    @Subscribe
    fun onEvent(message: RefreshBoxCoupon) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (bindingOrNull?.viewpagerMain != null && bindingOrNull?.viewpagerMain?.currentItem == 4) {
                    return@postDelayed
                }
                if (PrefsUtil.getInstance(baseActivity).getPref(KeySharePreferences.LOGIN_SUCCESS, false) == true && PrefsUtil.getInstance(baseActivity).getPref(KeySharePreferences.STORAGE_ID, 0) != 0) {
                    tabMenuBinding?.viewBadgeNewest?.visibility = View.VISIBLE
                } else {
                    tabMenuBinding?.viewBadgeNewest?.visibility = View.GONE
                }
            }, 300)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Reuses the messaging service's notification builder by creating a service object directly.
     * The event's text is parsed as JSON, and a parse error is logged.
     */
    @Subscribe
    fun onEvent(event: SocketNewNoti) {
        try {
            event.data?.let {
                val service = MyFirebaseMessagingService()
                service.showCommonNotify(JSONObject(it), context?.applicationContext, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @get:JvmName("tabCurValue") val tabCur get() = getTabCur()
    /**
     * Maps the pager index to the tracking page ids used in the tab listener: 0 gives "10001", 1
     * gives "10002", 3 gives "10006" and 4 gives "10003". It returns "-1" when the pager has no
     * attached children or the view is gone.
     */
    fun getTabCur(): String {
        if (bindingOrNull?.viewpagerMain?.childCount == 0) return "-1"
        if (bindingOrNull?.viewpagerMain != null && (bindingOrNull?.viewpagerMain?.currentItem ?: -1) >= 0) {
            return when (bindingOrNull?.viewpagerMain?.currentItem) {
                0 -> "10001"
                1 -> "10002"
                // Index 2 takes its page id from VideoCategoryFragment. A null result falls back
                // to "10030".
                2 -> {
                    if (bindingOrNull?.viewpagerMain?.currentItem == 2) {
                        (adapter.getItem(2) as? VideoCategoryFragment)?.returnPageId() ?: "10030"
                    } else {
                        "10030"
                    }.toString()
                }
                3 -> "10006"
                4 -> "10003"
                else -> "10001"
            }
        }

        return "-1"

    }

    /**
     * Resumes home ads only while the home page is showing.
     */
    fun reloadAdsHomeFm() {
        try {
            if (bindingOrNull?.viewpagerMain?.currentItem == 0) {
                (adapter.getItem(0) as? HomeFragment)?.resumeAdsVideo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Jumps without animation. The linked TabLayout then selects tab 0, which runs the selection
     * listener.
     */
    fun backToHome() {
        try {
            if (bindingOrNull?.viewpagerMain?.currentItem != 0) {
                bindingOrNull?.viewpagerMain?.setCurrentItem(0, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No range check here; ViewPager clamps out-of-range indices to its first or last page.
     */
    fun setPagerFm(page: Int) {
        bindingOrNull?.viewpagerMain?.currentItem = page
    }

    @Subscribe
    suspend fun onEvent(state: EventUpdateBottom): Job = withContext(Dispatchers.IO) {
        lifecycleScope.launch {
        }
    }

    /**
     * Hiding uses GONE, so the tab bar also gives up its layout space.
     */
    fun visibleTab(isShow: Boolean) {
        if (isShow) {
            bindingOrNull?.tabsLayout?.visibility = View.VISIBLE
        } else {
            bindingOrNull?.tabsLayout?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Arguments are attached only when both strings are given. openDetailNewFromNoti reads
         * them during bindView and needs both.
         */
        fun newInstance(jData: String?, jsonFromFirebase: String?): MainFragment {
            val args = Bundle()
            val f = MainFragment()
            if (jData != null && jsonFromFirebase != null) {
                args.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, jData)
                args.putString(AppConstants.KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE, jsonFromFirebase)
                f.arguments = args
            }
            return f
        }
    }
}
