/*
 * Shows a vertical, paged, pull-to-refresh list of article items, fetched through the presenter
 * either by news zone or by frequency, depending on a type argument. bindView wraps the shared
 * listDataEmagazineNew list in the adapter, asks for the first page and attaches an endless-scroll
 * listener; that listener adds a loading footer and asks for the next page. Presenter callbacks
 * append the results, turn paging back on and hide the shimmer placeholder. Clicks on paid items
 * go through a token refresh and a paid-news check first. DeletePost events remove items only
 * between onStart and onStop, while the fragment is registered on EventBus.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.mutilappnews.adapter.EmagazineAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentEmagazineBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemEmagazine
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class EmagazineFragment :
    BaseFragment<FragmentEmagazineBinding, EmagazineManager.EmagazineView, EmagazinePresenterImpl>(
        FragmentEmagazineBinding::inflate
    ), OnClickItemEmagazine, EmagazineManager.EmagazineView, OnScrollRecyclerview,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys that newInstance writes and initArguments reads back.
     */
    companion object {
        private const val TITLE = "EmagazineFragment_title"
        private const val TYPE_ID = "EmagazineFragment_typeId"
        private const val TYPE_VIEW = "EmagazineFragment_typeView"
        /**
         * Leaves TYPE_VIEW unset, so initArguments reads 0 and the fragment loads by frequency
         * rather than by news zone.
         */
        @JvmStatic
        fun newInstance(title: String?, id: Int) = EmagazineFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putInt(TYPE_ID, id)
            }
        }
        @JvmStatic
        fun newInstance(title: String?, id: Int, type: Int) = EmagazineFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putInt(TYPE_ID, id)
                putInt(TYPE_VIEW, type)
            }
        }
    }

    /**
     * The adapter is built on this same list instance, so every addAll, add or clear here changes
     * what the adapter shows once it is notified. Loading footer items, marked by typeData 1, are
     * stored in this list too.
     */
    internal var listDataEmagazineNew: MutableList<Data>? = mutableListOf()
    var id: Int? = 0
    var title: String? = null
    var type: Int = 0
    /**
     * The zone request (type 1) reads this field instead of its page parameter, so onLoadMore
     * assigns it before requesting to keep both paths on the same page.
     */
    internal var pageIndex = 1
    private val TAG = "DetailNewsFragment"
    lateinit var emagazineAdapter: EmagazineAdapter
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Counts failed paid checks that have been retried. It is never reset, so once it reaches 2,
     * every later failure opens the item at once.
     */
    private var countFail = 0
    var positionClickNow = -1

    override fun initView() {
        bindView()
    }

    /**
     * Without arguments, the field defaults stay in place. A missing title becomes an empty
     * string, and a missing id or type becomes 0.
     */
    override fun initArguments() {
        arguments?.let {
            title = it.getString(TITLE, "")
            id = it.getInt(TYPE_ID, 0)
            type = it.getInt(TYPE_VIEW, 0)
        }
    }

    private fun bindView() {
        binding?.txtTitle?.text = title
        binding?.swipeEmagazine?.setOnRefreshListener(this)
        val linearLayout = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        binding?.rclTimelineEmagazine?.layoutManager = linearLayout
        emagazineAdapter = EmagazineAdapter(
            requireActivity(),
            listDataEmagazineNew
        )
        emagazineAdapter?.setOnClickItemEmagazine(this)
        // The first page is requested here, before the scroll listeners are attached.
        getDataEmagazine(pageIndex)
        val onSnapListener = SnapCenterListener()
        onSnapListener.setSmoothScroll(false)
        onSnapListener.setOnScrollRecyclerview(this)
        binding?.rclTimelineEmagazine?.addOnScrollListener(onSnapListener)
        binding?.rclTimelineEmagazine?.setHasFixedSize(true)
        binding?.imgBackEmagazine?.setOnClickListener {
            navigationManager?.goBack()
        }
        // Called by the listener with the next page number when the user nears the end of the
        // list. The request is sent at once, while the footer is added on a later UI pass.
        onViewScrollListener = object : EndlessRecyclerViewScrollListener(
            binding?.rclTimelineEmagazine?.layoutManager as LinearLayoutManager
        ) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                pageIndex = page
                // Posting delays the list change and the adapter notification until the scroll
                // callback has returned.
                view?.post {
                    // Append a loading footer item unless the last item already is one
                    listDataEmagazineNew?.let {
                        val check = it[it.size - 1]
                        if (check == null || check.typeData != 1) {
                            val data = Data()
                            data.typeData = 1
                            it.add(data)
                            emagazineAdapter.notifyDataSetChanged()
                        }
                    }
                }
                getDataEmagazine(page)
            }
        }
        binding?.rclTimelineEmagazine?.addOnScrollListener(this@EmagazineFragment.onViewScrollListener!!)
        binding?.rclTimelineEmagazine?.adapter = emagazineAdapter
    }

    private fun checkPaidNews(accessToken: String, data: Data, position: Int) {
        mvpPresenter?.getCheckPaidNews(
            accessToken, data, position
        )
    }

    /**
     * With no network, nothing is sent and no success or failure callback follows. For type 1 the
     * zone endpoint pages by pageIndex; for other types the frequency endpoint pages by the page
     * argument.
     */
    internal fun getDataEmagazine(page: Int) {
        if (checkNetwork()) {
            if (type == 1) {
                mvpPresenter?.getListNewZone(
                    PostEntity(
                        page = pageIndex,
                        newsZoneId = id.toString()
                    )
                )
            } else {
                mvpPresenter?.getEmagazine(
                    PostEntity(
                        page = page,
                        frequencyId = id.toString()
                    )
                )
            }
        }
    }

    /**
     * Stops the shimmer animation, then hides it. The visibility check skips a redundant set.
     */
    private fun hiddenCache() {
        binding?.layoutCacheEmagazine?.shimmerLayoutEmagazine?.let {
            it.stopShimmer()
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
    }

    private fun showCache() {
        binding?.layoutCacheEmagazine?.shimmerLayoutEmagazine?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
            it.startShimmer()
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun createPresenter(): EmagazinePresenterImpl {
        return EmagazinePresenterImpl(retrofitNew, this, retrofitInfoUser)
    }

    /**
     * Trace: the first failure raises countFail from 0 to 1 and retries; the second raises it to 2
     * and retries; the third opens the item through onClickNews without a paid flag.
     */
    override fun getCheckPaidNewsFail(msg: String, data: Data, position: Int) {
        LogUtils.d("getCheckPaidNewsFail $msg ")
        // After two failed retries, open the news without the paid check
        if (countFail == 2) {
            onClickNews(
                data,
                OptParDetailNews(1000, "10004")
            )
            return
        }
        countFail++
        mainActivity?.refreshAccessToken()
        val token: String? = PrefsUtil.getInstance(context)
            .getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
        if (token != null) {
            checkPaidNews(token, data, position)
        }
    }

    override fun getCheckPaidNewsSuccess(
        infoPaidNews: CheckPaidNews,
        data: Data,
        position: Int
    ) {
        try {
            positionClickNow = position
            // Returns early only when the click gate refuses and the network is up. When offline,
            // the gate is bypassed.
            if (!ViewUtils.getInstance().canClick() && checkNetwork()) {
                return
            }
            // If the response carries no data, nothing is opened.
            infoPaidNews.data?.let {
                onClickNews(
                    data,
                    OptParDetailNews(
                        AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                        isPaid = it
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns paging back on so that a later scroll requests the same page again, and stops the
     * refresh spinner.
     */
    override fun getEmagazineFail() {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeEmagazine?.isRefreshing = false
        LogUtils.d("$TAG  getEmagazineFail: fail ")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getEmagazineSuccess(newRespone: NewRespone) {
        onViewScrollListener?.changeStatus(true)
        binding?.swipeEmagazine?.isRefreshing = false
        newRespone.lstDataItem?.let {
            // The footer is hidden only when the list already holds items, as on later pages.
            // After a refresh clears the list, the first page skips this step.
            if (!listDataEmagazineNew.isNullOrEmpty()) {
                emagazineAdapter.hideFooter()
            }
            listDataEmagazineNew?.addAll(it)
            LogUtils.d("$TAG listEmagazine  size ${listDataEmagazineNew?.size?.toString()}")
            emagazineAdapter.notifyDataSetChanged()
        }
        hiddenCache()
    }

    /**
     * A paid item goes through refreshing the token and then the paid check when the user is
     * logged in; otherwise it calls getAccesstoken. A free item opens at once with fixed detail
     * options.
     */
    override fun onClickItemEmagazine(
        emagazineNew: Data,
        position: Int
    ) {
        if (emagazineNew.isPaidNews == true) {
            if (PrefsUtil.getInstance(requireContext())
                    .getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)!!
            ) {
                mainActivity?.refreshAccessToken()
                val token: String? = PrefsUtil.getInstance(context)
                    .getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
                if (token != null) {
                    checkPaidNews(token, emagazineNew, position)
                }
            } else {
                mainActivity?.getAccesstoken()
            }
        } else {
            onClickNews(
                emagazineNew,
                OptParDetailNews(
                    AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    "10004",
                    null,
                    false,
                    false,
                    false
                )
            )
        }

    }

    override fun onStartScroll(position: Int) {
    }

    override fun onScrolled(position: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        // At the top of the list, pull-to-refresh reloads from page 1. Lower down, it only scrolls
        // back to the top.
        if (CommonUtils.getCurrentItem(binding?.rclTimelineEmagazine ?: null) == 0) {
            binding?.swipeEmagazine?.isRefreshing = true
            pageIndex = 1
            // The list is cleared and the adapter notified before the listener's state is reset
            // and page 1 is requested, so the new results fill an empty list.
            listDataEmagazineNew?.clear()
            emagazineAdapter.notifyDataSetChanged()
            // Resets the endless listener's page count, so the next load-more continues from page
            // 2.
            onViewScrollListener?.resetState()
            showCache()
            getDataEmagazine(pageIndex)
        } else {
            // Far down the list, jump instead of animating the scroll back to the top
            if (CommonUtils.getCurrentItem(
                    binding?.rclTimelineEmagazine ?: null
                ) >= 60
            ) {
                binding?.rclTimelineEmagazine?.scrollToPosition(0)
            } else {
                binding?.rclTimelineEmagazine?.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * EventBus's default thread mode delivers on the poster's thread, so the removal is posted to
     * the UI thread before the adapter is touched.
     */
    @Subscribe
    fun onEvent(event: DeletePost) {
        baseActivity?.runOnUiThread(Runnable {
            event.newsId?.let {
                emagazineAdapter?.removeNews(it)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, since EventBus throws when a subscriber is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Besides unregistering, this clears keep-screen-on on the host activity's window whenever
        // the fragment stops.
        baseActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
    }

}
