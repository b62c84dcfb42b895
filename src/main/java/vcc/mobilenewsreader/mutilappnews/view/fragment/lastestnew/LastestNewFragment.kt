/*
 * Shows a paged, pull-to-refresh vertical list of news items and picks one of four feeds from its
 * arguments: a trend feed by thread, topic or tag when idTrend is set, a "newest" feed, a
 * latest-news feed, or the hot-news feed by default. Requests go through the presenter, and the
 * success callbacks append into listDataLatestNew, which the adapter holds by reference; success
 * and failure callbacks both stop the refresh spinner and call changeStatus(true) on the
 * endless-scroll listener. While started, EventBus events can trigger a refresh or scroll-to-top,
 * delete an item, or open related news under the last clicked item. Read time is tracked through
 * the durationDelay timestamp, which is reset on resume, pause and scroll, and lastIndexLog14 and
 * indexCheckPause decide which item a ReadSapo event reports. bindView reads tagName, idTrend and
 * tagUrl, so initArguments has to set them before the view is bound.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.LatestNewAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentLastestnewBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ClickTabMain
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.eventbus.ShowRelationEvent
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.DataTag
import vcc.mobilenewsreader.mutilappnews.model.MyCafeBizResponse
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationData
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.trend.TrendResponse
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ClosePage
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ReadSapo
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

/**
 * Serves as the presenter's view, the adapter's item-click listener, the swipe-refresh listener,
 * the snap listener's scroll callback and the back icon's click listener.
 */
class LastestNewFragment :
    BaseFragment<FragmentLastestnewBinding, LastestNewManager.View, LastestNewPresenterImpl>(FragmentLastestnewBinding::inflate),
    LastestNewManager.View, OnClickItemLatestNew, SwipeRefreshLayout.OnRefreshListener, OnScrollRecyclerview,
    View.OnClickListener {
    var TAG = "LastestNewFragment"
    /**
     * One-based page of the active feed; refresh and tab reselect reset it to 1, and the endless
     * listener sets it to its page count.
     */
    var pageIndex = 1
    /**
     * The adapter is built on this same list instance, so each add, remove or clear here must be
     * followed by a notify call; entries may be null, and an entry with typeData 1 is the loading
     * footer.
     */
    var listDataLatestNew: MutableList<Data?> = ArrayList()
    var latestNewAdapter: LatestNewAdapter? = null
    /**
     * Sent only by the latest-news and MyCafeBiz requests; the hot-news and trend requests leave
     * the page size to the PostEntity default.
     */
    private var pageSize = 10
    /**
     * Set from "type_view": 1 requests threads, 4 topics and any other value tags in getDataTrend,
     * and it also decides whether the trend title gets a "# " prefix.
     */
    private var typeView = 0
    private var tagName: String? = null
    private var tagUrl: String? = null
    var idTrend: String? = null
    var readSapoHandler: Handler = Handler(Looper.getMainLooper())

    private var indexScrollPage = 0
    /**
     * Created in bindView; callbacks call changeStatus(true) after each response, and refreshes
     * call resetState so paging restarts from page 1.
     */
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Position whose read time is reported next; only onScrolled changes it, and only to a larger
     * position.
     */
    private var lastIndexLog14 = 0
    /**
     * Holds the callback of the latest relation request only, so a second item click before a
     * response redirects the result to the newer item.
     */
    var onLoadingRelationTagOnItem: OnLoadRelationNews? = null
    /**
     * Stays -1 until an item is clicked, and while it is -1 ShowRelationEvent is ignored.
     */
    private var positionClickNow = -1
    private var sendLog = false

    override fun getListThreadFail() {

    }

    /**
     * Passes the base class's news and relation Retrofit instances with this fragment as the view.
     */
    override fun createPresenter(): LastestNewPresenterImpl {
        return LastestNewPresenterImpl(retrofitNew, this, retrofitRelation)
    }

    /**
     * Appends converted items at the end without the duplicate check that returnListNewSuccess
     * does.
     */
    private fun addDataTagToListData(listDataTag: List<DataTag>) {
        for (dataTag in listDataTag) {
            listDataLatestNew.add(dataTag.convertToData())
        }
    }

    @Subscribe
    fun onEvent(clickTabMenu: ClickTabMain) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (clickTabMenu.posTab == 1) {
                    if (CommonUtils.getCurrentItem(
                            binding?.rvLatestNew
                        ) == 0
                    ) {
                        binding?.swipeLatestNew?.setRefreshing(true)
                        pageIndex = 1
                        listDataLatestNew.clear()
                        latestNewAdapter?.notifyDataSetChanged()
                        onViewScrollListener?.resetState()
                        // This reload picks only between the latest-news and hot-news feeds,
                        // unlike onRefresh, which also covers trend and MyCafeBiz.
                        if (!tagName.isNullOrEmpty() && tagName == getString(R.string.news_header)) {
                            getDataLatestNew(pageIndex)
                        } else getDataNews(pageIndex)
                    } else {
                        if (CommonUtils.getCurrentItem(binding?.rvLatestNew) >= 60) {
                            binding?.rvLatestNew?.scrollToPosition(0)
                        } else {
                            binding?.rvLatestNew?.smoothScrollToPosition(0)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception in the delayed block is printed and dropped, so the tab click then
                // has no effect.
                e.printStackTrace()
            }
        }, 200)
    }

    override fun getListThreadFail(msg: String) {}

    @Subscribe
    fun onEvent(showRelationEvent: ShowRelationEvent) {
        if (positionClickNow != -1) {
            Handler(Looper.getMainLooper()).postDelayed({
                val holder = binding?.rvLatestNew?.findViewHolderForLayoutPosition(positionClickNow)
                if (holder is StandardNewsHolder) {
                    holder.autoShowRelation()
                }
            }, 500)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onEvent(event: DeletePost) {
        // Removes only the first item whose id matches; the break is needed because removeAt
        // shifts later items while the loop still runs to the size captured before it.
        baseActivity?.runOnUiThread {
            val size = listDataLatestNew.size
            for (index in 0 until size) {
                val data = listDataLatestNew[index]
                // Kotlin's nullable equals treats two nulls as equal, so a null event id matches a
                // null entry or an entry with a null newsId.
                if (data?.newsId.equals(event.newsId)) {
                    listDataLatestNew.removeAt(index)
                    latestNewAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun returnListNewSuccess(newRespone: NewRespone) {
        LogUtils.d(
            "LastestNewFragment => returnListNewSuccess => newRespone size " + newRespone.lstDataItem.size
        )
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
        val listNewFilter: List<Data?> = newRespone.lstDataItem
        // The footer is hidden only when rows already exist, which is the case when a page after
        // the first arrives.
        if (listDataLatestNew.size > 0) {
            latestNewAdapter?.hideFooter()
        }
        listDataLatestNew.addAll(listNewFilter)
        // Drop duplicates by news id, keeping the first occurrence
        val uniqueElements: MutableList<Data?> = ArrayList()
        val allreadyAdded: MutableSet<String?> = HashSet()
        for (item in listDataLatestNew) {
            if (allreadyAdded.add(item?.newsId)) {
                uniqueElements.add(item)
            }
        }
        listDataLatestNew.clear()
        listDataLatestNew.addAll(uniqueElements)
        LogUtils.d(
            TAG + " returnListNewSuccess  size " + listDataLatestNew.size
        )
        latestNewAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the loading state is reset and the list stays as it was, so the next scroll to the end
     * can ask for the page again.
     */
    override fun getListNewFail() {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun returnListMyCafeBiz(response: MyCafeBizResponse) {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
        if (response.newsList == null) {
            return
        }
        // The cast throws if newsList isn't a MutableList; the exception isn't caught here.
        val listNewFilter: MutableList<DataTag> = response.newsList as MutableList<DataTag>
        if (listDataLatestNew.size > 0) {
            latestNewAdapter?.hideFooter()
        }
        addDataTagToListData(listNewFilter)
        LogUtils.d(
            TAG + " returnListNewSuccess  size " + listDataLatestNew.size
        )
        latestNewAdapter?.notifyDataSetChanged()
    }

    override fun getListMyCafeBizFail() {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
    }

    /**
     * The early return still leaves the listener re-enabled and the spinner stopped, since both
     * happen before it.
     */
    override fun returnListTrendSuccess(trendResponse: TrendResponse) {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
        if (trendResponse.news?.data == null) {
            return
        }
        if (listDataLatestNew.size > 0) {
            latestNewAdapter?.hideFooter()
        }
        val listNewFilter: List<DataTag>? =
            trendResponse.news?.data
        if (listNewFilter != null) {
            addDataTagToListData(listNewFilter)
        }
        LogUtils.d(
            TAG + " returnListTrendSuccess  size " + listDataLatestNew.size
        )
        latestNewAdapter?.notifyDataSetChanged()
    }

    override fun getListTagFail() {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
    }

    override fun getListTopicSuccess(trendResponse: TrendResponse) {
    }

    override fun getListTopicFail() {
    }

    /**
     * Handles thread results (typeView 1) the same way the trend success callback does, appending
     * converted DataTag items without removing duplicates.
     */
    override fun getListThreadSuccess(threadResponse: TrendResponse) {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeLatestNew?.setRefreshing(false)
        LogUtils.d("LastestNewFragment => getListThreadSuccess threadResponse size " + threadResponse.news?.data?.size)

        if (threadResponse.news?.data == null) {
            return
        }
        if (listDataLatestNew.size > 0) {
            latestNewAdapter?.hideFooter()
        }
        val listNewFilter: List<DataTag>? = threadResponse.news?.data
        if (listNewFilter != null) {
            addDataTagToListData(listNewFilter)
        }
        LogUtils.d(
            TAG + " returnListTrendSuccess  size " + listDataLatestNew.size
        )
        latestNewAdapter?.notifyDataSetChanged()
    }

    override fun hideLoading() {
        binding?.swipeLatestNew?.setRefreshing(false)
        hiddenCache()
    }

    /**
     * The skeleton shows only for an empty list, so loading a later page never covers rows already
     * on screen.
     */
    override fun showLoading() {
        if (listDataLatestNew.size == 0) {
            binding?.swipeLatestNew?.setRefreshing(true)
            showCache()
        }
    }

    override fun getRelationNewsSuccess(model: RelationByTag) {}

    override fun getRelationNewsFail() {}

    /**
     * Maps each recommended item into a NewsRelation for the clicked row; when recommend is null
     * no list is built and the stored callback is not called here.
     */
    override fun getStreamRelationNewsSuccess(newsRelation: NewsRelationData?, page: Int) {
        val listDataRelation: List<RelationData>? = newsRelation?.recommend
        var listRelation: MutableList<NewsRelation>? = null
        if (listDataRelation != null) {
            listRelation = ArrayList(listDataRelation.size)
            for (relationData in listDataRelation) {
                val relation = NewsRelation()
                relation.title = relationData.title
                relation.avatar = relationData.image
                relation.url = relationData.url
                relation.newsId = relationData.id
                // alg_id is set only when algid is non-null, after going through toInt() and back
                // to a string.
                relationData.algid?.toInt()?.let { relation.alg_id = it.toString() }
                relation.box = relationData.boxid
                relation.zoneName = relationData.categoryName
                relation.sourceNews = relationData.sourceNews
                relation.distributionDate = relationData.publishDate
                relation.type = relationData.type
                listRelation.add(relation)
            }
        }
        listRelation?.let { onLoadingRelationTagOnItem?.onLoadFinish(it) }
    }

    override fun getStreamRelationNewsFail() {
        // An empty list lets the waiting row finish its loading state.
        onLoadingRelationTagOnItem?.onLoadFinish(emptyList())
    }


    override fun initArguments() {
        // Without arguments the defaults remain (typeView 0, null tag and id), which sends
        // bindView down the hot-news branch.
        if (arguments == null) return
        typeView = requireArguments().getInt("type_view", 0)
        tagName = requireArguments().getString("tag_name")
        tagUrl = requireArguments().getString("TAG_URL")
        idTrend = requireArguments().getString("idTrend")
    }

    /**
     * The layout manager has to be set before the endless listener is made, because that listener
     * is given the RecyclerView's current layout manager cast to LinearLayoutManager.
     */
    private fun bindView() {
        binding?.swipeLatestNew?.setOnRefreshListener(this)
        latestNewAdapter =
            LatestNewAdapter(requireContext(), listDataLatestNew as MutableList<Data>, tagName)
                .also { it.setOnClickItemLatestNew(this) }
        // The adapter gets page id "10002" with no tagUrl and "10021" otherwise, the same rule as
        // getPageId, and sending logs is on only when tagUrl is set.
        latestNewAdapter?.pageId = if (CommonUtils.isNullOrEmpty(tagUrl)) "10002" else "10021"
        latestNewAdapter?.isSendlog = !CommonUtils.isNullOrEmpty(tagUrl)


        val layoutVertical = MyUtil.getInstance().getLayoutVertical(baseActivity)
        binding?.rvLatestNew?.setLayoutManager(layoutVertical)
        binding?.rvLatestNew?.setHasFixedSize(true)
        binding?.rvLatestNew?.setNestedScrollingEnabled(false)

        // Reports scroll positions back through onScrolled and onStartScroll, which drive the
        // read-time tracking.
        val snapHelperStart: SnapCenterListener = SnapCenterListener()
        snapHelperStart.setSmoothScroll(false)
        snapHelperStart.setOnScrollRecyclerview(this)
        binding?.rvLatestNew?.addOnScrollListener(snapHelperStart)

        binding?.viewTitle?.imgBackCustom?.setOnClickListener(this)

        onViewScrollListener =
            object : EndlessRecyclerViewScrollListener(binding?.rvLatestNew?.getLayoutManager() as LinearLayoutManager) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    pageIndex = page
                    view?.post {
                        // Append a loading footer item unless one is already last
                        if (listDataLatestNew.size > 0) {
                            val dataLast = listDataLatestNew[listDataLatestNew.size - 1]
                            if (dataLast == null || dataLast.typeData != 1) {
                                val data = Data()
                                data.typeData = 1
                                listDataLatestNew.add(data)
                                latestNewAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    if (!tagName.isNullOrEmpty() && !idTrend.isNullOrEmpty()) {
                        getDataTrend(page)
                    } else if (tagName != null && tagName == context?.resources?.getString(R.string.newest)) {
                        getDataMyCafeBiz(page)
                    } else if (!tagName.isNullOrEmpty() && tagName == getString(R.string.news_header)) {
                        getDataLatestNew(page)
                    } else {
                        getDataNews(pageIndex)
                    }
                }
            }

        binding?.rvLatestNew?.addOnScrollListener(onViewScrollListener!!)
        binding?.rvLatestNew?.setAdapter(latestNewAdapter)

        // The branches are checked in order, so a tag name with a non-empty idTrend always loads
        // the trend feed, even if it equals one of the named feeds.
        if (tagName != null && !idTrend.isNullOrEmpty()) {
            // typeView 1 is a thread, 4 a topic
            if (typeView == 1 || typeView == 4) {
                binding?.viewTitle?.tvTitleToolbarZone?.text = tagName
                binding?.viewTitle?.tvTitleToolbarZone?.isAllCaps = false
            } else {
                binding?.viewTitle?.tvTitleToolbarZone?.text = "# $tagName"
                binding?.viewTitle?.tvTitleToolbarZone?.isAllCaps = false
            }
            getDataTrend(pageIndex)
        } else if (tagName != null && tagName == context?.resources?.getString(R.string.newest)) {
            binding?.viewTitle?.tvTitleToolbarZone?.text = "# $tagName"
            binding?.viewTitle?.tvTitleToolbarZone?.isAllCaps = false
            getDataMyCafeBiz(pageIndex)
        } else if (!tagName.isNullOrEmpty() && tagName == getString(R.string.news_header)) {
            binding?.viewTitle?.imgBackCustom?.visibility = View.VISIBLE
            binding?.viewTitle?.tvTitleToolbarZone?.text = tagName
            getDataLatestNew(pageIndex)
        } else {
            binding?.viewTitle?.tvTitleToolbarZone?.text =
                resources.getString(R.string.str_tab_hot_news)
            binding?.viewTitle?.imgBackCustom?.visibility = View.GONE

            // Changes the title's existing layout params directly: with the back icon gone the
            // title aligns with its parent and has no end margin.
            val params: RelativeLayout.LayoutParams =
                binding?.viewTitle?.tvTitleToolbarZone?.layoutParams as RelativeLayout.LayoutParams
            params.alignWithParent = true
            params.marginEnd = 0
            getDataNews(pageIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clickSendLog() {
        if (!sendLog) {
            sendLog = true
            latestNewAdapter?.isSendlog = true
            latestNewAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Every fetch helper sends a request only when checkNetwork passes; otherwise nothing is sent.
     */
    fun getDataLatestNew(pageIndex: Int) {
        if (checkNetwork()) {
            mvpPresenter?.getListLastestNew(PostEntity(page = pageIndex, pageSize = pageSize))
        }
    }

    fun getDataMyCafeBiz(pageIndex: Int) {
        if (checkNetwork()) {
            mvpPresenter?.getListMyCafeBiz(PostEntity(page = pageIndex, pageSize = pageSize))
        }
    }

    fun getDataNews(pageIndex: Int) {
        if (checkNetwork()) {
            mvpPresenter?.getHotNews(
                PostEntity(
                    page = pageIndex
                )
            )
        }
    }

    /**
     * The PostEntity is built with idTrend and the page at call time, and the request is sent one
     * second later, chosen by typeView.
     */
    fun getDataTrend(pageIndex: Int) {
        if (checkNetwork()) {
            val postEntity =
                PostEntity(
                    key = UrlApi.KEY_GET_API,
                    page = pageIndex,
                    id = idTrend
                )
            Handler(Looper.getMainLooper()).postDelayed({
                LogUtils.d("LastestNewFragment => getDataTrend " + typeView)
                when (typeView) {
                    1 -> {
                        LogUtils.d("LastestNewFragment => TYPE_THREAD")
                        mvpPresenter?.getListThread(postEntity)
                    }

                    4 -> {
                        LogUtils.d("LastestNewFragment => TYPE_TOPIC")
                        mvpPresenter?.getListTopic(postEntity)
                    }

                    else -> {
                        LogUtils.d("LastestNewFragment => TYPE_TAG")
                        mvpPresenter?.getListTag(postEntity)
                    }
                }
            }, 1000)
        }
    }


    /**
     * Makes the shimmer skeleton visible and starts its animation.
     */
    private fun showCache() {
        LogUtils.d(TAG + "  showCache")
        if (binding?.layoutCacheData?.shimmerLayout == null || binding?.layoutCacheData?.shimmerLayout?.visibility != View.VISIBLE) {
            binding?.layoutCacheData?.shimmerLayout?.visibility = View.VISIBLE
        }
        binding?.layoutCacheData?.shimmerLayout?.startShimmer()
    }

    /**
     * Stops the animation first, then hides the view unless it is already gone.
     */
    private fun hiddenCache() {
        LogUtils.d("$TAG   hiddenCache")
        binding?.layoutCacheData?.shimmerLayout?.stopShimmer()
        if (binding?.layoutCacheData?.shimmerLayout == null || binding?.layoutCacheData?.shimmerLayout?.visibility == View.GONE) {
            return
        }
        binding?.layoutCacheData?.shimmerLayout?.visibility = View.GONE
    }

    /**
     * positionClickNow is set before the click throttle, so a ShowRelationEvent targets this row
     * even when the click itself is ignored.
     */
    override fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean) {
        try {
            positionClickNow = position
            if (ViewUtils.getInstance().canClick() && checkNetwork()) {
                latestNew.positionLog2 = position
                val optParDetailNews = OptParDetailNews(
                    AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    if (CommonUtils.isNullOrEmpty(tagUrl)) "10002" else "10021", null, false, false, isSendLog2
                )
                onClickNews(latestNew, optParDetailNews)
                // Whole seconds since durationDelay, e.g. a timestamp 8,500 ms old gives 8; the
                // timer is not reset here, only by onPause and later scrolls.
                val time =
                    (System.currentTimeMillis() - durationDelay).toInt() / 1000
                // Reports the row at lastIndexLog14, not the clicked row.
                loggingReadSapo(lastIndexLog14, time)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClickRelationTagOnItem(
        data: Data,
        position: Int,
        onLoading: OnLoadRelationNews
    ) {
        try {
            // The callback is stored before the request so the relation success or failure
            // callback can reach this row.
            onLoadingRelationTagOnItem = onLoading
            val id = data.newsId
            if (id != null) {
                mvpPresenter?.getStreamRelationNews(
                    CommonUtils.getDeviceId(baseActivity),
                    id,
                    0,
                    10
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, since EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are not received.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // Restarts the read timer when the fragment becomes visible.
        durationDelay = System.currentTimeMillis()
        super.onResume()
    }

    /**
     * The JvmName gives the property getter its own JVM name so it doesn't clash with the
     * getPageId() function below.
     */
    @get:JvmName("pageIdValue") val pageId get() = getPageId()
    fun getPageId(): String {
        return if (CommonUtils.isNullOrEmpty(tagUrl)) "10002" else "10021"
    }

    /**
     * Clears the list and paging state and shows the skeleton, then reloads page 1 from the same
     * feed bindView chose.
     */
    override fun onRefresh() {
        binding?.swipeLatestNew?.setRefreshing(true)
        pageIndex = 1
        listDataLatestNew.clear()
        latestNewAdapter?.notifyDataSetChanged()
        onViewScrollListener?.resetState()
        showCache()
        if (tagName != null && !idTrend.isNullOrEmpty()) {
            getDataTrend(pageIndex)
        } else if (tagName != null && tagName == context?.resources?.getString(R.string.newest)) {
            getDataMyCafeBiz(pageIndex)
        } else if (!tagName.isNullOrEmpty() && tagName == getString(R.string.news_header)) {
            getDataLatestNew(pageIndex)
        } else {
            getDataNews(pageIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the last row's read time once more, then sends ClosePage only when tagUrl is
        // set, with "-1" as the user id when none is saved.
        val time = (System.currentTimeMillis() - durationDelay).toInt() / 1000
        loggingReadSapo(lastIndexLog14, time)
        if (!CommonUtils.isNullOrEmpty(tagUrl)) {
            Module.getInstance(
                baseActivity
            ).track(
                ClosePage(
                    "10021",
                    AppConstants.ifads,
                    PrefsUtil.getInstance(context).getPref(
                        AppConstants.KeySharePreferences.ID_VIETID,
                        "-1"
                    )
                )
            )
        }
        // Posts ResumePlayVideo with -1 when the fragment is destroyed.
        EventBus.getDefault().post(ResumePlayVideo(-1))
    }


    override fun onPause() {
        // Elapsed time is taken before the timer is reset, so the report covers the time since the
        // last resume, scroll or pause.
        val time = (System.currentTimeMillis() - durationDelay).toInt() / 1000
        durationDelay = System.currentTimeMillis()
        loggingReadSapo(lastIndexLog14, time)
        super.onPause()
    }

    // Tracks a read of the item at pos once it was on screen for at least 3 seconds
    private fun loggingReadSapo(pos: Int, timeView: Int) {
        try {
            // Logs only a position inside the list, viewed at least 3 s, and not the last logged
            // one, e.g. pos 4 after 5 s with indexCheckPause 2 logs and sets 4, and a later pause
            // at pos 4 logs nothing.
            if (pos <= listDataLatestNew.size - 1 && timeView >= 3 && indexCheckPause != pos) {
                val data: Data? = listDataLatestNew.getOrNull(pos)
                if (data != null) {
                    indexCheckPause = pos
                    Module.getInstance(baseActivity)
                        .track(
                            ReadSapo(
                                data.newsId, "" + data.boxID,
                                if (CommonUtils.isNullOrEmpty(tagUrl)) "10002" else "10021",
                                data.dspId ?: -1,
                                data.algid,
                                PrefsUtil.getInstance(context)
                                    .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                timeView
                            )
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The timer restarts on every scroll report, even if the row doesn't advance; a read is logged
     * only when moving down, e.g. lastIndexLog14 2, pos 5 and 4 s logs row 2 with 4 s and moves on
     * to 5.
     */
    override fun onScrolled(pos: Int) {
        val time = (System.currentTimeMillis() - durationDelay).toInt() / 1000
        durationDelay = System.currentTimeMillis()
        if (lastIndexLog14 < pos) {
            loggingReadSapo(lastIndexLog14, time)
            lastIndexLog14 = pos
        }
    }

    override fun onStartScroll(currentIndexScroll: Int) {}

    /**
     * At the top it refreshes, within 20 rows it scrolls smoothly and farther down it jumps; -1
     * (no fully visible row) counts as within 20.
     */
    fun tapIconNew() {
        val posVisibility: Int =
            (binding?.rvLatestNew?.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
        if (posVisibility == 0) {
            onRefresh()
        } else if (posVisibility <= 20) {
            binding?.rvLatestNew?.smoothScrollToPosition(0)
        } else {
            binding?.rvLatestNew?.scrollToPosition(0)
        }
    }

    /**
     * Starts at -1 so the first qualifying read is never blocked as a repeat.
     */
    private var indexCheckPause = -1

    /**
     * Set when the fragment is created and reset on resume, pause and each scroll report.
     */
    private var durationDelay: Long = System.currentTimeMillis()
    override fun onClick(v: View?) {
        // Only the back icon is handled, and only when the click throttle allows it.
        when (v?.id) {
            R.id.img_back_custom -> {
                if (ViewUtils.getInstance().canClick()) {
                    navigationManager?.goBack()
                }
            }
        }
    }

    override fun initView() {
        bindView()
    }

    companion object {
        /**
         * With no arguments the fragment shows the hot-news feed.
         */
        fun newInstance(): LastestNewFragment {
            return LastestNewFragment()
        }

        /**
         * Without a type_view, typeView stays 0 and the trend request goes to the tag list.
         */
        fun newInstance(tagName: String, id: String): LastestNewFragment {
            val args = Bundle()
            val fragment = LastestNewFragment()
            args.putString("tag_name", tagName)
            args.putString("idTrend", id)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(typeView: Int, tagName: String, id: String): LastestNewFragment {
            val args = Bundle()
            val fragment = LastestNewFragment()
            args.putInt("type_view", typeView)
            args.putString("tag_name", tagName)
            args.putString("idTrend", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClickFindCarCost(data: vcc.mobilenewsreader.mutilappnews.model.car.Data?) {

    }
}
