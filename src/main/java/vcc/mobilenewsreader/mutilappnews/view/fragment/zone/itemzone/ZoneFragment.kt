/*
 * Shows the paged news list of one zone, with an optional horizontal strip of child categories,
 * pull-to-refresh, a catfish ad slot and read-time tracking. initArguments reads the zone and
 * flags. init wires both lists and, after a short delay, asks the presenter for child categories.
 * getChildZoneCategorySuccess picks the starting zone ID and calls getZoneData. The presenter's
 * page results arrive in returnListNewZone, which appends to lstDataZone (raw items) and
 * listZoneNew (the list the adapter shows, which may hold synthetic rows). Item clicks open detail
 * directly or first go through a paid-news check whose result comes back in
 * getCheckPaidNewsSuccess or getCheckPaidNewsFail.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.libs.AppConstants as LibsAppConstants
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.CategoriesZoneAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.ZoneAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.CategoriesZoneHorizontalHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentListZoneBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.eventbus.PauseCatfish
import vcc.mobilenewsreader.mutilappnews.eventbus.ShowRelationEvent
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.interface_event.RefreshPaidNewsHome
import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ItemChildZone
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ClosePage
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenPage
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ReadSapo
import vcc.mobilenewsreader.mutilappnews.ui.CenterLayoutManager
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.KCustomToast
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.NetworkUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.car.CarFragment
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.VccAdsListener

/**
 * Implements ZoneManager.View so presenter results land here, OnScrollRecyclerview to receive snap
 * events from the category strip, and OnClickItemLatestNew to receive item clicks from the
 * adapters.
 */
class ZoneFragment : BaseFragment<FragmentListZoneBinding, ZoneManager.View, ZonePresenterImpl>(FragmentListZoneBinding::inflate),
    ZoneManager.View, View.OnClickListener, OnScrollRecyclerview,OnClickItemLatestNew {

    /**
     * Bundle keys shared by newInstance, which writes them, and initArguments and
     * getChildZoneCategorySuccess, which read them back.
     */
    companion object {
        private const val ZONE_ID = "ZoneFragment_zoneId"

        private const val ZONE_TITLE = "ZoneFragmentzone_Title"

        private const val ZONE_CAR_COST = "ZONE_CAR_COST"

        private const val ZONE_CHILD = "ZONE_CHILD"

        private const val CATEGORY_POS = "CATEGORY_POS"

        /**
         * isChild is stored under ZONE_CHILD and becomes isNotShowTitle, which hides the toolbar
         * and skips the open and close page tracking. categoryPos picks which category tab starts
         * selected once the child categories arrive.
         */
        @JvmStatic
        fun newInstance(
            zoneId: String,
            zoneTitle: String,
            isCarCost: Boolean = false,
            categoryPos: Int = 0,
            isChild: Boolean = false
        ): ZoneFragment {
            val fragment = ZoneFragment()
            val bundle = Bundle()
            bundle.putString(ZONE_ID, zoneId)
            bundle.putString(ZONE_TITLE, zoneTitle)
            bundle.putBoolean(ZONE_CAR_COST, isCarCost)
            bundle.putBoolean(ZONE_CHILD, isChild)
            bundle.putInt(CATEGORY_POS, categoryPos)
            fragment.arguments = bundle
            return fragment
        }
    }


    val TAG = ZoneFragment::class.java.simpleName
    private var vccAds: VccAds? = null
    /**
     * Used as the request ID both when requesting the ad and when the PauseCatfish event disables
     * it, so the two calls refer to the same ad request.
     */
    private var requestAdsId = 1
    var onLoadingRelationTagOnItem: OnLoadRelationNews? = null
    /**
     * Counts paid-check retries. A first failure moves it from 0 to 1 and retries, a second moves
     * it to 2 and retries, and a third failure finds 2 and shows a toast instead.
     */
    private var countFail = 0
    private var countCallFailPaidNews = 0
    var isAdsSuccess = false
    private var isShowCarCost = false
    private var isNotShowTitle = false
    /**
     * Position most recently sent as a ReadSapo event, so the same item is not logged twice in a
     * row.
     */
    private var indexCheckPause = -1
    /**
     * Start time in milliseconds of the current viewing interval; onResume, onPause and onScrolled
     * each restart it.
     */
    private var durationDelay = System.currentTimeMillis()
    /**
     * Position in the news list whose viewing time is being measured; it only moves forward, in
     * onScrolled.
     */
    private var lastIndexLog14 = 0
    /**
     * Last position reported by the category strip's snap listener; it is also the fallback
     * position when a failed paid check is retried.
     */
    private var currentPosition: Int? = null
    /**
     * One-based page of news to request next; load-more raises it before fetching, and refresh or
     * switching category sets it back to 1.
     */
    var pageIndex = 1
    private var pageSize = 10
    /**
     * Same instance the ZoneAdapter renders, so every change here must be followed by a notify
     * call. Besides news it can hold a car-cost placeholder and one grouped horizontal row.
     */
    var listZoneNew: MutableList<Data> = ArrayList()
    /**
     * Holds -1 when no click is pending; a click stores the item position so a later
     * ShowRelationEvent knows which row to scroll to.
     */
    var positionClickNow = -1
    lateinit var zoneAdapter: ZoneAdapter
    private var categoryAdapter: CategoriesZoneAdapter? = null
    private var listDataCatagory: MutableList<ItemChildZone> = ArrayList()

    lateinit var zoneID: String
    private lateinit var zoneTitle: String
    private var isReFresh = false
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Raw items from every loaded page, without the horizontal grouping, so removeNews can rebuild
     * listZoneNew from it.
     */
    private var lstDataZone: MutableList<Data>? = ArrayList()
    private var onScroll: CommonUtils.MyScroll? = null
    private var onTouch: CommonUtils.MyTouch? = null

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(deletePost: DeletePost) {
        // The handler may run off the main thread, and removeNews changes the adapter's list, so
        // the work is posted to the UI thread.
        baseActivity?.runOnUiThread { removeNews(deletePost.newsId) }
    }

    @Subscribe
    fun onEvent(showRelationEvent: ShowRelationEvent) {
        if (positionClickNow != -1) {
            //Khac -1: Co click moi bat su kien van ve len cho doc
            Handler(Looper.getMainLooper()).postDelayed({
                // The 500 ms step runs before the 600 ms step, which resets positionClickNow, so
                // the holder lookup still sees the clicked position.
                val viewHolder = viewBinding?.rclNewsZone?.findViewHolderForLayoutPosition(positionClickNow)
                if (viewHolder != null && viewHolder is StandardNewsHolder) {
                    viewHolder.autoShowRelation()
                }
            }, 500)

            Handler(Looper.getMainLooper()).postDelayed({
                if (positionClickNow != -1) {
                    viewBinding?.rclNewsZone?.smoothScrollToPosition(positionClickNow)
                    positionClickNow = -1
                }
            }, 600)
        }
    }

    @Subscribe
    fun onEvent(event: PauseCatfish) {
        LogUtils.e("ZoneFragment event bus paucatfish: tag ${TAG}--- requestid: ${requestAdsId}--- adslot: ")
        // Uses the same TAG and requestAdsId that getAdsSdk used to request the ad.
        vccAds?.adDisable(TAG, "${requestAdsId}", "")
    }

    /**
     * Reloads the list from page one through onRefresh.
     */
    fun onEvent(isRefresh: RefreshPaidNewsHome) {
        onRefresh()
    }

    private fun checkPaidNews(token: String, newsSpecial: Data, position: Int) {
        // The presenter answers through getCheckPaidNewsSuccess or getCheckPaidNewsFail, carrying
        // the same item and position.
        mvpPresenter?.getCheckPaidNews(token, newsSpecial, position)
    }

    /**
     * Does nothing unless the host is MainActivity. The ad container is emptied and made
     * invisible, then the listener is registered before setup and request so no ad callback is
     * missed.
     */
    private fun getAdsSdk(zoneShortUrl: String) {
        if (activity != null && activity is MainActivity) {
            this.viewBinding?.zoneCatfishAds?.removeAllViews()
            viewBinding?.zoneCatfishAds?.visibility = View.INVISIBLE
            vccAds = VccAds.getInstance()
            vccAds?.onVccAdsListener(TAG, vccAdsHandler())
            vccAds?.adSetupView(
                TAG,
                viewBinding?.root,
                onScroll,
                onTouch,
                viewBinding?.root
            )
            // Wraps the short URL in slashes, so a short URL of "abc" gives "/abc/".
            val zoneCatfish = "/" + zoneShortUrl + "/"
            vccAds?.adRequest(
                TAG, "$requestAdsId", LibsAppConstants.LIST_ZONE_ID_ZONE,
                "1",
                "https://news-site.example/$zoneShortUrl",
                zoneCatfish,
                "0"
            )
        }
    }

    /**
     * Always asks for page 1 of the categories. The response in getChildZoneCategorySuccess is
     * what starts the first news request, so nothing loads when this returns early offline.
     */
    private fun getChildZoneCateData() {
        if (!checkNetwork()) return
        LogUtils.d("ZoneFragment => getChildZoneCateData => zoneID $zoneID")
        mvpPresenter?.getListChildZoneCategory(PostEntity(pageIndex = 1, zoneId = zoneID))
    }

    /**
     * The presenter's reply arrives in getListCarSuccess, which passes the cars to zoneAdapter.
     */
    private fun getListCar() {
        if ("newsapp".equals("carsapp", true))
            mvpPresenter?.getListCar(PostEntity(appId = AppConstants.CAR_APP_ID, key = AppConstants.CAR_SECRET_KEY))
    }

    /**
     * Requests whatever pageIndex currently holds, so callers set pageIndex before calling. A null
     * or empty zone ID sends no request.
     */
    internal fun getZoneData(zoneID: String?) {
        if (zoneID.isNullOrEmpty() || !checkNetwork()) return
        mvpPresenter?.getListNewZone(PostEntity(pageIndex = pageIndex, zoneId = zoneID))
    }

    /**
     * Stops and hides the shimmer placeholder that showCache displays while the list is empty.
     */
    private fun hiddenCache() {
        viewBinding?.layoutCacheDataHome?.shimmerLayout?.stopShimmer()
        viewBinding?.layoutCacheDataHome?.shimmerLayout?.hide()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        if (isNotShowTitle) {
            viewBinding?.rlTitle?.root?.visibility = View.GONE
        } else {
            viewBinding?.rlTitle?.imgBackCustom?.setOnClickListener(this)
            viewBinding?.rlTitle?.tvTitleToolbarZone?.text = zoneTitle
        }
        viewBinding?.tvTryAgainZone?.setOnClickListener(this)
        viewBinding?.rlTitle?.imgBackCustom?.setOnClickListener(this)
        viewBinding?.tvTryAgainZone?.setOnClickListener(this)
        viewBinding?.rlTitle?.tvTitleToolbarZone?.text = zoneTitle
        // The vertical layout manager must be set before the endless scroll listener below is
        // built, because that listener is given this layout manager.
        viewBinding?.rclNewsZone?.layoutManager = MyUtil.getInstance().getLayoutVertical(baseActivity)
        onScroll = CommonUtils.MyScroll()
        onTouch = CommonUtils.MyTouch()

        val holder = currentPosition?.let {
            viewBinding?.rclCategoryInZone?.findViewHolderForAdapterPosition(
                it
            )
        }
        // Hands the ad view the same scroll and touch listeners that getAdsSdk passes to
        // adSetupView.
        if (holder is AdsSdkHolder) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.viewAdsSdk)?.setOnScrollChangeListener(onScroll)
            holder.itemView.findViewById<ConstraintLayout>(R.id.viewAdsSdk)?.setOnTouchListener(onTouch)
        }
        //scroll list news
        onViewScrollListener = object : EndlessRecyclerViewScrollListener(viewBinding?.rclNewsZone?.layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (view == viewBinding?.rclNewsZone) {
                    // When offline it only calls changeStatus(true) and returns, leaving pageIndex
                    // unchanged, so the same page is asked for on the next attempt.
                    if (!checkNetwork()) {
                        changeStatus(true)
                        return
                    }
                    zoneAdapter.showFooter()
                    pageIndex += 1
                    getZoneData(zoneID)
                    isReFresh = false
                }
            }
        }
        //Category
        val layoutManager: LinearLayoutManager = CenterLayoutManager(baseActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        categoryAdapter =
            CategoriesZoneAdapter(requireActivity(), listDataCatagory, mvpPresenter)
        viewBinding?.rclCategoryInZone?.layoutManager = layoutManager
        val snapCenterListener = SnapCenterListener()
        snapCenterListener.setSmoothScroll(false)
        snapCenterListener.setOnScrollRecyclerview(this)
        viewBinding?.rclCategoryInZone?.addOnScrollListener(snapCenterListener)
        viewBinding?.rclCategoryInZone?.adapter = categoryAdapter

        // onViewScrollListener is assigned a few lines above, so it is not null at this point.
        viewBinding?.rclNewsZone?.addOnScrollListener(onViewScrollListener!!)
        // The adapter receives listZoneNew itself, not a copy, which is why the rest of the class
        // edits that list and then notifies.
        zoneAdapter =
            ZoneAdapter(requireActivity(), listZoneNew, this, mvpPresenter, ZoneFragment::class.java.simpleName)
        viewBinding?.rclNewsZone?.adapter = zoneAdapter
        viewBinding?.swipeListZone?.setOnRefreshListener { onRefresh() }
        //load đầy du data danh mục Zone
        Handler().postDelayed({
            getChildZoneCateData()
            // The car-cost placeholder goes in before the first page arrives. That leaves one item
            // in the list, which is why returnListNewZone's grouping test allows a size of up to
            // 1.
            if (isShowCarCost) listZoneNew.add(Data().also { it.isCarCost = true })
            getListCar()
        }, 500)
    }

    /**
     * Sends a ReadSapo event for one list position. It only fires when the item exists, has a
     * newsId, was viewed for at least 3 whole seconds and is not the position last logged. For
     * example, 2,900 ms becomes 2 and is dropped. A missing dspId is sent as -1, and any
     * exception, such as a failed toInt, is caught.
     */
    private fun loggingReadSapo(position: Int, timeView: Int) {
        try {
            val item = listZoneNew.getOrNull(position)
            if(position > listZoneNew.size -1) return
            if (item != null && timeView >= 3) {
                if (!CommonUtils.isNullOrEmpty(item.newsId) && indexCheckPause != position) {
                    indexCheckPause = position
                    val sapo = ReadSapo(
                        item.newsId, "${item.boxID}",
                        "10004",
                        pulseId = item.dspId?.toInt() ?: -1,
                        algid = item.algid,
                        accountId = PrefsUtil.getInstance(context)
                            .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                        time = timeView
                    )
                    Module.getInstance(baseActivity).track(sapo)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Starts over from page 1 and resets the endless listener's state. Nothing happens offline.
     * Online, both lists are cleared and the car-cost placeholder is added back so first-page
     * grouping works again; then loading is shown and page 1 is fetched.
     */
    private fun onRefresh() {
        pageIndex = 1
        onViewScrollListener?.resetState()
        if (NetworkUtils.isNetworkConnected(baseActivity)) {
            if (listZoneNew.isNotEmpty()) {
                listZoneNew.clear()
                lstDataZone?.clear()
                if (isShowCarCost) listZoneNew.add(Data().also { it.isCarCost = true })
                zoneAdapter.notifyDataSetChanged()
            }
            showLoading()
            (mvpPresenter as ZonePresenterImpl).getListNewZone(
                PostEntity(
                    pageIndex = pageIndex,
                    zoneId = zoneID
                )
            )
            Handler().postDelayed({
            }, 500)
        }
    }

    /**
     * Shows the shimmer placeholder layout; showLoading calls it only while the list is empty.
     */
    private fun showCache() {
        viewBinding?.layoutCacheDataHome?.shimmerLayout?.startShimmer()
        viewBinding?.layoutCacheDataHome?.shimmerLayout?.show()
    }

    /**
     * The callbacks only log, except a failed request, which clears isAdsSuccess.
     */
    private fun vccAdsHandler(): VccAdsListener = object : VccAdsListener {
        override fun initPrepare() {
            LogUtils.d("ADSV2 initPrepare detail")
        }

        override fun initSuccess() {
            LogUtils.d("ADSV2 initSuccess detail")
        }

        override fun adStorePrepared() {
            LogUtils.d("ADSV2 adStorePrepared detail")
        }

        override fun adRequestSuccess(tag: String, requestId: String, adId: String, adType: String) {
            val log: String = String.format(
                "ADSV2 AD REQUEST - Success : tag[%s] - requestId[%s] - adId[%s] - adType[%s]",
                tag, requestId, adId, adType
            )
            LogUtils.d(log)
        }

        override fun adRequestFail(tag: String, requestId: String, adId: String, mes: String) {
            val log = String.format("ADSV2 AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tag, requestId, adId, mes)
            LogUtils.d(log)
            isAdsSuccess = false
        }

        override fun closeAd(tag: String, requestId: String, adId: String) {
            super.closeAd(tag, requestId, adId)
            val log: String = String.format(
                "ADSV2 AD CLOSE - Success : requestId[%s] - adId[%s] - tag[%s]",
                requestId, adId, tag
            )
            LogUtils.d(log)
        }
    }

    /**
     * Asks MainActivity to refresh the access token, reads the stored token and retries the check.
     * The retry uses currentPosition, or 0, as its position. The countFail trace on its field
     * shows when retrying stops.
     */
    override fun getCheckPaidNewsFail(msg: String, latestNew: Data) {
        LogUtils.d("getCheckPaidNewsFail " + msg + " ")
        if (countFail == 2) {
            baseActivity?.runOnUiThread {
                KCustomToast.infoToast(requireActivity(), msg, KCustomToast.GRAVITY_BOTTOM)
            }
            return
        }
        countFail += 1
        mainActivity?.refreshAccessToken()
        val token = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
        if (token != null) {
            checkPaidNews(token, latestNew, currentPosition ?: 0)
        }
    }

    /**
     * Records the position so a later ShowRelationEvent can scroll back to it. Detail opens only
     * when the response carries news data. The visible holder at that position is then marked
     * read; a horizontal category holder also receives the read-more flag.
     */
    override fun getCheckPaidNewsSuccess(checkPaidNews: CheckPaidNews, latestNew: Data, position: Int?, isCheckReadmore: Boolean?) {
        LogUtils.d("getCheckPaidNewsSuccess " + checkPaidNews + ": ")
        //vao news luon
        if (position != null) {
            positionClickNow = position
        }
        val newsModel = checkPaidNews.data
        if (newsModel != null) onClickNews(
            latestNew,
            OptParDetailNews(
                type = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                moduleID = "10004",
                idAds = null,
                newsModel = newsModel
            )
        )

        val holder = position?.let {
            viewBinding?.rclNewsZone?.findViewHolderForAdapterPosition(
                it
            )
        }
        if (holder is StandardNewsHolder) {
            holder.setRead()
        } else if (holder is CategoriesZoneHorizontalHolder && isCheckReadmore != null) {
            holder.setRead(isCheckReadmore)
        }
        LogUtils.d("onClickDialogPaidNews: Da dang nhap, da thanh toan, doc luon trong app")
    }

    override fun getChildZoneCategoryFail() {
    }

    /**
     * The toolbar title comes from the response's zone info. When there are child zones, the
     * parent zone is put first, so the first tab stands for the whole zone.
     */
    override fun getChildZoneCategorySuccess(childZoneRespone: ChildZoneRespone) {
        val childZone = childZoneRespone.childZone
        viewBinding?.rlTitle?.tvTitleToolbarZone?.text = childZone?.zoneInfo?.name
        val lst = childZone?.lstChildZone
        val mutLst = lst?.toMutableList()
        if ((mutLst?.isNotEmpty() == true)) {
            val zoneInfor = childZone.zoneInfo
            if (zoneInfor != null) {
                mutLst.add(0, zoneInfor)
            }
        }
        //Category
        if ((mutLst?.isNotEmpty() == true)) {
            viewBinding?.rclCategoryInZone?.visibility = View.VISIBLE
            LogUtils.d("getChildZoneCategorySuccess  " + mutLst.size)
            mutLst[0].select = true
            listDataCatagory.addAll(mutLst)
            categoryAdapter?.notifyDataSetChanged()
            // Starts from the first tab's ID, then CATEGORY_POS may override it. With parent P and
            // children A and B the tabs are P, A, B: position 2 selects B, while position 5 is out
            // of range and keeps P.
            this.zoneID = mutLst[0].id.toString()
            val args = arguments
            if (args != null) {
                zoneID = mutLst.getOrNull(args.getInt(CATEGORY_POS))?.id?.toString() ?: zoneID
            }
            getZoneData(zoneID)
            var index = 0
            // Clears the selection flag on every tab and sets it on the tab whose ID matches
            // zoneID, remembering its index so the strip scrolls to it.
            for (i in 0 until listDataCatagory.size) {
                listDataCatagory.getOrNull(i)?.select = false
                listDataCatagory.getOrNull(i)?.id?.let {
                    if (it == zoneID.toInt()) {
                        listDataCatagory[i].select = true
                        index = i
                    }
                }
            }
            viewBinding?.rclCategoryInZone?.scrollToPosition(index)
            categoryAdapter?.notifyDataSetChanged()
        } else if (childZone != null) {
            viewBinding?.rclCategoryInZone?.visibility = View.GONE
            getZoneData(zoneID)
        }
    }

    override fun getListCarFail() {
    }

    /**
     * The cars go to the adapter only when the response reports success and has data.
     */
    override fun getListCarSuccess(listCar: ListCar?) {
        if (listCar != null && listCar.success == true) {
            listCar.data?.let { zoneAdapter.setListCar(it) }
        }
    }

    /**
     * Calls changeStatus(true) as the success path does, stops the refresh spinner and shows the
     * try-again button. Tapping that button requests the same pageIndex again.
     */
    override fun getListNewZoneFail() {

        onViewScrollListener?.changeStatus(true)
        viewBinding?.swipeListZone?.isRefreshing = false
        viewBinding?.tvTryAgainZone?.visibility = View.VISIBLE
    }

    override fun getStreamRelationNewsSuccess(
        newsRelation: NewsRelationData?,
        pos: Int
    ) {
        // Maps each recommended item to a NewsRelation. The algid goes through toInt() before
        // being stored as text.
        val listRelation = newsRelation?.recommend?.map { dataProp ->
            NewsRelation().apply {
                title = dataProp.title
                avatar = dataProp.image
                url = dataProp.url
                newsId = dataProp.id
                dataProp.algid?.let { alg_id = it.toInt().toString() }
                box = dataProp.boxid
                zoneName = dataProp.categoryName
                distributionDate = dataProp.publishDate
                type = dataProp.type
            }
        }
        // Only the callback stored by the most recent onClickRelationTagOnItem receives the
        // result.
        listRelation?.let { onLoadingRelationTagOnItem?.onLoadFinish(it) }
    }

    /**
     * Ends both loading indicators that showLoading can start: the swipe spinner and the shimmer.
     */
    override fun hideLoading() {
        viewBinding?.swipeListZone?.isRefreshing = false
        hiddenCache()
    }

    override fun initArguments() {
        arguments?.run {
            zoneTitle = getString(ZONE_TITLE).toString()
            zoneID = getString(ZONE_ID).toString()
            isShowCarCost = arguments?.getBoolean(ZONE_CAR_COST, false) ?: false
            isNotShowTitle = arguments?.getBoolean(ZONE_CHILD, false) ?: false
        }
        // Sends an OpenPage event only when the title is shown; onDestroy uses the same condition
        // for ClosePage, so the two events stay paired.
        if (!isNotShowTitle) {
            Module.getInstance(baseActivity).track(
                OpenPage(
                    "10004",
                    AppConstants.ifads,
                    PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
                )
            )
        }
    }

    override fun initView() {
        init()
    }

    /**
     * Builds the presenter from the Retrofit clients the base class provides, with this fragment
     * as its view.
     */
    override fun createPresenter(): ZonePresenterImpl {
        return ZonePresenterImpl(retrofitNew, this, retrofitCar, retrofitRelation, retrofitInfoUser)
    }

    /**
     * Clicks are ignored when canClick rejects them or the network check fails. Items outside zone
     * 1961639 open detail at once. Inside it, a paid item with no login calls getAccesstoken;
     * every other case refreshes the token and runs the paid check. Unlike onclickitemZone, this
     * path sets positionClickNow at once.
     */
    override fun onCLickLatestNew(latestNew: Data, position: Int, isLeftLayout: Boolean) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            positionClickNow = position
            val isLogin = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
            if (latestNew.zoneId != 1961639) {
                onClickNews(
                    latestNew,
                    OptParDetailNews(type = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, moduleID = "10004")
                )
            } else if (isLogin != true && latestNew.isPaidNews == true) {
                mainActivity?.getAccesstoken()
            } else {
                mainActivity?.refreshAccessToken()
                val token = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
                if (token != null) {
                    checkPaidNews(token, latestNew, position)
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Hides the button and requests the current pageIndex again for the current zoneID.
            R.id.tv_try_again_zone -> {
                viewBinding?.tvTryAgainZone?.visibility = View.GONE
                getZoneData(zoneID)
            }
            R.id.img_back_custom -> {
                if (!ViewUtils.getInstance().canClick()) return
                navigationManager?.goBack()
            }
        }
    }

    /**
     * Opens the car screen, added on top of this one, with the chosen company and a JSON array of
     * every non-null company name in the adapter's car list.
     */
    override fun onClickFindCarCost(data: vcc.mobilenewsreader.mutilappnews.model.car.Data?) {
        if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return
        navigationManager?.openFragment(
            CarFragment.newInstance(
                data?.company,
                Gson().toJson(zoneAdapter.listDataCar.mapNotNull { it.company }),
            ),
            true,
            NavigationManager.LayoutType.ADD
        )
    }

    /**
     * Keeps the callback so getStreamRelationNewsSuccess can deliver to it, then requests
     * relations for the item's newsId with this device's ID, passing 0 and 10.
     */
    override fun onClickRelationTagOnItem(dataBandTag: Data, position: Int, onLoadFinish: OnLoadRelationNews) {
        onLoadingRelationTagOnItem = onLoadFinish
        dataBandTag.newsId?.let { mvpPresenter?.getStreamRelationNews(CommonUtils.getDeviceId(baseActivity), it, 0, 10) }
    }

    /**
     * Logs the viewing time still open for lastIndexLog14, sends ClosePage under the same
     * condition as OpenPage, and removes this fragment's ad listener by setting it to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        val duration = (System.currentTimeMillis() - durationDelay).toInt()
        loggingReadSapo(lastIndexLog14, duration / 1000)
        if (!isNotShowTitle) {
            Module.getInstance(baseActivity).track(
                ClosePage(
                    "10004",
                    AppConstants.ifads,
                    PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
                )
            )
        }
        vccAds?.onVccAdsListener(TAG, null)
    }

    override fun onPause() {
        super.onPause()
        // Closes the current interval and restarts the timer so the same time is not counted
        // again. Resumed at 0 ms and paused at 7,400 ms, it logs 7 seconds.
        val duration = (System.currentTimeMillis() - durationDelay).toInt()
        durationDelay = System.currentTimeMillis()
        loggingReadSapo(lastIndexLog14, duration / 1000)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer so time spent in the background is not counted. Ad video resumes only
        // when this fragment is the current one.
        durationDelay = System.currentTimeMillis()
        if (navigationManager?.currentFragment is ZoneFragment)
            resumeAdsVideo()
    }

    /**
     * Called by the category strip's snap listener. The interval timer restarts on every call, but
     * time is logged only when the news list's first visible row has moved past lastIndexLog14.
     * For example, with lastIndexLog14 at 0 and row 3 now first after 5 seconds, position 0 is
     * logged with 5 and tracking moves to 3; scrolling back logs nothing.
     */
    override fun onScrolled(position: Int) {
        currentPosition = position
        val duration = (System.currentTimeMillis() - durationDelay).toInt()
        durationDelay = System.currentTimeMillis()
        val newsPosition =
            (viewBinding?.rclNewsZone?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        if (newsPosition >= 0 && lastIndexLog14 < newsPosition) {
            loggingReadSapo(lastIndexLog14, duration / 1000)
            lastIndexLog14 = newsPosition
        }
        try {
            val firstVisibleItemPosition =
                (viewBinding?.rclCategoryInZone?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                (viewBinding?.rclCategoryInZone?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Ad holders with no measured height are hidden together with their divider line, and
            // others are shown. A holder whose slot matches the listed one ends the whole loop
            // through return.
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                var holder = viewBinding?.rclCategoryInZone?.findViewHolderForLayoutPosition(
                    i
                )
                if (holder is AdsSdkHolder && holder.viewAdsSdk != null) {
                    if (holder.measureViewHeight() > 0) {
                        if (holder.adsSlot != "2020293" &&
                            holder.adsSlot != "2020293"
                        ) {
                            holder.viewAdsSdk?.visibility = android.view.View.VISIBLE
                            holder.showLine()
                        } else {
                            return
                        }
                    } else {
                        holder.viewAdsSdk?.visibility = android.view.View.GONE
                        holder.hideLine()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is checked first because registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStartScroll(position: Int) {
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so bus events reach this fragment only while it is started.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Selecting the tab that is already active does nothing. Otherwise the list scrolls to the top
     * first; 200 ms later both lists are cleared, pageIndex goes back to 1, the new zone is
     * fetched and the tab selection flags are redrawn.
     */
    override fun onclickCateHeaderInZone(categories: ItemChildZone) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            if (zoneID == categories.id.toString()) {
                return
            }
            zoneID = categories.id.toString()
            viewBinding?.rclNewsZone?.scrollToPosition(0)
            Handler(Looper.getMainLooper()).postDelayed({
                listZoneNew.clear()
                lstDataZone?.clear()
                zoneAdapter.notifyDataSetChanged()
                pageIndex = 1
                getZoneData(zoneID)
                for (i in 0 until listDataCatagory.size) {
                    listDataCatagory.getOrNull(i)?.select = false
                    if (listDataCatagory.getOrNull(i)?.id == categories.id) {
                        listDataCatagory[i]?.select = true
                    }
                }
                categoryAdapter?.notifyDataSetChanged()
            }, 200)
        }
    }

    /**
     * Same routing as onCLickLatestNew, but positionClickNow is set only later, by
     * getCheckPaidNewsSuccess, and only for items that go through the paid check.
     */
    override fun onclickitemZone(latestNew: Data, position: Int, isClickReadMore: Boolean) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            val isLogin = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
            if (latestNew.zoneId != 1961639) {
                onClickNews(
                    latestNew,
                    OptParDetailNews(type = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, moduleID = "10004")
                )
            } else if (isLogin != true && latestNew.isPaidNews == true) {
                mainActivity?.getAccesstoken()
            } else {
                mainActivity?.refreshAccessToken()
                val token = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
                if (token != null) {
                    checkPaidNews(token,latestNew, position)
                }
            }
        }
    }

    /**
     * Takes the item out of the raw list and returns if it is not there, then rebuilds the shown
     * list from the raw list. Because listZoneNew was just cleared, grouping applies whenever more
     * than 2 raw items remain: a, b, c, d becomes a, then a horizontal row of b and c, then d.
     */
    fun removeNews(idNews: String?) {
        if (idNews.isNullOrEmpty() || lstDataZone == null) {
            return
        }
        lstDataZone?.find { it.newsId == idNews }?.also { lstDataZone?.remove(it) } ?: return
        listZoneNew.clear()
        lstDataZone?.let { lstZone ->
            if (listZoneNew.size <= 1 && lstZone.size > 2) {
                val dataHorizontal = Data().apply { isHorizontalHomeNld = true }
                lstZone.forEachIndexed { i, item ->
                    if (i == 1 || i == 2) {
                        dataHorizontal.listHorizontalHomeNld?.add(item)
                        if(i==2)
                            listZoneNew.add(dataHorizontal)
                    }else
                        listZoneNew.add(item)
                }
            } else
                listZoneNew.addAll(lstZone)
        }
        zoneAdapter.notifyDataSetChanged()
    }

    /**
     * Restarts video ads in the AdsSdkHolder rows currently visible in the category strip.
     */
    fun resumeAdsVideo() {
        if (viewBinding?.rclCategoryInZone == null) {
            return
        }
        val firstVisibleItemPosition: Int = (viewBinding?.rclCategoryInZone?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = (viewBinding?.rclCategoryInZone?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder: Any? = viewBinding?.rclCategoryInZone?.findViewHolderForLayoutPosition(
                i
            )
            if (holder is AdsSdkHolder) {
                holder.playVideoAds()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun returnListNewZone(lstNew: NewRespone) {
        onViewScrollListener?.changeStatus(true)
        zoneAdapter.hideFooter()
        viewBinding?.swipeListZone?.isRefreshing = false
        viewBinding?.tvTryAgainZone?.visibility = View.GONE

        // The raw list always receives the whole page. Only the shown list gets the grouped form
        // built below.
        lstDataZone?.addAll(lstNew.lstDataItem)
        lstNew.let { newRespone ->
            if (listZoneNew.size <= 1 && newRespone.lstDataItem.size > 2) {
                val dataHorizontal = Data().apply { isHorizontalHomeNld = true }
                newRespone.lstDataItem.forEachIndexed { i, item ->
                    if (i == 1 || i == 2) {
                        dataHorizontal.listHorizontalHomeNld?.add(item)
                        if (i == 2)
                            listZoneNew.add(dataHorizontal)
                    } else
                        listZoneNew.add(item)
                }
            } else
                listZoneNew.addAll(newRespone.lstDataItem)
        }
        zoneAdapter.notifyDataSetChanged()
        LogUtils.d("ZoneFragment  returnListNewZone  " + listZoneNew.size)
        // The no-data layout appears only when nothing at all is shown, which includes the car
        // placeholder, and the try-again button is hidden then.
        if (listZoneNew.size == 0) {
            viewBinding?.tvTryAgainZone?.visibility = View.GONE
            viewBinding?.layoutNoData?.visibility = View.VISIBLE
        } else {
            viewBinding?.layoutNoData?.visibility = View.GONE
        }
    }

    /**
     * The shimmer shows only when the list is empty. Reloads over existing rows, or over the car
     * placeholder alone, show just the spinner.
     */
    override fun showLoading() {
        viewBinding?.swipeListZone?.isRefreshing = true
        //Show cache shimmer
        if (listZoneNew.size == 0)
            showCache()
    }


}
