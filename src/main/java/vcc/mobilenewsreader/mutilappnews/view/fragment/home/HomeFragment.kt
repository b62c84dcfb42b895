/*
 * Runs the home tab of the news reader. It fills a vertical timeline and a horizontal category
 * strip from the presenter's home data, sends taps from the list, top bar and user menu to new
 * screens through the navigation manager, and manages inline video ads and SDK ad slots as the
 * list snaps from item to item. bindView wires the views and fires the first getListHome and
 * getLastestNewsTotal requests. The presenter callbacks such as getListHomeSuccess build the
 * HomeAdapter once and afterwards only refresh it. positionCurrent is shared by the scroll
 * callback, the ad video responses and the EventBus resume event to find the current video holder,
 * while durationDelay and lastIndexLog14 carry read-time logging across scrolling, pausing, tab
 * changes and destruction.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.libs.OnClickCustomTopBar
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.home.TrendAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.CategoryAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeEmbedVideoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomePlusVideoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeVideoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone.NewZoneVideoHolder
import vcc.mobilenewsreader.mutilappnews.auth_state_manager.AuthStateManager
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentHomeBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ClickTabMain
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.eventbus.EventUpdateBottom
import vcc.mobilenewsreader.mutilappnews.eventbus.PauseCatfish
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshBoxCoupon
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.eventbus.ShowRelationEvent
import vcc.mobilenewsreader.mutilappnews.eventbus.ToDiscovery
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemCategoryHeader
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickMenuUser
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.interface_event.RefreshPaidNewsHome
import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewestPost
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.RegisterVIP
import vcc.mobilenewsreader.mutilappnews.model.ads.video.RequestModelAdsVideo
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.home.HomeItem
import vcc.mobilenewsreader.mutilappnews.model.home.InfoZone
import vcc.mobilenewsreader.mutilappnews.model.home.LastestNewsResponse
import vcc.mobilenewsreader.mutilappnews.model.lastestnews.LastestNewsDe
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.model.video_analysis.VideoAnalysis
import vcc.mobilenewsreader.mutilappnews.model.views.DataTotalViews
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ClickButton
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ReadSapo
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.GsonUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.KCustomToast
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PopupWebViewCommon
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.utils.setThemeBlackAndWhite
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.utils.getVisibleHeightPercentage
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.car.CarFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazineFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.banner.BannerFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.CouponFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.infouser.WebViewInfoUtilsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.podcast.PodcastFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.search.SearchFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.category.VideoCategoryFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneFragment
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.VccAdsListener
import java.util.Locale

/**
 * Implements the presenter's HomeView together with the refresh, top bar, list click, scroll, user
 * menu and category header callbacks, so one instance receives both network results and user
 * input. The base class inflates FragmentHomeBinding and obtains the presenter from
 * createPresenter.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeManager.HomeView, HomePresenterImpl>(FragmentHomeBinding::inflate), HomeManager.HomeView, SwipeRefreshLayout.OnRefreshListener, OnClickCustomTopBar, OnClickHomeListener, OnScrollRecyclerview, OnClickMenuUser, OnClickItemCategoryHeader {
    /**
     * Assigned in bindView; until then every ?. call through it does nothing, so reads made before
     * bindView fall through to their else paths.
     */
    private var prefsUtil: PrefsUtil? = null

    /**
     * Taken from the config's ads object in bindView. It supplies the VIP register link and the
     * four user-menu web links; while it is null those taps do nothing.
     */
    private var registerVIP: RegisterVIP? = null
    /**
     * Latest payload from getListHomeSuccess. getNewestListSuccess only merges newest posts into
     * it when it is already set, and onClickNewsNld reads its latest-news count.
     */
    private var homeItem: HomeItem? = null

    /**
     * Built by the first successful home or newest-list callback and refreshed in place after
     * that. Most event handlers return early while it is null, so they have no effect before the
     * first load.
     */
    private var homeAdapter: HomeAdapter? = null

    /**
     * Created only once, from the first payload that has a categories box; later payloads do not
     * replace the category strip.
     */
    private var categoryHeaderAdapter: CategoryAdapter? = null
    private var trendAdapter: TrendAdapter? = null
    /**
     * Bottom sheet built on each onClick2TopBar; getLastestNewsDeSuccess fills or extends it
     * according to pageNews.
     */
    private var bottomNewsNLD: NewsBottomFragment? = null

    /**
     * Key under which this screen registers its VccAds listener, view setup, request and disable
     * calls; it is also passed to HomeAdapter twice.
     */
    private var tagName: String = HomeFragment::class.java.simpleName
    private var vccAds: VccAds? = null
    private var onScroll: CommonUtils.MyScroll? = null
    private var onTouch: CommonUtils.MyTouch? = null
    /**
     * Adapter position of the last latest-news item opened, or -1 when none is pending. The
     * ShowRelationEvent handler consumes it and resets it to -1.
     */
    private var positionClickNow = -1

    private var readSapoHandler = Handler(Looper.getMainLooper())

    /**
     * Passed to HomeAdapter as its ad request id.
     */
    private var requestIdAds: String? = "1"


    /**
     * Loader from the most recent relation-tag tap. Only one is held, so a newer tap replaces it,
     * and all three relation result callbacks deliver to whichever is current.
     */
    private var onLoadingRelationTagOnItem: OnLoadRelationNews? = null

    /**
     * Start time in milliseconds of the current read-time interval. It is reset on resume, on each
     * snap, on the resume-video event and whenever a read-time log is pushed.
     */
    private var durationDelay = System.currentTimeMillis()

    /**
     * Position most recently sent as a read-time log; pushLog14Relation refuses to send the same
     * position twice in a row.
     */
    private var indexCheckPause = -1

    /**
     * Furthest position reached by snapping; it only ever moves forward in onScrolled, and its
     * read time is what gets logged.
     */
    private var lastIndexLog14 = 0

    /**
     * Page of the latest-news sheet: 1 makes the response replace the sheet's content, anything
     * higher appends to it.
     */
    private var pageNews = 1
    private var indexScrollPage = 0
    private var playerController: PlayerController? = null

    private var authService: AuthorizationService? = null
    private var stateManager: AuthStateManager? = null
    /**
     * Sent as a string request id in adRequest and adDisable.
     */
    private var requestAdsId = 1
    /**
     * Adapter position the snap listener last reported as current. Ad video responses look the
     * holder up here when they arrive, so a response that lands after the user scrolls targets the
     * new item.
     */
    private var positionCurrent = 0
    /**
     * Parsed in bindView and read for the logo, gift flag and tooltip; several other methods parse
     * the config again instead of using this field.
     */
    private var configResponse: ConfigResponse? = null
    var zoneId: String = ""
    /**
     * True only while the ad SDK reports the catfish state as exactly "EXPAND"; the PauseCatfish
     * event disables the ad only in that case.
     */
    private var sttCatfish = false
    /**
     * Number of retries made after a failed paid-news check; when it reaches 2 the next failure
     * shows a toast instead of retrying.
     */
    private var countFail = 0
    private var initSdkDone = false

    /**
     * Runs 200 ms later on the main thread. Only when the main fragment is on screen and the event
     * is for tab 0 does it restart the read-time clock and ask the holder at positionCurrent to
     * set up its ad video. Each of the four video holder types is tested in turn, and a holder of
     * any other type is left alone. Exceptions are printed and swallowed.
     */
    @Subscribe
    fun onEvent(resumePlayVideo: ResumePlayVideo) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (homeAdapter == null) return@postDelayed
                val holder = bindingOrNull?.rclTimeline?.findViewHolderForAdapterPosition(positionCurrent)
                if (navigationManager?.currentFragment is MainFragment && resumePlayVideo.posTab == 0) {
                    durationDelay = System.currentTimeMillis()
                    if (holder is HomeVideoHolder) {
                        holder.setupAdsVideo(positionCurrent)
                    } else if (holder is HomePlusVideoHolder) {
                        holder.setupAdsVideo(positionCurrent)
                    } else if (holder is NewZoneVideoHolder) {
                        holder.setupAdsVideo(positionCurrent)
                    } else if (holder is HomeEmbedVideoHolder) {
                        holder.setupAdsVideo(positionCurrent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 200)
    }

    /**
     * Handles a re-tap on tab 0 after 200 ms. If the first item is current it shows the spinner
     * and reloads only the home list, without the latest-news total that onRefresh also requests;
     * otherwise, when the list is visible, it smooth-scrolls back to the top.
     */
    @Subscribe
    fun onEvent(clickTabMain: ClickTabMain) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (bindingOrNull?.rclTimeline == null || homeAdapter == null)
                    return@postDelayed
                if (clickTabMain.posTab == 0) {
                    if (CommonUtils.getCurrentItem(bindingOrNull?.rclTimeline) == 0) {
                        bindingOrNull?.swipeHome?.isRefreshing = true

                        mvpPresenter?.getListHome(PostEntity())
                    } else if (bindingOrNull?.rclTimeline?.visibility == View.VISIBLE)
                        bindingOrNull?.rclTimeline?.smoothScrollToPosition(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 200)

    }

    /**
     * Two timed steps use positionClickNow: at 500 ms the StandardNewsHolder at that layout
     * position opens its relation block, and at 700 ms the list scrolls there and the position is
     * cleared to -1. The clearing has to come last, because the 500 ms step returns early on -1.
     * The holder is looked up by layout position, so a holder that is off screen by then is not
     * found and no relation is shown.
     */
    @Subscribe
    fun onEvent(showRelationEvent: ShowRelationEvent) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (bindingOrNull?.rclTimeline == null || homeAdapter == null || positionClickNow == -1)
                    return@postDelayed
                val holder = bindingOrNull?.rclTimeline?.findViewHolderForLayoutPosition(positionClickNow)
                if (holder is StandardNewsHolder) {
                    holder.autoShowRelation()
                }
            }, 500)
            Handler(Looper.getMainLooper()).postDelayed({

                if (bindingOrNull?.rclTimeline == null || homeAdapter == null || positionClickNow == -1)
                    return@postDelayed
                bindingOrNull?.rclTimeline?.smoothScrollToPosition(positionClickNow)
                positionClickNow = -1
            }, 700)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the post by news id on the UI thread; the event can be delivered on the poster's
     * thread, hence the runOnUiThread hop.
     */
    @Subscribe
    fun onEvent(event: DeletePost) {
        try {
            if (bindingOrNull?.rclTimeline == null || homeAdapter == null)
                return
            getBaseActivity()?.runOnUiThread {
                homeAdapter?.deletePost(event.newsId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The ad slot argument is an empty string, so the disable targets this screen's tag and
     * request id only.
     */
    @Subscribe
    fun onEvent(event: PauseCatfish) {
        LogUtils.e("HomeFragment event bus paucatfish: tag $tagName--- requestid: $requestAdsId--- adslot: ")
        if (sttCatfish)
            vccAds?.adDisable(tagName, requestAdsId.toString(), "")
    }

    /**
     * Recomputes the coupon icon 300 ms after the event, using the login and storage-id prefs as
     * they stand at that moment.
     */
    @Subscribe
    fun onEvent(refreshBoxCoupon: RefreshBoxCoupon) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                hideShowCoupon()
            }, 300)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Sent after a paid-news or login change: reloads the list and redraws the avatar and the VIP
     * expiry bar from the stored expiry and current dates.
     */
    @Subscribe
    fun onEvent(isRefresh: RefreshPaidNewsHome) {
        onRefresh()
        setAvtHeader()
        setTimeExpire(
            prefsUtil?.getPref(AppConstants.KeySharePreferences.EXPIRED_DATE, ""), prefsUtil?.getPref(
                AppConstants.KeySharePreferences.DATE_NOW, ""
            )
        )
    }

    /**
     * EventBus throws when the same subscriber is registered twice, so the isRegistered check
     * keeps repeated starts harmless; onStop unregisters, which limits delivery to the started
     * state.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the video ad request for the item being played and hands it to the presenter, whose
     * reply arrives in getAdsVideoSuccess or getAdsVideoFail. An empty or null tag falls back to
     * "5". The zone id set here must match the one getAdsVideoSuccess filters on, or every reply
     * is dropped. Any exception, including requireActivity on a detached fragment, is printed and
     * the request is skipped.
     */
    override fun onLoadAdsVideoHome(adsVideo: String?, url: String?, tagAds: String?) {
        try {
            val platform = requireActivity().packageName
            val deviceId = PrefsUtil.getInstance(requireActivity()).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
            val ifas = AppConstants.ifads
            val did = CommonUtils.getDeviceId(requireActivity())
            val user = AppConstants.BANNER_ID
            val newLink = RequestModelAdsVideo().getlinkVideo(url)
            var tagAdsDyn = tagAds
            if (CommonUtils.isNullOrEmpty(tagAdsDyn))
                tagAdsDyn = "5"
            val modelRequest = RequestModelAdsVideo(
                zone_id = "2016082",
                plat_form = platform,
                device_id = deviceId,
                ifas = ifas,
                did = did,
                width = 640,
                height = 320,
                url = newLink,
                channel = "tabhome",
                user = user,
                tag = tagAdsDyn,
                maxduration = 1,
                source = "1"
            )
            mvpPresenter?.getAdsVideo(modelRequest.getMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initArguments() {

    }


    override fun onClickAvt() {
        TODO("Not yet implemented")
    }


    /**
     * Restarting durationDelay keeps the time spent away from the screen out of the next read-time
     * log; ad videos resume only when the main fragment is current.
     */
    override fun onResume() {
        super.onResume()
        durationDelay = System.currentTimeMillis()
        if (navigationManager?.currentFragment is MainFragment) {
            resumeAdsVideo()
        }
    }

    /**
     * Logs the read time first, while durationDelay still marks the start of the interval, then
     * pauses every visible SDK ad video.
     */
    override fun onPause() {
        super.onPause()
        pushLog14WhenChangeTab()
        pauseAdsVideo()
    }

    fun hideMenuUser() {
        bindingOrNull?.layoutCustomMenuUser?.visibility = View.GONE
    }

    /**
     * Same effect as hideMenuUser; it serves as the top-bar listener's hook.
     */
    override fun onHideTopOptions() {
        bindingOrNull?.layoutCustomMenuUser?.visibility = View.GONE
    }

    override fun onStartScroll(position: Int) {
    }

    /**
     * Called by SnapCenterListener with the adapter position that snapped to centre. It refreshes
     * the ad slots, logs read time when moving forward, and hands video playback to the new
     * current item.
     */
    override fun onScrolled(position: Int) {
        val mainFragment = navigationManager?.currentFragment
        // Ignored unless the main fragment is on screen and its pager is on page 0, so scrolling
        // while another tab is active neither logs nor touches video.
        if (mainFragment !is MainFragment || mainFragment.getCurrentViewPager() != 0)
            return
        LogUtils.d("HomeFragment  onScrolled position $position")
        addAds()
        dectectHolderAds()
        // Elapsed milliseconds since the last event, later sent as whole seconds: 4,500 ms becomes
        // 4 s, which passes the 3 s minimum in pushLog14Relation, while 2,900 ms becomes 2 s and
        // is dropped.
        val timeView = ((System.currentTimeMillis() - durationDelay)).toInt()
        durationDelay = System.currentTimeMillis()
        // Only forward movement logs, and the position logged is the item being left. Scrolling
        // back neither logs nor lowers lastIndexLog14.
        if (lastIndexLog14 < position) {
            pushLog14Relation(lastIndexLog14, timeView / 1000)
            lastIndexLog14 = position
        }
        // Snapping to the same position again changes nothing in playback.
        if (positionCurrent != position) {
            positionCurrent = position
            val holder = bindingOrNull?.rclTimeline?.findViewHolderForAdapterPosition(positionCurrent)
            if (holder is HomeVideoHolder) {
                holder.setupAdsVideo(positionCurrent)
            } else if (holder is HomePlusVideoHolder) {
                holder.setupAdsVideo(positionCurrent)
            } else if (holder is NewZoneVideoHolder) {
                holder.setupAdsVideo(positionCurrent)
            } else if (holder is HomeEmbedVideoHolder) {
                holder.setupAdsVideo(positionCurrent)
            } else {
                // A non-video item is current. The player is paused unless this is the
                // second-to-last item, in which case the last item gets a chance to start. For
                // example, with 30 items, landing on 28 looks at holder 29.
                LogUtils.d("HomeFragment  onScrolled else position $position")
                homeAdapter?.dataList?.let {
                    if (position != it.size - 2) {
                        LogUtils.d("HomeFragment  onScrolled pause position $position")
                        playerController?.pause()
                    } else if (position == it.size - 2) {
                        // If the following holder is a plus or embed video and nothing is playing,
                        // positionCurrent moves one ahead so the ad callbacks that follow set up
                        // that last item.
                        val holderPlus =
                            bindingOrNull?.rclTimeline?.findViewHolderForAdapterPosition(position + 1)
                        if (holderPlus is HomePlusVideoHolder && playerController?.isPlaying() != true) {
                            positionCurrent = position + 1
                            LogUtils.d("HomeFragment  onScrolled HomePlusVideoHolder positionCurrent $positionCurrent")
                            holderPlus.setupAdsVideo(positionCurrent)
                        } else if (holderPlus is HomeEmbedVideoHolder && playerController?.isPlaying() != true) {
                            positionCurrent = position + 1
                            holderPlus.setupAdsVideo(positionCurrent)
                        }
                    }
                }
            }
        }

    }

    /**
     * Uses the first fully visible item. At 0 it refreshes, at 1 to 20 it smooth-scrolls to the
     * top, and beyond that it jumps instantly. For example, at position 35 it jumps so the user
     * does not watch a long animation. It does nothing before the adapter exists.
     */
    fun tapIconHome() {
        if (bindingOrNull?.rclTimeline != null && homeAdapter != null) {
            val positionHeader = (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            if (positionHeader == 0) {
                onRefresh()
            } else if (positionHeader <= 20) {
                bindingOrNull?.rclTimeline?.smoothScrollToPosition(0)
            } else {
                bindingOrNull?.rclTimeline?.scrollToPosition(0)
            }
        }

    }

    /**
     * Opens the coupon screen added on top of the current one, guarded by the click throttle and
     * the network check.
     */
    override fun onclickCoupon() {
        if ("nld".lowercase(Locale.ROOT) == "nld" && ViewUtils.getInstance().canClick() && checkNetwork()) {
            val couponFragment = CouponFragment()
            navigationManager?.openFragment(couponFragment, true, NavigationManager.LayoutType.ADD, true)
        }
    }

    /**
     * The fragment itself is passed as the view, so every success and fail callback below is
     * invoked on this instance.
     */
    override fun createPresenter(): HomePresenterImpl = HomePresenterImpl(
        getRetrofitNew(),
        getRetrofitAds(),
        this,
        getRetrofitCar(),
        getRetrofitRelation(),
        getRetrofitInfoUser(),
        getRetrofitBase(),
        getRetrofitAnalysis()
    )

    override fun initView() {

        bindView()
    }

    /**
     * Builds the dialog list with the parent zone at index 0 followed by its children. The tapped
     * index goes to ZoneFragment as categoryPos while the id and name are always the parent's, so
     * index 0 opens the parent's own category. When the child list is null the dialog gets no
     * items.
     */
    override fun getChildZoneCategorySuccess(childZoneRespone: ChildZoneRespone) {
        val childZone = childZoneRespone.childZone
        if (childZone != null) {
            val lstChildZone = childZone.lstChildZone?.toMutableList()
            if (lstChildZone != null) {
                childZone.zoneInfo?.let { lstChildZone.add(0, it) }
            }
            AlertDialog.Builder(requireContext())
                .setItems(lstChildZone?.map { it.name }
                    ?.toTypedArray()) { _, which ->
                    navigationManager?.openFragment(
                        ZoneFragment.newInstance(
                            childZone.zoneInfo?.id.toString(),
                            childZone.zoneInfo?.name.toString(),
                            categoryPos = which
                        ),
                        true,
                        NavigationManager.LayoutType.ADD,
                        true
                    )
                }
                .create().show()
        }
    }

    override fun getChildZoneCategoryFail() {

    }


    /**
     * Logs the pending read time and disposes the AuthorizationService before super runs, while
     * the fragment's state is still usable.
     */
    override fun onDestroy() {
        pushLog14WhenChangeTab()
        authService?.dispose()
        authService = null
        super.onDestroy()
    }

    /**
     * Only a positive total updates the badge; zero or a negative value leaves the previous number
     * in place.
     */
    override fun getLastestNewsTotalSuccess(model: LastestNewsResponse?) {
        if (model == null) return
        try {
            LogUtils.d("getLastestNewsTotalSuccess  $model")
            if (model.total > 0)
                bindingOrNull?.layoutTopBar?.updateNumber(model.total)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun getTotalViewsSuccess(views: ArrayList<DataTotalViews>) {
        homeAdapter?.updateTotalViews(views)
    }

    override fun getVideoAnalysisSuccess(views: ArrayList<VideoAnalysis>) {
        homeAdapter?.updateVideoAnalysis(views)
    }

    override fun getLastestNewsTotalFail() {
    }

    /**
     * Shows the spinner and shimmer at once and sends the list and total requests 500 ms later.
     * The requests are skipped if the fragment has no parent fragment by then, leaving the spinner
     * running until something else stops it.
     */
    override fun onRefresh() {
        try {
            bindingOrNull?.swipeHome?.isRefreshing = true
            showCache()
            indexScrollPage = 0
            Handler(Looper.getMainLooper()).postDelayed({
                if (parentFragment == null)
                    return@postDelayed

                mvpPresenter?.getListHome(PostEntity())
                mvpPresenter?.getLastestNewsTotal(PostEntity())
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses ad video before the click gate, so even a rejected tap pauses it. It then stores the
     * position for the ShowRelationEvent handler, logs the read time of the item being left, and
     * records the list position on the item before opening it.
     */
    override fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean) {
        try {
            pauseAdsVideo()
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            )
                return
            positionClickNow = position
            pushLog14WhenChangeTab()
            latestNew.positionLog2 = position
            onClickNews(
                latestNew, OptParDetailNews(
                    AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    "10001", isSendLog2 = isSendLog2
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the list and hides the retry text. The categories box is saved as JSON only while the
     * pref does not exist yet, so later payloads never overwrite the first one saved.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun getListHomeSuccess(item: HomeItem) {
        bindingOrNull?.rclTimeline?.show()
        bindingOrNull?.tvTryAgain?.hide()
        if (!PrefsUtil.getInstance(getBaseActivity()).checkPrefExits(AppConstants.KeySharePreferences.ZONE_CATEGORY)) {
            PrefsUtil.getInstance(getBaseActivity()).savePref(
                AppConstants.KeySharePreferences.ZONE_CATEGORY,
                Gson().toJson(item.categoriesBox)
            )
        }
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
        }
        // Creates the adapter on the first success and only refreshes it afterwards, which keeps
        // the RecyclerView's adapter instance and scroll position stable across reloads.
        homeItem = item
        bindingOrNull?.swipeHome?.isRefreshing = false
        val adapter = homeAdapter
        if (adapter == null) {
            homeAdapter = HomeAdapter(
                requireContext(), item, this,
                playerController, tagName, requestIdAds, tagName, navigationManager
            )
            bindingOrNull?.rclTimeline?.adapter = homeAdapter
        } else {
            adapter.refreshHomeModel(item)
        }

        // The category strip is set up only the first time a payload carries a categories box.
        val categoriesBox = item.categoriesBox
        if (categoriesBox != null && categoryHeaderAdapter == null) {
            categoryHeaderAdapter = CategoryAdapter(categoriesBox.data, this)
            bindingOrNull?.rcvCategoryHeaderHome?.adapter = categoryHeaderAdapter
            categoryHeaderAdapter?.notifyDataSetChanged()
        }


        // hiddenCache stops the shimmer after its own delay, so the skeleton stays visible briefly
        // after the data is bound.
        hiddenCache()
        if ("nld".equals("autopro", ignoreCase = true))
            mvpPresenter?.getListCar(
                PostEntity(
                    AppConstants.CAR_APP_ID,
                    AppConstants.CAR_SECRET_KEY
                )
            )
    }

    /**
     * Swaps the list for the retry text, whose click listener set in bindView calls onRefresh.
     */
    override fun getListHomeFail() {
        hiddenCache()
        bindingOrNull?.tvTryAgain?.show()
        bindingOrNull?.rclTimeline?.hide()
        bindingOrNull?.swipeHome?.isRefreshing = false
    }


    /**
     * Merges the newest posts into the existing home payload and does nothing while there is none.
     * On an existing adapter it flags ads for reload and re-binds only the header ad row.
     */
    override fun getNewestListSuccess(newestPost: NewestPost) {
        homeItem?.let { item ->
            bindingOrNull?.swipeHome?.isRefreshing = false
            item.newestPost = newestPost
            val adapter = homeAdapter
            if (adapter == null) {
                homeAdapter = HomeAdapter(
                    requireContext(),
                    item,
                    this,
                    playerController,
                    tagName,
                    requestIdAds,
                    tagName,
                    navigationManager
                )
                bindingOrNull?.rclTimeline?.adapter = homeAdapter
            } else {
                adapter.refreshHomeModel(item)
                val adsHeader = adapter.adsHeaderPosition
                adapter.isReloadAds = true
                adapter.notifyItemChanged(adsHeader)
            }
        }

        hiddenCache()
        if ("nld".equals("autopro", ignoreCase = true))
            mvpPresenter?.getListCar(
                PostEntity(
                    AppConstants.CAR_APP_ID,
                    AppConstants.CAR_SECRET_KEY
                )
            )
    }

    override fun getNewestListFail() {

    }

    /**
     * pageNews is 1 for the first request from onClick2TopBar, so that response replaces the
     * sheet's list; later pages are appended. A null response or null news list leaves the sheet
     * unchanged.
     */
    override fun getLastestNewsDeSuccess(data: LastestNewsDe?) {
        if (pageNews == 1) {
            data?.news?.let {
                bottomNewsNLD?.setData(it)
            }
        } else {
            data?.news?.let {
                bottomNewsNLD?.loadData(it)
            }
        }

    }


    /**
     * Builds a new sheet each time. An item tap opens the news and dismisses the sheet. A
     * load-more request for page n asks for page n + 1; for example, the sheet reporting page 1
     * fetches page 2. pageNews is reset to 1 before the first request so its response replaces any
     * previous content.
     */
    override fun onClick2TopBar() {
        if ("nld".lowercase(Locale.ROOT) == "nld" && ViewUtils.getInstance().canClick() && checkNetwork()) {
            hideMenuUser()
            bottomNewsNLD = NewsBottomFragment(
                { dataNews ->
                    onClickNews(
                        dataNews,
                        OptParDetailNews(AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, "10004")
                    )
                    bottomNewsNLD?.dismiss()
                },
                { page ->
                    pageNews = page + 1
                    mvpPresenter?.getLastestNewsDe(PostEntity().apply { page_index = pageNews })
                }
            )
            pageNews = 1
            bottomNewsNLD?.show(childFragmentManager, null)
            mvpPresenter?.getLastestNewsDe(PostEntity().apply { page_index = pageNews })
        }
    }

    override fun getListCarFail() {

    }

    /**
     * Car data is passed on only when the response reports success and carries a data list.
     */
    override fun getListCarSuccess(listCar: ListCar?) {
        if (listCar?.success != true)
            return
        listCar.data?.let { homeAdapter?.setListCar(it) }
    }

    /**
     * Ignores the tapped video and position and always opens the video category screen with index
     * 0.
     */
    override fun onClickItemVideo(video: VideoData?, position: Int) {
        try {
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return

            navigationManager?.openFragment(
                VideoCategoryFragment.newInstance(0),
                true,
                NavigationManager.LayoutType.ADD,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the zone of a paid-news box. The id is converted to Int and back to a string, and a
     * null id opens nothing. The third argument is true only for an empty name; a null name gives
     * false.
     */
    override fun onClickOpenZonePaidNews(infoZone: InfoZone) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            infoZone.id?.toInt()?.let { idZone ->
                navigationManager?.openFragment(
                    ZoneFragment.newInstance(
                        idZone.toString(),
                        infoZone.name ?: "",
                        infoZone.name?.lowercase(Locale.ROOT).equals("", ignoreCase = true)
                    ),
                    true,
                    NavigationManager.LayoutType.ADD,
                    true
                )
            }
        }
    }

    /**
     * Opens the full-screen player as a dialog fragment, passing the video id as a string with the
     * list position.
     */
    override fun onClickFullVideo(videoId: Long, position: Int) {
        try {
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return

            navigationManager?.openDialogFragment(
                FullVideoFragment.newInstance(
                    videoId.toString(),
                    0,
                    position, "10001"
                ),
                true,
                NavigationManager.LayoutType.ADD
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClickToYoutube() {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            goToYoutube()
        }
    }

    /**
     * A podcast with a null url opens nothing.
     */
    override fun onClickPodcast(data: Data, position: Int) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            data.url?.let { urlPodcast ->
                navigationManager?.openFragment(
                    PodcastFragment.newInstance(urlPodcast),
                    true,
                    NavigationManager.LayoutType.ADD,
                    true
                )
            }
        }
    }

    /**
     * Passes the tapped company together with a JSON array of every non-null company in the
     * adapter's car list, so the car screen can offer all of them.
     */
    override fun onClickFindCarCost(data: vcc.mobilenewsreader.mutilappnews.model.car.Data?) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            navigationManager?.openFragment(
                CarFragment.newInstance(
                    data?.company,
                    Gson().toJson(homeAdapter?.listDataCar?.mapNotNull { it.company })
                ),
                true,
                NavigationManager.LayoutType.ADD,
                true
            )
        }

    }

    /**
     * Silently ignored when the url is null.
     */
    override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {
        if (ViewUtils.getInstance().canClick() && checkNetwork() && urlPodCast != null) {
            navigationManager?.openFragment(
                PodcastFragment.newInstance(urlPodCast),
                true,
                NavigationManager.LayoutType.ADD,
                true
            )
        }
    }

    /**
     * Opens the ad link in a browser; exceptions are printed and swallowed.
     */
    override fun onClickAds(linkAds: String) {
        try {
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return
            openBrowser(linkAds, requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One-time wiring of the screen, called from initView. It sets up auth, prefs, config, list
     * managers, listeners and the loading state, then starts the first requests.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindView() {
        LogUtils.d("HomeFragment => requestAds => bindView")
        // Any earlier AuthorizationService is disposed before a new one is made, so calling this
        // again does not leave the old one undisposed.
        stateManager = AuthStateManager.getInstance(requireActivity())
        authService?.dispose()
        authService = AuthorizationService(requireActivity())

        prefsUtil = PrefsUtil.getInstance(getBaseActivity())
        playerController = PlayerController.getInstance(getBaseActivity())
        DeviceUtil.getInstance().setupPaddingViewPager(getBaseActivity())
        configResponse = ConfigResponse.getResponseFromJson(requireContext())
        registerVIP = configResponse?.mObjectAds?.registerVip
        // The retry text reloads and hides itself; getListHomeFail shows it again if the reload
        // fails too.
        bindingOrNull?.tvTryAgain?.setOnClickListener {
            onRefresh()
            bindingOrNull?.tvTryAgain?.hide()
        }
        hideShowCoupon()

        // The list and ad helpers below cast this layout manager to LinearLayoutManager to read
        // the visible range.
        bindingOrNull?.rclTimeline?.layoutManager =
            MyUtil.getInstance().getLayoutVertical(getBaseActivity())
        bindingOrNull?.rclTimeline?.setHasFixedSize(true)
        bindingOrNull?.rclTimeline?.setItemViewCacheSize(20)
        val layoutManagerHeader = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bindingOrNull?.rcvCategoryHeaderHome?.layoutManager = layoutManagerHeader

        // The snap listener reports to this fragment's onScrolled, which drives logging, ad slots
        // and video playback; isSmoothScroll is set false on the listener here.
        val scrollListener = SnapCenterListener()
        scrollListener.isSmoothScroll = false
        scrollListener.setOnScrollRecyclerview(this)
        bindingOrNull?.rclTimeline?.addOnScrollListener(scrollListener)
        bindingOrNull?.swipeHome?.setOnRefreshListener(this)

        // The spinner and shimmer stay on until the first list response arrives.
        bindingOrNull?.swipeHome?.isRefreshing = true
        showCache()

        // Scroll and touch listeners shared with the ad SDK view setup in requestAds; here they
        // are also attached to the ad holder at positionCurrent when that holder is an SDK ad.
        onScroll = CommonUtils.MyScroll()
        onTouch = CommonUtils.MyTouch()
        val holder = bindingOrNull?.rclTimeline?.findViewHolderForAdapterPosition(positionCurrent)
        if (holder is AdsSdkHolder) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.viewAdsSdk)
                ?.setOnScrollChangeListener(onScroll)
            holder.itemView.findViewById<ConstraintLayout>(R.id.viewAdsSdk)
                ?.setOnTouchListener(onTouch)
        }


        mvpPresenter?.getListHome(PostEntity())
        mvpPresenter?.getLastestNewsTotal(PostEntity())
        showLogoNLD()

        // The flag is saved as false before the popup is shown, so the tooltip appears at most
        // once even if showing it fails.
        if (PrefsUtil.getInstance(getBaseActivity())
                .getPref(AppConstants.KeySharePreferences.FIRST_SHOW_TOOLTIP, true) == true
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                PrefsUtil.getInstance(getBaseActivity())
                    .savePref(AppConstants.KeySharePreferences.FIRST_SHOW_TOOLTIP, false)
                showPopUpWindow()
            }, 500)

        }

        bindHeader()
        // Keeps the user menu pinned under the collapsing toolbar: y is the toolbar height plus
        // the offset, which turns negative as it collapses. For example, height 200 with offset
        // -80 gives y = 120; with no binding it falls back to -1.
        bindingOrNull?.appbar?.addOnOffsetChangedListener { _, verticalOffset ->
            bindingOrNull?.layoutCustomMenuUser?.let {
                it.y = (bindingOrNull?.collapsingToolbarTrend?.height?.plus(verticalOffset) ?: -1).toFloat()

            }
        }
        bindingOrNull?.layoutTopBar?.visibility = View.VISIBLE
        bindingOrNull?.layoutTopBar?.setCallBack(this)
        initFloatingButton()
        // When the config asks for it, the app bar is switched to the black-and-white theme.
        ConfigResponse.getResponseFromJson(requireContext())?.let {
            if (it.mObjectAds?.isChangeTheme == true) {
                bindingOrNull?.appbar?.let { appbar ->
                    setThemeBlackAndWhite(appbar, requireContext())
                }
            }
        }
    }

    /**
     * Connects the logo, avatar and VIP bar taps and draws the avatar, paid header and expiry
     * state from the stored prefs.
     */
    private fun bindHeader() {
        bindingOrNull?.layoutCustomMenuUser?.setEventListener(this)
        setAvtHeader()
        showPaidHeader()
        bindingOrNull?.layoutTopBar?.imgLogoNlD?.setOnClickListener {
            tapIconHome()
            hideMenuUser()
        }
        bindingOrNull?.layoutTopBar?.frameAvt?.setOnClickListener {
            checkLogin()
        }

        bindingOrNull?.layoutTopBar?.imgAvt?.setOnClickListener {
            checkLogin()
        }

        bindingOrNull?.layoutExpireVip?.setOnClickListener {
            CommonUtils.openInBrowser(context, registerVIP?.registerVIP)
        }

        setTimeExpire(
            prefsUtil?.getPref(AppConstants.KeySharePreferences.EXPIRED_DATE, ""),
            prefsUtil?.getPref(AppConstants.KeySharePreferences.DATE_NOW, "")
        )
    }

    /**
     * Show the coupon icon only when gifts are enabled and the user has no storage id yet
     */
    private fun hideShowCoupon() {
        // Only the gift flag "1" can produce true, and then only for a user who is not logged in
        // or has storage id 0. A missing config or any other flag value passes false, the same as
        // for a logged-in user with a storage id.
        val config = ConfigResponse.getResponseFromJson(getBaseActivity())
        if (config != null && config.isGift.equals("1")) {
            if (PrefsUtil.getInstance(getBaseActivity())
                    .getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false) == true
                && PrefsUtil.getInstance(getBaseActivity())
                    .getPref(AppConstants.KeySharePreferences.STORAGE_ID, 0) != 0
            ) {
                bindingOrNull?.layoutTopBar?.hideShowCoupon(false)
            } else {
                bindingOrNull?.layoutTopBar?.hideShowCoupon(true)
            }
        } else {
            bindingOrNull?.layoutTopBar?.hideShowCoupon(false)
        }
    }

    override fun onClickHideView() {
        hideMenuUser()
    }

    override fun onClickReloadHome() {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            tapIconHome()

            playerController?.pause()

            tapIconHome()
        }
    }

    /**
     * Parses the config again on each call; the VIP bar is visible only when isShowPaidNews is
     * exactly true, so null hides it.
     */
    fun showPaidHeader() {
        val configRes = ConfigResponse.getResponseFromJson(requireContext())
        val obj = configRes?.mObjectAds
        bindingOrNull?.layoutExpireVip?.visibility =
            if (obj?.registerVip?.isShowPaidNews == true) View.VISIBLE else View.GONE

        LogUtils.d(
            "HomeFragment => showPaidHeader: isShowPaidNews ${
                obj?.registerVip?.isShowPaidNews
            }"
        )
    }

    /**
     * The media box switches the parent MainFragment's pager to page 2 without a network check.
     * Any other item requests its child zones, and the reply opens the picker dialog in
     * getChildZoneCategorySuccess.
     */
    override fun onClickItemDropwdown(data: Data, position: Int) {
        if (data.isBoxMedia()) {
            (parentFragment as MainFragment?)?.setPagerFm(2)
        } else if (checkNetwork()) {
            mvpPresenter?.getListChildZoneCategory(
                PostEntity(page_index = 1, zone_id = data.zoneId.toString())
            )
        }
    }

    /**
     * callback khi click vào category header
     */
    override fun onClickItemCategory(data: Data, position: Int) {
        // Taps are throttled, need the network and are tracked before routing by name, ignoring
        // case. "video" opens EmagazineFragment, "media" posts ToDiscovery for another screen to
        // handle, and anything else opens ZoneFragment. A zoneId of 0 falls back to the item id:
        // zoneId 0 with id 57 opens 57, while zoneId 12 opens 12. The last argument to
        // ZoneFragment is true only when the lowercased name matches the literal in the call.
        try {
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return
            Module.getInstance(getBaseActivity())
                .track(ClickButton("10001"))
            if (data.name.equals("video", ignoreCase = true)) {
                navigationManager?.openFragment(
                    EmagazineFragment.newInstance(
                        data.name,
                        (if (data.zoneId != null && data.zoneId!! == 0) data.id?.toInt() else data.zoneId) as Int,
                        1
                    ),
                    true,
                    NavigationManager.LayoutType.ADD,
                    true
                )
            } else if (data.name.equals("media", ignoreCase = true)) {
                EventBus.getDefault().post(ToDiscovery())
            } else {
                navigationManager?.openFragment(
                    ZoneFragment.newInstance(
                        (if (data.zoneId != null && data.zoneId!! == 0) data.id else data.zoneId).toString(),
                        data.name ?: "",
                        data.name?.lowercase(Locale.ROOT)
                            .equals("bảng giá xe", ignoreCase = true)
                    ),
                    true,
                    NavigationManager.LayoutType.ADD,
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClickItemCategoty(data: Data?, position: Int) {
        // Same routing as onClickItemCategory for a nullable item. With a null item the name
        // matches neither "video" nor "media", so ZoneFragment is opened with the string "null" as
        // id and an empty name.
        try {
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return
            Module.getInstance(getBaseActivity())
                .track(ClickButton("10001"))
            if (data?.name.equals("video", ignoreCase = true)) {
                navigationManager?.openFragment(
                    EmagazineFragment.newInstance(
                        data?.name,
                        (if (data?.zoneId != null && data?.zoneId!! == 0) data?.id?.toInt() else data?.zoneId) as Int,
                        1
                    ),
                    true,
                    NavigationManager.LayoutType.ADD,
                    true
                )
            } else if (data?.name.equals("media", ignoreCase = true)) {
                EventBus.getDefault().post(ToDiscovery())
            } else {
                navigationManager?.openFragment(
                    ZoneFragment.newInstance(
                        (if (data?.zoneId != null && data?.zoneId!! == 0) data?.id else data?.zoneId).toString(),
                        data?.name ?: "",
                        data?.name?.lowercase(Locale.ROOT)
                            .equals("bảng giá xe", ignoreCase = true)
                    ),
                    true,
                    NavigationManager.LayoutType.ADD,
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the latest-news list in mode 3, filtered by the tapped tag name.
     */
    override fun onClickItemMyCafeBiz(tagName: String) {
        if (ViewUtils.getInstance()
                .canClick() && checkNetwork()
        )
            navigationManager?.openFragment(
                LastestNewFragment.newInstance(3, tagName, ""),
                true,
                NavigationManager.LayoutType.ADD,
                true
            )
    }

    override fun onClickItemGame(data: Data) {
        if (ViewUtils.getInstance()
                .canClick() && checkNetwork()
        ) {
            if (data.downloadUrl?.startsWith("http://") == true || data.downloadUrl?.startsWith("https://") == true)
                openBrowser(data.downloadUrl, requireContext())
            else
                openBrowser("http://" + data.downloadUrl, requireContext())

        }
    }

    /**
     * The intent is limited to the YouTube app package. If no activity can handle it,
     * startActivity throws and the app's store page is opened instead.
     */
    private fun goToYoutube() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
            intent.setPackage("com.google.android.youtube")
            startActivity(intent)
        } catch (e: Exception) {
            NavigationManager.gotoGooglePlay(requireContext(), "com.google.android.youtube")
        }
    }

    /**
     * open the search screen
     */
    private fun gotoSearchNld() {
        // Hides the user menu first so it is not left open over the search screen, which starts
        // with an empty query.
        hideMenuUser()
        navigationManager?.openFragment(
            SearchFragment.newInstance(""), true, NavigationManager.LayoutType.ADD,
            true
        )
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Only lists with more than five latest news items can expand. The flag toggles and only the
     * latest-news row is re-bound.
     */
    override fun onClickNewsNld() {
        if ((homeItem?.lastestNews?.data?.size ?: 0) > 5) {
            homeAdapter?.let { it.isMore = !it.isMore!! }
            homeAdapter?.notifyItemChanged(AppConstants.KeyTypeHome.POS_LATEST_NEWS)
        }
    }

    private fun showLogoNLD() {
        // A non-empty config logo is loaded with Glide, with the bundled logo drawn if the load
        // fails; otherwise the bundled logo is set directly.
        if (!configResponse?.logo.isNullOrEmpty())
            bindingOrNull?.layoutTopBar?.viewLogo?.let { imgLogo ->
                Glide.with(requireContext())
                    .load(
                        configResponse?.logo
                    )
                    .error(R.drawable.logo_nld)
                    .into(imgLogo)
            } else if (bindingOrNull?.layoutTopBar?.viewLogo != null) {
            bindingOrNull?.layoutTopBar?.viewLogo?.setImageResource(R.drawable.logo_nld)
        }
    }

    /**
     * goto search fragment
     */
    override fun onClickTopBar() {
        // After the click gate, dispatches on the lowercased app key: "nld" opens search,
        // "autopro" opens YouTube, "afamily" opens a webview dialog, and other keys do nothing.
        if (!(ViewUtils.getInstance().canClick() && checkNetwork()))
            return
        when ("nld".lowercase(Locale.ROOT)) {
            "autopro" -> {
                goToYoutube()
            }
            "afamily" -> {
                PopupWebViewCommon.showDialog(
                    getBaseActivity(),
                    R.layout.dialog_webview_tarot
                )
            }
            "nld" -> {
                gotoSearchNld()
            }
            else -> {
            }
        }

    }

    override fun onClickIconHome() {
        tapIconHome()
    }

    override fun onClickLogout() {
        // Logout is handled by the hosting MainActivity; null when the host is not one.
        getMainActivity()?.endSession()
    }

    /**
     * Each user-menu entry opens its own link from the VIP config in an in-app webview; a null
     * config or null link means the tap does nothing. The next three handlers follow the same
     * pattern.
     */
    override fun onClickInfoUser() {
        registerVIP?.linkUserMenuHome?.infoUser?.let {
            navigationManager?.openFragment(
                WebViewInfoUtilsFragment.newInstance(it),
                true,
                NavigationManager.LayoutType.ADD, true
            )
        }
    }

    override fun onClickHistoryTrans() {
        registerVIP?.linkUserMenuHome?.historyTrans?.let {
            navigationManager?.openFragment(
                WebViewInfoUtilsFragment.newInstance(it),
                true,
                NavigationManager.LayoutType.ADD, true
            )
        }
    }

    override fun onClickOverview() {
        registerVIP?.linkUserMenuHome?.overview?.let {
            navigationManager?.openFragment(
                WebViewInfoUtilsFragment.newInstance(it),
                true,
                NavigationManager.LayoutType.ADD, true
            )
        }
    }

    override fun onClickManagerGift() {
        registerVIP?.linkUserMenuHome?.giftManager?.let {
            navigationManager?.openFragment(
                WebViewInfoUtilsFragment.newInstance(it),
                true,
                NavigationManager.LayoutType.ADD, true
            )
        }
    }

    /**
     * Only links starting with "http", which includes https, open the banner dialog; other values
     * are ignored.
     */
    override fun onClickBannerNLD(linkClickBanner: String?) {
        if (!linkClickBanner.isNullOrEmpty() && linkClickBanner.startsWith("http"))
            navigationManager?.openDialogFragment(
                BannerFragment.newInstance(linkClickBanner),
                true,
                NavigationManager.LayoutType.ADD
            )
    }

    /**
     * Logs a tag-click event with the item id and screen code "10001" after the click gate and
     * before opening the trend item.
     */
    override fun onClickItemTrend(data: Data) {
        try {
            LogUtils.d("HomeFragment onClickItemTrend: objectId ${data.objectId}--- objectType ${data.objectType}--- title ${data.title}")

            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return

            Module.getInstance(context).logItemTag(
                vcc.mobilenewsreader.mutilappnews.tracking.event.Data.Event.CLICK_TAG.id,
                1,
                data.id,
                "10001"
            )

            onClickTrendData(data, "10001")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a failed ad request, the video holder at positionCurrent is set up with an empty ad
     * string so its content can still load.
     */
    override fun getAdsVideoFail() {
        val holder = bindingOrNull?.rclTimeline?.findViewHolderForAdapterPosition(positionCurrent)
        if (holder is HomeVideoHolder) {
            holder.setupContentVideo(positionCurrent, "")
        } else if (holder is HomePlusVideoHolder) {
            holder.setupContentVideo(positionCurrent, "")
        } else if (holder is NewZoneVideoHolder) {
            holder.setupContentVideo(positionCurrent, "")
        } else if (holder is HomeEmbedVideoHolder) {
            holder.setupContentVideo(positionCurrent, "")
        }
    }

    /**
     * Keeps only the first ad whose zone id matches the one requested in onLoadAdsVideoHome. If
     * none matches it returns without touching any holder, unlike the fail path, and passes the ad
     * to the current holder as JSON.
     */
    override fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds) {
        val ads = responseVideoAds.data?.firstOrNull { it.zone_id?.toInt() == 2016082 }
            ?: return
        val holder = bindingOrNull?.rclTimeline?.findViewHolderForAdapterPosition(positionCurrent)
        if (holder is HomeVideoHolder) {
            holder.setupContentVideo(positionCurrent, GsonUtil.toJson(ads))
        } else if (holder is HomePlusVideoHolder) {
            holder.setupContentVideo(positionCurrent, GsonUtil.toJson(ads))
        } else if (holder is NewZoneVideoHolder) {
            holder.setupContentVideo(positionCurrent, GsonUtil.toJson(ads))
        } else if (holder is HomeEmbedVideoHolder) {
            holder.setupContentVideo(positionCurrent, GsonUtil.toJson(ads))
        }
    }

    /**
     * Clears the item's url before opening it natively as paid news; when the check returns no
     * data nothing is opened.
     */
    override fun getCheckPaidNewsSuccess(infoPaidNews: CheckPaidNews, data: Data) {
        LogUtils.d("getCheckPaidNewsSuccess $infoPaidNews: ")
        data.url = ""
        infoPaidNews.data?.let { showPaidNews ->
            onClickNews(
                data,
                OptParDetailNews(
                    AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    "10001",
                    isPaidNews = showPaidNews
                )
            )
        }
        LogUtils.d("onClickDialogPaidNews: Doc luon trong app")

    }

    /**
     * Retries the check with the stored token after asking for a token refresh. With countFail at
     * 0 or 1 it increments and retries, and once it reaches 2 the next failure shows the server
     * message as a toast. That allows two retries after the first failure.
     */
    override fun getCheckPaidNewsFail(msg: String, data: Data) {
        LogUtils.d("getCheckPaidNewsFail $msg ")
        if (countFail == 2) {
            getBaseActivity()?.runOnUiThread {
                KCustomToast.infoToast(
                    requireActivity(),
                    msg,
                    KCustomToast.GRAVITY_BOTTOM
                )
            }
        } else {
            countFail++
            getMainActivity()?.refreshAccessToken()
            prefsUtil?.getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
                ?.let { it1 -> checkPaidNews(it1, data) }
        }
    }

    private fun checkPaidNews(accessToken: String, data: Data) {
        mvpPresenter?.getCheckPaidNews(accessToken, data)
    }

    /**
     * Throttled but has no network check. Type 2 is the paid path: a logged-out user starts the
     * login flow and nothing opens; a logged-in user refreshes the token and the stored token is
     * sent to the paid-news check. Any other type opens the article directly with screen code
     * "10004". The read time is logged before either path.
     */
    override fun onClickItemNativeOther(data: Data, position: Int, type: Int) {
        if (!ViewUtils.getInstance()
                .canClick()
        )
            return
        try {
            pushLog14WhenChangeTab()
            data.positionLog2 = position
            if (type == 2) {
                if (prefsUtil?.getPref(
                        AppConstants.KeySharePreferences.LOGIN_SUCCESS,
                        false
                    ) == false
                ) {
                    getMainActivity()?.getAccesstoken()
                    return
                } else {
                    getMainActivity()?.refreshAccessToken()
                }
                prefsUtil?.getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
                    ?.let { it1 ->
                        checkPaidNews(it1, data)
                    }
            } else {
                onClickNews(
                    data,
                    OptParDetailNews(AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, "10004")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * callback khi click vào relation tag
     */
    override fun onClickRelationTagOnItem(
        data: Data,
        position: Int,
        onLoading: OnLoadRelationNews
    ) {
        // Stores the item's loader, then requests ten stream relation news for this device and
        // news id. An item without a newsId sends no request, and its loader is never called back.
        try {
            if (!ViewUtils.getInstance().canClick()
                || !checkNetwork()
            ) return
            onLoadingRelationTagOnItem = onLoading
            data.newsId?.let { newsId ->
                mvpPresenter?.getStreamRelationNews(
                    CommonUtils.getDeviceId(getBaseActivity()),
                    newsId,
                    10
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getRelationNewsFail() {
        // Delivers an empty list so the item's loading state still ends when the request fails.
        onLoadingRelationTagOnItem?.onLoadFinish(emptyList())
    }

    override fun getRelationNewsSuccess(model: RelationByTag) {
        model.news?.let {
            onLoadingRelationTagOnItem?.onLoadFinish(it)
        }
    }

    /**
     * Copies each recommended entry into a NewsRelation field by field, with algid turned into a
     * string. A null recommend list delivers nothing, while an empty one delivers an empty list.
     */
    override fun getStreamRelationNewsSuccess(newsRelation: NewsRelationData?) {
        val listNews = newsRelation?.recommend?.let {
            ArrayList<NewsRelation>(it.size).apply {
                for (index in it) {
                    NewsRelation().apply {
                        title = index.title
                        avatar = index.image
                        url = index.url
                        newsId = index.id
                        zoneName = index.categoryName
                        alg_id = index.algid.toString()
                        box = index.boxid
                        distributionDate = index.publishDate
                        type = index.type
                    }.let { dataNews -> add(dataNews) }
                }
            }
        }
        listNews?.let { onLoadingRelationTagOnItem?.onLoadFinish(it) }

    }

    /**
     * clear the ads listener of this screen
     */
    private fun refreshDataAds() {
        // Passing null as the listener for this tag detaches the handler built in vccAdsHandler.
        vccAds?.onVccAdsListener(
            tagName,
            null
        )
    }

    //request ads
    private fun requestAds() {
        // Does nothing unless the fragment is attached to a MainActivity. It registers the
        // listener first, then sets up the ad views with the shared scroll and touch listeners,
        // and only then sends the request for the home zone list under requestAdsId.
        LogUtils.d("HomeFragment => requestAds => activity $activity --- activity is Main ${activity is MainActivity}")
        if (activity == null || (activity is MainActivity).not())
            return
        vccAds = VccAds.getInstance()
        vccAds?.onVccAdsListener(
            tagName,
            vccAdsHandler()
        )

        vccAds?.adSetupView(
            tagName,
            bindingOrNull?.rltContent,
            onScroll,
            onTouch,
            bindingOrNull?.rltContent
        )
        vccAds?.adRequest(
            tagName,
            requestAdsId.toString(),
            vcc.mobilenewsreader.libs.AppConstants.LIST_ZONE_ID_HOME,
            "1",
            "https://app.news.example/home",
            "/home/",
            "0"
        )
    }

    /**
     * Only catfishState does work; the other callbacks are empty or defer to the interface
     * defaults.
     */
    private fun vccAdsHandler(): VccAdsListener {
        return object : VccAdsListener {
            override fun adRequestSuccess(
                tag: String,
                request: String,
                adId: String,
                adType: String
            ) {
            }

            override fun adRequestFail(
                tag: String,
                request: String,
                adId: String,
                mes: String
            ) {
            }

            override fun initPrepare() {}
            override fun initSuccess() {
                LogUtils.d(
                    "ADSV2 initSuccess home"
                )
            }

            override fun closeAd(tag: String, requestId: String, adId: String) {
                super.closeAd(tag, requestId, adId)
            }

            override fun requestComplete(requestKey: String?) {
                super.requestComplete(requestKey)
            }

            //true: is expand,
            override fun catfishState(state: String?) {
                super.catfishState(state)
                // Any state other than exactly "EXPAND", including null, marks the catfish as not
                // expanded; while the main fragment is current the state is also forwarded to the
                // bottom bar as EventUpdateBottom.
                sttCatfish = state == "EXPAND"
                if (navigationManager?.currentFragment is MainFragment)
                    EventBus.getDefault().post(state?.let { EventUpdateBottom(it) })
            }

            override fun sdkActiveState(state: String?) {
                super.sdkActiveState(state)
            }

            override fun adStorePrepared() {
            }
        }
    }

    /**
     * Walks the visible range and plays or pauses each SDK ad video by how much of it is on
     * screen. A position without a holder ends the whole scan, so items below it are not checked.
     */
    private fun dectectHolderAds() {
        if (bindingOrNull?.rclTimeline == null) return
        val listViewVisible =
            (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val listViewItemBottom =
            (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        for (i in listViewVisible..listViewItemBottom) {
            val viewHolderTmp = bindingOrNull?.rclTimeline?.findViewHolderForLayoutPosition(i) ?: return
            viewHolderTmp.let {
                if (it is AdsSdkHolder && viewHolderTmp is AdsSdkHolder) {
                    val componetPec: Double? =
                        bindingOrNull?.rclTimeline?.let { rclTimeline ->
                            getVisibleHeightPercentage(
                                rclTimeline,
                                i
                            )
                        }
                    // play the ad video only when more than 70% of it is visible
                    if (componetPec != null) {
                        // Strictly above 70: an ad 75% visible plays, one exactly 70% visible is
                        // paused.
                        if (componetPec > 70) {
                            it.playVideoAds()
                        } else it.pauseVideoAds()
                    }

                }
            }
        }
    }

    /**
     * Walks the visible range and hides any SDK ad slot whose measured height is zero or less,
     * together with its divider, while showing the others.
     */
    private fun addAds() {
        try {
            val listViewVisible =
                (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
            val listViewItemBottom =
                (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            for (i in listViewVisible..listViewItemBottom) {
                val viewHolderTmp = bindingOrNull?.rclTimeline?.findViewHolderForLayoutPosition(i)
                if (viewHolderTmp is AdsSdkHolder && viewHolderTmp.viewAdsSdk != null) {
                    if (viewHolderTmp.measureViewHeight() <= 0) {
                        viewHolderTmp.viewAdsSdk?.hide()
                        viewHolderTmp.hideLine()
                    } else {
                        // An ad holder with this slot ends the whole loop, so neither it nor the
                        // holders after it are changed on this pass.
                        if (viewHolderTmp.adsSlot == "2020293" || viewHolderTmp.adsSlot == "2020293")
                            return
                        viewHolderTmp.viewAdsSdk?.show()
                        viewHolderTmp.showLine()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Pauses every SDK ad video in the visible range, whatever its visible share.
     */
    private fun pauseAdsVideo() {
        if (bindingOrNull?.rclTimeline == null) return
        val listViewVisible =
            (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val listViewItemBottom =
            (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        for (i in listViewVisible..listViewItemBottom) {
            val viewHolderTmp = bindingOrNull?.rclTimeline?.findViewHolderForLayoutPosition(i)
            if (viewHolderTmp is AdsSdkHolder) {
                viewHolderTmp.pauseVideoAds()
            }
        }
    }

    /**
     * Plays every visible SDK ad video regardless of how much of it shows; the 70% rule is applied
     * again on the next snap by dectectHolderAds.
     */
    fun resumeAdsVideo() {
        if (bindingOrNull?.rclTimeline == null) return
        val listViewVisible =
            (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val listViewItemBottom =
            (bindingOrNull?.rclTimeline?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        for (i in listViewVisible..listViewItemBottom) {
            val viewHolderTmp = bindingOrNull?.rclTimeline?.findViewHolderForLayoutPosition(i)
            if (viewHolderTmp is AdsSdkHolder) {
                viewHolderTmp.playVideoAds()
            }
        }
    }

    /**
     * Logs the time spent on lastIndexLog14 since durationDelay and starts a new interval. For
     * example, 12,400 ms is sent as 12 s.
     */
    fun pushLog14WhenChangeTab() {
        val timeView = ((System.currentTimeMillis() - durationDelay)).toInt()
        durationDelay = System.currentTimeMillis()
        pushLog14Relation(lastIndexLog14, timeView / 1000)
    }

    /**
     * Sends a read-time event only when all checks pass: the adapter list exists, the position is
     * within it (with 10 items, 0 to 9 pass and 10 is rejected), at least 3 seconds were spent,
     * and the position differs from the last one logged. Position 1 is logged even without a
     * title, while any other position needs a title and must not be a new-zone item.
     */
    private fun pushLog14Relation(position: Int, timeView: Int) {
        try {
            if (homeAdapter?.dataList == null
                || (homeAdapter?.dataList?.size?.minus(1) ?: 0) < position || timeView < 3 || indexCheckPause == position
            )
                return

            val data = homeAdapter?.dataList?.getOrNull(position)
            if (data == null
                || (position != 1
                        && (data.title == null || data.isNewZone()))
            ) return

            // Marked as logged before tracking, so a repeat call for the same position is refused
            // even if tracking then throws.
            indexCheckPause = position
            val beatdataposition =
                ReadSapo(
                    data.newsId,
                    data.boxID.toString(),
                    "10001",
                    data.dspId?.toInt() ?: -1,
                    data.algid,
                    PrefsUtil.getInstance(context)
                        .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                    timeView
                )

            // A missing dsp id is sent as -1 and a missing user id as "-1".
            Module.getInstance(getBaseActivity()).track(beatdataposition)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * init icon floating button
     */
    private fun initFloatingButton() {
        // Only runs for the "afamily" app key; for any other key the button is hidden. The button
        // shows only when the config flag is true and the url is non-empty. Its size comes from
        // the config in dp converted to pixels, with a missing size treated as 0.
        if ("nld".lowercase(Locale.ROOT) == "afamily".lowercase(Locale.ROOT)) {

            ConfigResponse.getResponseFromJson(requireContext())?.let {
                val show = it.mObjectAds?.buttonNaviHome?.isShow
                val urlWeb = it.mObjectAds?.buttonNaviHome?.urlToWeb
                bindingOrNull?.floatingButton?.visibility =
                    if (show == true && !urlWeb.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (show == false || urlWeb?.isEmpty() == true) {
                    return@let
                }
                val urlButton = it.mObjectAds?.buttonNaviHome?.imageButton
                if (bindingOrNull?.floatingButton != null)
                    ImageUtils.loadGlideFloatingButton(
                        requireContext(),
                        urlButton,
                        bindingOrNull?.floatingButton!!
                    )
                val width = it.mObjectAds?.buttonNaviHome?.size?.width?.toFloat()
                val height = it.mObjectAds?.buttonNaviHome?.size?.height?.toFloat()
                val floatingButton = bindingOrNull?.floatingButton
                if (floatingButton != null) {
                    val layoutParams = floatingButton.layoutParams
                    layoutParams.width = ImageUtils.dpToPx(width ?: 0F)
                    layoutParams.height = ImageUtils.dpToPx(height ?: 0F)
                    floatingButton.layoutParams = layoutParams
                }
                bindingOrNull?.floatingButton?.setOnClickListener {
                    ViewUtils.getInstance().canClick()
                }
            }
        } else {
            bindingOrNull?.floatingButton?.visibility = View.GONE
        }
    }


    /**
     *  show popup window
     */
    private fun showPopUpWindow() {

        // With the gift flag "1", waits for the top bar to report the gift icon's position, then
        // shows the tooltip under the coupon icon. The tooltip switches to the click-gift text for
        // a logged-in user and can be dismissed by touching outside it. It is shifted left by a
        // third of the fragment view's unconstrained measured width; for example, a measured width
        // of 900 px gives an x offset of -300. Without the gift flag the coupon icon is hidden
        // instead.
        if (configResponse?.isGift.equals("1")) {
            bindingOrNull?.layoutTopBar?.getGiftPosition {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.tool_tip_nld, null)
                val content = view.findViewById<TextView>(R.id.tv_content_tip)
                if (prefsUtil?.getPref(
                        AppConstants.KeySharePreferences.LOGIN_SUCCESS,
                        false
                    ) == true && content != null
                ) {
                    content.text = getString(R.string.click_gift)
                }
                val popupWindow = PopupWindow(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )

                popupWindow.isOutsideTouchable = true

                val anchor = bindingOrNull?.layoutTopBar?.imgCoupon
                val x = -(requireView().run {
                    measure(0, 0)
                    measuredWidth / 3
                })
                popupWindow.showAsDropDown(anchor, x, 0)
            }
        } else
            bindingOrNull?.layoutTopBar?.hideShowCoupon(false)

    }

    /**
     * update time register vip
     */
    fun setTimeExpire(_time: String?, _timeNow: String?) {
        // For a logged-in user with a non-empty expiry, the register image is hidden. When
        // compareTime returns true the bar shows the expiry date formatted as day, month and year;
        // when it returns false it shows the expired text and switches to the expired background
        // and diamond colour. Logged-out users, or an empty expiry, get the register text, the
        // normal colours and the visible register image.
        try {
            if (prefsUtil?.getPref(
                    AppConstants.KeySharePreferences.LOGIN_SUCCESS,
                    false
                ) == true && !_time.isNullOrEmpty()
            ) {
                bindingOrNull?.imgRegisterVip?.visibility = View.GONE
                val isExpire = TimeUtils.compareTime(_time, _timeNow)
                if (isExpire)
                    bindingOrNull?.txtTimeExpire?.let {
                        bindingOrNull?.txtTimeExpire?.text =
                            "Dùng tới " + TimeUtils.convertDateTimeToDDMMYYYY(_time)
                    }
                else {
                    bindingOrNull?.txtTimeExpire?.text = "Đã hết hạn"
                    context?.resources?.let { resources ->
                        bindingOrNull?.layoutExpireVip?.background =
                            resources.getDrawable(R.drawable.background_color_time_expire_vip_trend)
                        bindingOrNull?.cvDiamondRegisterVip?.setCardBackgroundColor(
                            resources.getColor(
                                R.color.color_bg_diamond_expire_vip
                            )
                        )
                    }
                }
            } else {
                bindingOrNull?.txtTimeExpire?.let {
                    bindingOrNull?.txtTimeExpire?.text =
                        context?.resources?.getString(R.string.register_vip)
                }
                context?.resources?.let { resources ->
                    bindingOrNull?.layoutExpireVip?.background =
                        resources.getDrawable(R.drawable.background_color_time_vip_trend)
                    bindingOrNull?.cvDiamondRegisterVip?.setCardBackgroundColor(
                        resources.getColor(
                            R.color.color_bg_diamond_vip
                        )
                    )
                }
                bindingOrNull?.imgRegisterVip?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * set avt ở header
     */
    private fun setAvtHeader() {
        // For a logged-in user the display name is the full name, or the email when the full name
        // is empty.
        if (!PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
            bindingOrNull?.layoutTopBar?.setImageAvt(false)
        } else {
            val avatar = PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.AVATAR_VIETID, "")
            val fullName = PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
            val email = PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.EMAIL_VIETID, "")
            bindingOrNull?.layoutTopBar?.setImageAvt(
                true, avatar, if (fullName.isNullOrEmpty()) email else fullName
            )
        }
    }

    /**
     * Show shimmer loading
     */
    private fun showCache() {
        // The progress layout is shown even when the shimmer view is missing.
        bindingOrNull?.progressBarLayout?.show()
        if (bindingOrNull?.layoutShimmer?.shimmerLayout != null)
            bindingOrNull?.layoutShimmer?.shimmerLayout?.startShimmer()
    }

    /**
     * hide shimmer loading
     */
    private fun hiddenCache() {
        // Both are hidden 700 ms later on the main thread; the binding is read again at that
        // point, so a destroyed view is simply skipped.
        Handler(Looper.getMainLooper()).postDelayed({
            bindingOrNull?.layoutShimmer?.shimmerLayout?.stopShimmer()
            bindingOrNull?.progressBarLayout?.hide()
        }, 700)
    }

    /**
     * A logged-out user is sent to the login flow. Otherwise the menu is filled with the avatar
     * and the full name, falling back to the username, toggled between shown and hidden, and
     * placed at the toolbar height plus the app bar's y. For example, height 200 with app bar y
     * -50 gives 150, and -111 is used when the views are missing.
     */
    private fun checkLogin() {
        if (prefsUtil?.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false) != true) {
            getMainActivity()?.getAccesstoken()
        } else {
            bindingOrNull?.layoutCustomMenuUser?.bringToFront()
            val userName = PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.USERNAME_VIETID, "")
            val fullName = PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
            val avatar =
                PrefsUtil.getInstance(context)
                    .getPref(AppConstants.KeySharePreferences.AVATAR_VIETID, "")
            val isLogin: Boolean? = PrefsUtil.getInstance(context).getPref(
                AppConstants.KeySharePreferences.LOGIN_SUCCESS,
                false
            )

            bindingOrNull?.layoutCustomMenuUser?.setAvt(
                isLogin!!,
                avatar!!,
                (if (fullName.isNullOrEmpty()) userName else fullName)!!
            )
            bindingOrNull?.layoutCustomMenuUser?.visibility =
                if (bindingOrNull?.layoutCustomMenuUser?.visibility == View.VISIBLE)
                    View.GONE else View.VISIBLE
            bindingOrNull?.layoutCustomMenuUser?.y = bindingOrNull?.collapsingToolbarTrend?.height?.toFloat()
                ?.plus(bindingOrNull?.appbar?.y ?: -111F) ?: -111F
            bindingOrNull?.layoutCustomMenuUser?.requestLayout()
        }
    }
}
