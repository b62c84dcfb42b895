/*
 * Shows keyword search results as a paged news list and records how long each result stays on
 * screen. A keyword comes in through the fragment arguments or the search field. Each search asks
 * the presenter for page 1, and the endless-scroll listener asks for the pages after it. Results
 * come back through returnDataSearchSuccess, which appends them to listDataLatestNew; the adapter
 * holds that same list. isSearch switches between the input panel (llChildSearch) and the results
 * panel (linKeyword). durationDelay, lastIndexLog14 and indexCheckPause are shared by onScrolled,
 * item clicks and onDestroy to send ReadSapo events. Paid items are checked through the presenter
 * before they open.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.LatestNewAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentSearchBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ClearRcvSearch
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.RootSearchData
import vcc.mobilenewsreader.mutilappnews.model.car.Data as CarData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ClosePage
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ReadSapo
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class SearchFragment : BaseFragment<FragmentSearchBinding?, SearchManager.View?, SearchPresenterImpl?>(
    FragmentSearchBinding::inflate
), SearchManager.View,
    SwipeRefreshLayout.OnRefreshListener, OnClickItemLatestNew, OnScrollRecyclerview {
    /**
     * Re-enabled with changeStatus(true) after every response, and disabled again when a page
     * brings fewer than 10 items.
     */
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    var TAG: String = "SearchFragment"
    /**
     * Counts failed paid-news checks; once it has reached 2, the next failure opens the article
     * without retrying.
     */
    private var countFail = 0
    /**
     * Set from the arguments or from the search field, and sent with every page request, including
     * load-more.
     */
    internal var keyword: String? = null
    internal var latestNewAdapter: LatestNewAdapter? = null
    /**
     * The adapter is built over this same instance, so it is changed in place and then notified;
     * assigning a new list would leave the adapter showing the old one.
     */
    internal var listDataLatestNew: MutableList<Data> = ArrayList()
    /**
     * Starts at 1; a new search or a refresh sets it back to 1, and each load-more raises it by
     * one.
     */
    internal var pageIndex: Int = 1
    /**
     * True while the results panel is shown, false while the input panel is shown.
     */
    private var isSearch: Boolean = false
    /**
     * Start of the current reading interval, in milliseconds, measured against
     * System.currentTimeMillis().
     */
    private var durationDelay = System.currentTimeMillis()
    /**
     * Highest position the snap listener has reported; this is the item whose reading time is
     * logged next.
     */
    private var lastIndexLog14 = 0
    /**
     * Last position already logged, so the same item is not logged twice in a row; -1 means none
     * yet.
     */
    private var indexCheckPause = -1

    /**
     * The presenter answers through getCheckPaidNewsSuccess or getCheckPaidNewsFail with the same
     * data item.
     */
    private fun checkPaidNews(token: String, data: Data) {
        mvpPresenter?.getCheckPaidNews(token, data)
    }

    /**
     * The shimmer is always stopped, but its visibility is only changed when it is not already
     * GONE.
     */
    private fun hiddenCache() {
        binding?.layoutCacheSearch?.shimmerLayoutSearch?.stopShimmer()
        if (binding?.layoutCacheSearch?.shimmerLayoutSearch?.visibility == GONE) {
            return
        } else binding?.layoutCacheSearch?.shimmerLayoutSearch?.visibility = GONE
    }

    private fun initEdt() {
        binding?.edSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
        })

        // Key-up events return false, so a hardware Enter starts one search on key down and not a
        // second one on release.
        binding?.edSearch?.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener false
            }
            // A null event means the IME itself sent the action, so any soft-keyboard action with
            // no key event also starts a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event == null || event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Blank or whitespace-only input sends no request, but the keyboard is still
                // hidden and the action is consumed.
                if (!TextUtils.isEmpty(binding?.edSearch?.text.toString().trim { it <= ' ' })) {
                    keyword = binding?.edSearch?.text.toString()
                    if (!CommonUtils.isNullOrEmpty(listDataLatestNew)) {
                        listDataLatestNew.clear()
                        latestNewAdapter?.notifyDataSetChanged()
                    }
                    // A new query resets paging and the reading-time tracking, so times from the
                    // previous results are not logged against the new list.
                    pageIndex = 1
                    lastIndexLog14 = 0
                    indexCheckPause = -1
                    durationDelay = System.currentTimeMillis()
                    mvpPresenter?.getDataSearch(keyword.toString(), pageIndex)
                }
                CommonUtils.hideKeyboard(activity)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Sends ReadSapo for the item at position only if it was viewed for at least 3 seconds, its
     * typeData is not 1, and it is not the item logged last. For example, position 4 viewed for 5
     * s is logged and indexCheckPause becomes 4; a second call for 4 is then skipped.
     */
    private fun loggingReadSapo(position: Int, timeView: Int) {
        try {
            // getOrNull returns null for an index outside the list, so an empty list or a stale
            // position logs nothing.
            val view = listDataLatestNew.getOrNull(position) ?: return
            if (position > listDataLatestNew.size - 1) return
            if (timeView >= 3
                && view.typeData != 1
                && indexCheckPause != position
            ) {
                indexCheckPause = position
                Module.getInstance(baseActivity)
                    .track(
                        ReadSapo(
                            view.newsId, view.boxID.toString(), "10023",
                            -1,
                            view.algid,
                            PrefsUtil.getInstance(context).getPref(
                                KeySharePreferences.ID_VIETID,
                                "-1"
                            ),
                            timeView
                        )
                    )
            }
        } catch (e: Exception) {
            // Any tracking error is only printed, so logging never breaks scrolling, clicks or
            // teardown.
            e.printStackTrace()
        }
    }

    /**
     * The shimmer is shown only while the list is empty, so loading more pages does not cover
     * results that are already visible.
     */
    private fun showCache() {
        if (!CommonUtils.isNullOrEmpty(listDataLatestNew)) return
        if (binding?.layoutCacheSearch?.shimmerLayoutSearch?.visibility != VISIBLE) binding?.layoutCacheSearch?.shimmerLayoutSearch?.visibility =
            VISIBLE
        binding?.layoutCacheSearch?.shimmerLayoutSearch?.startShimmer()
    }

    override fun createPresenter(): SearchPresenterImpl? {
        return SearchPresenterImpl(
            retrofitNew, this,
            retrofitInfoUser
        )
    }

    /**
     * The first two failures each refresh the token and retry with the stored ACCESS_TOKEN; the
     * third opens the item as an ordinary article. Trace: fail 1 sets countFail 0→1 and retries,
     * fail 2 sets 1→2 and retries, fail 3 opens the article.
     */
    override fun getCheckPaidNewsFail(msg: String, data: Data) {
        LogUtils.d("getCheckPaidNewsFail " + msg + " ")
        if (countFail == 2) {
            onClickNews(
                data,
                OptParDetailNews(KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, "10023")
            )
            return
        }
        countFail++

        mainActivity?.refreshAccessToken()
        // If the stored token is null, no retry is sent and nothing opens.
        PrefsUtil.getInstance(context)
            .getPref(KeySharePreferences.ACCESS_TOKEN, "")?.let {
                checkPaidNews(it, data)
            }
    }

    /**
     * The item's url is cleared before it is passed on. If infoPaidNews.data is null, nothing
     * opens, although the log line still runs.
     */
    override fun getCheckPaidNewsSuccess(infoPaidNews: CheckPaidNews, data: Data) {
        LogUtils.d("getCheckPaidNewsSuccess " + infoPaidNews + ": ")
        data.url = ""
        infoPaidNews.data?.let {
            onClickNews(
                data,
                OptParDetailNews(
                    KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    "10023", isPaidNews = it
                )
            )
        }
        LogUtils.d("onClickDialogPaidNews: Doc luon trong app")
    }

    override fun hideLoading() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        hiddenCache()
    }

    /**
     * Sets up the toolbar, starts on the input panel, and builds the adapter over
     * listDataLatestNew. It then attaches the snap and endless-scroll listeners and sends the
     * first request with the current keyword, so initArguments must already have run.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun init() {
        binding?.layoutCustomToolbar?.imgBackCustom?.setImageDrawable(
            baseActivity?.resources?.getDrawable(
                R.drawable.ic_back_black
            )
        )
        baseActivity?.resources?.getColor(R.color.white)?.let {
            binding?.layoutCustomToolbar?.relToolbar?.setBackgroundColor(it)
        }
        binding?.llChildSearch?.visibility = VISIBLE
        binding?.linKeyword?.visibility = GONE
        binding?.layoutCustomToolbar?.tvTitleToolbarZone?.text = getString(R.string.search)
        baseActivity?.resources?.getColor(R.color.black)?.let {
            binding?.layoutCustomToolbar?.tvTitleToolbarZone?.setTextColor(it)
        }
        CommonUtils.hideKeyboard(activity)
        initEdt()
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.colorPrimaryDark)
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        latestNewAdapter = LatestNewAdapter(
            requireContext(),
            listDataLatestNew,
            SearchFragment::class.java.name
        ).apply {
            sendlog = true
        }
        latestNewAdapter?.onClickItemLatestNew = this
        // "10023" is the page id also sent in ReadSapo, ClosePage and OptParDetailNews by this
        // class.
        latestNewAdapter?.pageId = "10023"


        binding?.recyclerView?.layoutManager = MyUtil.getInstance().getLayoutVertical(baseActivity)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.isNestedScrollingEnabled = false
        // The snap listener reports the centred position to onScrolled through the
        // OnScrollRecyclerview callbacks.
        val snapHelper = SnapCenterListener()
        snapHelper.setSmoothScroll(false)
        snapHelper.setOnScrollRecyclerview(this)
        binding?.recyclerView?.addOnScrollListener(snapHelper)

        onViewScrollListener = object : EndlessRecyclerViewScrollListener(
            binding?.recyclerView?.layoutManager
        ) {
            // The page argument is ignored; the next page number comes from the fragment's own
            // pageIndex.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                LogUtils.d("onScrollPGA onLoadMore  page $page")
                pageIndex++
                mvpPresenter?.getDataSearch(keyword!!, pageIndex)
            }
        }
        binding?.recyclerView?.addOnScrollListener(onViewScrollListener!!)

        binding?.recyclerView?.adapter = latestNewAdapter
        // The initial request uses pageIndex as it stands, which is 1 on a freshly created
        // fragment.
        mvpPresenter?.getDataSearch(keyword.toString(), pageIndex)
    }

    override fun initArguments() {
        if (arguments != null) {
            // Reads the key written by newInstance.
            keyword = arguments?.getString("TYPE_KEYWORD").toString()
        }
    }

    override fun initView() {
        // init runs first because it builds the adapter and sends the first request; the field is
        // filled with the keyword afterwards.
        init()
        binding?.edSearch?.text =
            Editable.Factory.getInstance().newEditable(keyword)
        // On the results panel, back returns to the input panel and empties the list; on the input
        // panel, it leaves the screen.
        binding?.layoutCustomToolbar?.imgBackCustom?.setOnClickListener(
            View.OnClickListener {
                if (isSearch) {
                    binding?.llChildSearch?.visibility = VISIBLE
                    binding?.linKeyword?.visibility = GONE
                    isSearch = false
                    listDataLatestNew.clear()
                    latestNewAdapter?.notifyDataSetChanged()
                    return@OnClickListener
                }
                navigationManager?.goBack()

            }
        )
    }

    /**
     * Clicks are throttled by canClick and ignored when there is no network. A paid item with a
     * login is checked with a fresh token before opening. A paid item without a login only
     * requests a token and opens nothing. A free item logs the current reading time and opens.
     */
    override fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean) {
        if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return
        if (latestNew.isPaidNews == true) {
            val loginSuccess = PrefsUtil.getInstance(requireContext()).getPref(
                KeySharePreferences.LOGIN_SUCCESS,
                false
            )
            if (loginSuccess!!) {
                mainActivity?.refreshAccessToken()
                PrefsUtil.getInstance(context)
                    .getPref(KeySharePreferences.ACCESS_TOKEN, "")?.let {
                        checkPaidNews(it, latestNew)
                    }
                return
            } else {
                mainActivity?.getAccesstoken()
            }

        } else {
            latestNew.positionLog2 = position
            // Elapsed milliseconds become whole seconds by integer division; for example, 4500 ms
            // gives 4, which passes the 3-second threshold. durationDelay is not restarted here.
            var scrollOldTime = (System.currentTimeMillis() - durationDelay).toInt()
            loggingReadSapo(lastIndexLog14, scrollOldTime / 1000)
            onClickNews(
                latestNew,
                OptParDetailNews(
                    KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    "10023"
                )
            )
        }

    }

    /**
     * Car-cost clicks have no effect on this screen.
     */
    override fun onClickFindCarCost(data: CarData?) {

    }

    /**
     * Related-tag clicks have no effect on this screen.
     */
    override fun onClickRelationTagOnItem(
        data: Data,
        position: Int,
        onLoading: OnLoadRelationNews
    ) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Flushes the reading time of the current item before the page-close event is sent.
        var scrollOldTime = (System.currentTimeMillis() - durationDelay).toInt()
        loggingReadSapo(lastIndexLog14, scrollOldTime / 1000)
        Module.getInstance(baseActivity)
            .track(
                ClosePage(
                    "10023", AppConstants.ifads,
                    PrefsUtil.getInstance(context).getPref(
                        KeySharePreferences.ID_VIETID,
                        "-1"
                    )
                )
            )
    }


    /**
     * Acts as a back or clear action. On the input panel, text is cleared if there is any;
     * otherwise the screen goes back. On any other panel state, results and text are cleared and
     * the panels are swapped.
     */
    @Subscribe
    fun onEvent(refreshSearch: ClearRcvSearch) {
        if (binding?.llChildSearch?.visibility == VISIBLE) {
            if (binding?.edSearch?.text != null && binding?.edSearch?.text?.length == 0) navigationManager?.goBack()
            else if (binding?.edSearch?.text != null && binding?.edSearch?.text?.length!! > 0) {
                binding?.edSearch?.text?.clear()
                return
            } else navigationManager?.goBack()
            return
        }
        listDataLatestNew.clear()
        latestNewAdapter?.notifyDataSetChanged()
        binding?.edSearch?.text?.clear()
        // This is reached only when the input panel is not VISIBLE: GONE returns to the input
        // panel, and any other state switches to the results panel.
        if (binding?.llChildSearch?.visibility == GONE) {
            binding?.llChildSearch?.visibility = VISIBLE
            binding?.linKeyword?.visibility = GONE
            isSearch = false
        } else {
            binding?.llChildSearch?.visibility = GONE
            binding?.linKeyword?.visibility = VISIBLE
            isSearch = true
        }
    }

    /**
     * The swipe spinner is stopped at once and the shimmer is shown instead, because showCache
     * runs after the list is cleared. The reading-time fields are not reset here.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        CommonUtils.hideKeyboard(activity)
        pageIndex = 1
        if (!CommonUtils.isNullOrEmpty(listDataLatestNew)) {
            listDataLatestNew.clear()
            latestNewAdapter?.notifyDataSetChanged()
        }
        showCache()
        mvpPresenter?.getDataSearch(keyword.toString(), pageIndex)
    }

    /**
     * Each snap restarts the timer, but the time is logged only when moving forward. For example,
     * snapping from 0 to 2 after 5 s logs item 0 with 5 and sets lastIndexLog14 to 2; then
     * snapping back to 1 after 6 s logs nothing.
     */
    override fun onScrolled(position: Int) {
        var scrollOldTime = (System.currentTimeMillis() - durationDelay).toInt()
        durationDelay = System.currentTimeMillis()
        if (lastIndexLog14 < position) {
            loggingReadSapo(lastIndexLog14, scrollOldTime / 1000)
            lastIndexLog14 = position
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice when onStart runs again while the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStartScroll(position: Int) {
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so ClearRcvSearch is received only while the fragment is started.
        EventBus.getDefault().unregister(this)
    }

    override fun returnDataSearchFail() {
        // Load-more is re-enabled so a later scroll can request a page again.
        onViewScrollListener?.changeStatus(true)
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun returnDataSearchSuccess(model: RootSearchData) {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeRefreshLayout?.isRefreshing = false

        // A null data list leaves the current results untouched, but the spinner has already been
        // stopped.
        if (model.data == null) return

        // A non-empty list means this response is a later page, so the adapter's footer is hidden
        // before the new items are added.
        if (listDataLatestNew.size > 0) latestNewAdapter?.hideFooter()
        MyUtil.setColor(
            binding?.tvKeyword, "Kết quả tìm kiếm: $keyword", keyword,
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        // The first successful response switches to the results panel and empties the search
        // field.
        if (!isSearch) {
            binding?.edSearch?.text?.clear()
            binding?.llChildSearch?.visibility = GONE
            binding?.linKeyword?.visibility = VISIBLE
            isSearch = true
        }

        val listDataLatestClone: MutableList<Data> = ArrayList()
        val searchData = model.data
        if (searchData != null) {

            // Each result becomes a Data item with typeData 0 and note "search"; since typeData is
            // not 1, it can be logged by loggingReadSapo.
            for (search in searchData) {
                val typeDataModel = Data().apply {
                    typeData = 0
                    newsId = search.newsId.toString()
                    url = search.url
                    avatar = search.avatar
                    title = search.title
                    sapo = search.sapo
                    zoneName = search.zoneName
                    zoneId = search.zoneId
                    type = search.type
                    note = "search"
                    distributionDate = search.distributionDate
                }

                listDataLatestClone.add(typeDataModel)
            }
        }
        LogUtils.d("$TAG returnDataSearchSuccess  listDataLatestClone  " + listDataLatestClone.size)
        // A page with fewer than 10 items, for example 7 or 0, is treated as the last page and
        // turns load-more off.
        if (listDataLatestClone.size < 10) {
            onViewScrollListener?.changeStatus(false)
        } else {
            onViewScrollListener?.changeStatus(true)
        }
        listDataLatestNew.addAll(listDataLatestClone)
        latestNewAdapter?.notifyDataSetChanged()
        hiddenCache()
        LogUtils.d("$TAG returnDataSearchSuccess  listDataLatestNew  " + listDataLatestNew.size)
        binding?.recyclerView?.visibility = VISIBLE


    }

    override fun showLoading() {
        // The swipe spinner is turned off because the shimmer shows loading instead.
        binding?.swipeRefreshLayout?.isRefreshing = false
        showCache()
    }

    companion object {
        @JvmStatic
        fun newInstance(key: String): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            args.putString("TYPE_KEYWORD", key)
            fragment.arguments = args
            return fragment
        }
    }
}
