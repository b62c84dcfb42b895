/*
 * Shows a paged list of notifications fetched through the presenter, and keeps it in step with
 * EventBus events, pushed notifications and user actions. The adapter is built over the same
 * listData instance the fragment mutates, so every change is followed by an adapter notify call.
 * The first page is requested with an empty cursor and later pages with afterCursor, and
 * returnListNotify appends each page and stores the next cursor. Full reloads come from
 * pull-to-refresh, RefreshNotification and tapIconNoti at the top of the list, and each one clears
 * the list, re-enables paging, clears system notifications and requests the first page again.
 * Tapping a row opens a screen chosen by content type, then marks the row read locally and on the
 * server.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import retrofit2.Response
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.NotificationAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentNotificationBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshNotification
import vcc.mobilenewsreader.mutilappnews.eventbus.ReloadTabNotify
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickNotifyListenener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.DataNotification
import vcc.mobilenewsreader.mutilappnews.model.notification.DataObject
import vcc.mobilenewsreader.mutilappnews.model.notification.ResultNotification
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.event.Data as TrackingData
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PopupWebViewCommon
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment

class NotificationFragment :
    BaseFragment<FragmentNotificationBinding, NotificationManager.View, NotificationPresenterImpl>(
        FragmentNotificationBinding::inflate
    ),
    NotificationManager.View,
    OnClickNotifyListenener {

    /**
     * Locked with changeStatus(false) while a page request is in flight, and released with
     * changeStatus(true) when returnListNotify or returnListNotifyFail runs.
     */
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    private var adapter: NotificationAdapter? = null

    /**
     * Turned false when a page comes back empty, which stops onLoadMore requests; every full
     * reload and ReloadTabNotify set it back to true.
     */
    var isLoadMore = true
    /**
     * Page size passed with every list request.
     */
    val offsetList = 10
    /**
     * Cursor from the last non-empty page, sent by onLoadMore to fetch the page after it.
     */
    var afterCursor: String? = null
    /**
     * Becomes true after the first successful list response and is never reset, so
     * reloadWhenHaveNotify ignores pushes until an initial list has arrived.
     */
    private var isCallListNotify = false
    /**
     * Shared with the adapter by reference, so all list changes go through this instance.
     */
    private val listData = ArrayList<DataNotification>()

    /**
     * Set by onClickItemNotify just before nextScreen, which reads every field it needs from it.
     */
    private var notifyItemClickCurrent: DataNotification? = null

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: DeletePost) {
        // The row removal is posted to the UI thread, while the system notification whose id is
        // the hash code of newsId (0 when null) is cancelled right away.
        try {
            baseActivity?.runOnUiThread {
                val size = listData.size
                for (i in 0 until size) {
                    val data = listData[i].data
                    if (data?.customData?.id == event.newsId) {
                        // Only the first match is removed; the break is required because size was
                        // captured before the loop, and going on after removeAt would index past
                        // the end.
                        listData.removeAt(i)
                        adapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
            (baseActivity?.getSystemService(Context.NOTIFICATION_SERVICE)
                    as android.app.NotificationManager)
                .cancel(event.newsId?.hashCode() ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(refreshNotification: RefreshNotification) {
        try {
            // Runs 200 ms later on the main looper. With isRefresh the list is always cleared and
            // reloaded; without it a reload happens only when the list is empty, so a loaded list
            // is left as is.
            Handler(Looper.getMainLooper()).postDelayed({
                if (refreshNotification.isRefresh) {
                    if (listData.size > 0) {
                        listData.clear()
                        adapter?.notifyDataSetChanged()
                    }
                    isLoadMore = true
                    CommonUtils.clearNotifications(baseActivity)
                    getDataNotify()
                } else {
                    if (listData.size == 0) {
                        listData.clear()
                        adapter?.notifyDataSetChanged()
                        isLoadMore = true
                        CommonUtils.clearNotifications(baseActivity)
                        getDataNotify()
                    }
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(reloadTabNotify: ReloadTabNotify) {
        try {
            // Redraws rows and re-enables paging without fetching anything.
            adapter?.notifyDataSetChanged()
            isLoadMore = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindView() {
        showCache()
    }

    private fun getDataNotify() {
        // Requests the first page with an empty cursor; offline, only the progress bar is hidden.
        if (checkNetwork()) {
            LogUtils.d("NotificationFragment getListNotification 3")
            mvpPresenter?.getListNotification("", offsetList, JSONObject())
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    private fun hiddenCache() {
        binding?.layoutCacheListNotification?.shimmerLayout?.stopShimmer()
        binding?.layoutCacheListNotification?.shimmerLayout?.visibility = View.GONE
    }

    private fun initRCV() {
        // The progress bar stays visible until a list response or failure hides it.
        binding?.progressBar?.visibility = View.VISIBLE
        adapter = NotificationAdapter(requireContext(), listData, this)
        binding?.rvNotification
            ?.layoutManager = MyUtil.getInstance().getLayoutVertical(baseActivity)
        binding?.rvNotification?.setHasFixedSize(true)
        binding?.rvNotification?.adapter = adapter
        // Only installs the pull-to-refresh listener; it does not fetch data itself.
        refreshDataNotify()

        // Requests the next page of notifications while more are available
        onViewScrollListener = object :
            EndlessRecyclerViewScrollListener(binding?.rvNotification?.layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (isLoadMore) {
                    changeStatus(false)
                    // Uses an empty cursor when no page has returned one yet.
                    mvpPresenter?.getListNotification(afterCursor ?: "", offsetList, JSONObject())
                }
            }
        }
        // Assigned just above, so it is non-null here.
        binding?.rvNotification?.addOnScrollListener(onViewScrollListener!!)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun nextScreen(position: Int) {
        // Copies the clicked row's ids, type, title and url into a Data object for the target
        // screen.
        val data = Data()
        data.newsId = notifyItemClickCurrent?.data?.customData?.id
        data.notificationID = notifyItemClickCurrent?.notificationID
        data.zoneId = notifyItemClickCurrent?.type
        data.title = notifyItemClickCurrent?.data?.extension?.notification?.title
        data.url = notifyItemClickCurrent?.data?.customData?.url
        val contentType =
            notifyItemClickCurrent?.data?.extension?.contentType
        // Content type 1 and any unknown or null type open the detail screen, 2 opens the full
        // video, 3 and 4 go to their own handlers.
        when (contentType) {
            1 -> {
                openDetail(data, position)
            }
            2 -> {
                openVideo(data, position)
            }
            3 -> {
                openLiveStream()
            }
            4 -> {
                openTarot()
            }
            else -> {
                openDetail(data, position)
            }
        }


        val read = notifyItemClickCurrent?.isRead
        // Only a row with isRead exactly 0 is updated; a null flag is skipped. For example, an
        // unread video row opens FullVideoFragment, is then set to 1 and redrawn, and its single
        // id is sent to requestMarkRead with source "TAB".
        if (read != null && read==0) {
            notifyItemClickCurrent?.isRead = 1
            adapter?.notifyItemChanged(position)
            val ids = arrayOf(notifyItemClickCurrent?.notificationID!!)
            mvpPresenter?.requestMarkRead(ids, "TAB")
        }
    }

    private fun openDetail(
        tempData: Data,
        position: Int
    ) {
        // The Data object is passed to NotiDetailFragment as a Gson JSON string.
        navigationManager?.openDialogFragment(
            NotiDetailFragment.newInstance(
                Gson().toJson(tempData),
                null,
                3
            ), true, NavigationManager.LayoutType.ADD

        )
        // The tracked position is one-based, so the top row is tracked as 1; the user id
        // preference falls back to "-1".
        Module.getInstance(baseActivity)
            .track(
                OpenNew(
                    tempData.newsId, tempData.type.toString(), "", "-1",
                    "10006", -1, "-1",
                    PrefsUtil.getInstance(context)
                        .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                    false, "", "", position + 1
                )
            )
    }

    private fun openLiveStream() {

    }



    private fun openTarot() {
        if ("nld".lowercase(Locale.ROOT) == "afamily") {
            PopupWebViewCommon.showDialog(baseActivity, R.layout.dialog_webview_tarot)
        }
    }


    private fun openVideo(tempData: Data, position: Int) {
        // Tracking and navigation share one try, so an exception thrown by the tracking call also
        // skips opening the video.
        try {
            // A null, empty or non-numeric order is tracked as -1, so the tracking call does not
            // keep the video from opening.
            Module.getInstance(baseActivity)
                .trackingClickNotify(
                    TrackingData.Event.CLICK_NOTIFY.id,
                    notifyItemClickCurrent?.data?.customData?.id,
                    false,
                    notifyItemClickCurrent?.notificationID,
                    "402",
                    "-1",
                    "10006",
                    tempData.order?.toLongOrNull() ?: -1L,
                    AppConstants.ifads,
                    PrefsUtil.getInstance(context)
                        .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"), ""
                )

            navigationManager?.openDialogFragment(
                FullVideoFragment.newInstance(
                    notifyItemClickCurrent?.data?.customData?.id ?: "0",
                    3, position, "10006"
                ),
                true,
                NavigationManager.LayoutType.ADD
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshDataNotify() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        // Pull-to-refresh: online, it clears the list and empty message and requests the first
        // page; offline, it hides the shimmer and stops the spinner, keeping the current list.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            showCache()
            if (checkNetwork()) {
                binding?.swipeRefreshLayout?.isRefreshing = true
                binding?.tvNodata?.visibility = View.GONE
                listData.clear()
                adapter?.notifyDataSetChanged()
                CommonUtils.clearNotifications(baseActivity)
                isLoadMore = true
                LogUtils.d("NotificationFragment getListNotification 2")
                mvpPresenter?.getListNotification("", offsetList, JSONObject())
            } else {
                hiddenCache()
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    private fun showCache() {
        binding?.layoutCacheListNotification?.shimmerLayout?.startShimmer()
        binding?.layoutCacheListNotification?.shimmerLayout?.visibility = View.VISIBLE
    }

    override fun createPresenter(): NotificationPresenterImpl {
        // Built with the notification Retrofit client and this fragment as the view that receives
        // results.
        return NotificationPresenterImpl(getRetrofitNotify(), this)
    }

    override fun hideLoading() {
    }

    override fun initArguments() {
    }

    override fun initView() {
        bindView()
        initRCV()
    }

    override fun onClickItemNotify(notifyItem: DataNotification, position: Int) {
        // Both the click guard and a network check must pass, otherwise the tap is ignored.
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            notifyItemClickCurrent = notifyItem
            nextScreen(position)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first; events arrive only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reloadWhenHaveNotify(dataNotification: DataNotification) {
        try {
            // Each push is copied into a new DataNotification from five of its fields.
            if (isCallListNotify) {
                if (listData.size > 0) {
                    listData.add(
                        0,
                        DataNotification(
                            dataNotification.updateTime,
                            dataNotification.community,
                            dataNotification.data,
                            dataNotification.isRead,
                            dataNotification.notificationID
                        )
                    )
                    // With rows present the push is inserted at the top with an item-level notify;
                    // into an empty list it is added with a full refresh and the empty message is
                    // swapped for the list.
                    adapter?.notifyItemInserted(0)
                } else {
                    listData.add(
                        DataNotification(
                            dataNotification.updateTime,
                            dataNotification.community,
                            dataNotification.data,
                            dataNotification.isRead,
                            dataNotification.notificationID
                        )
                    )
                    adapter?.notifyDataSetChanged()
                    binding?.tvNodata?.visibility = View.GONE
                    binding?.rvNotification?.visibility = View.VISIBLE
                }

                val firstPosition =
                    (binding?.rvNotification?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // At positions 0 or 1 the list jumps to the top so the new row shows; further down
                // it smooth-scrolls one row up, for example from 5 to 4.
                if (firstPosition == 0 || firstPosition == 1) {
                    binding?.rvNotification?.scrollToPosition(0)
                } else {
                    binding?.rvNotification?.smoothScrollToPosition(firstPosition - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun requestMarkReadFail() {
    }

    override fun requestMarkReadSuccess(response: Response<BaseResult<DataObject>>) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun returnListNotify(resultNotification: ResultNotification) {
        // Marks that a list has arrived and unlocks the scroll listener before handling the page.
        isCallListNotify = true
        onViewScrollListener?.changeStatus(true)
        hiddenCache()
        binding?.progressBar?.visibility = View.GONE
        binding?.swipeRefreshLayout?.isRefreshing = false
        // An empty page only stops paging; a non-empty one is appended and its cursor kept for the
        // next onLoadMore.
        if (CommonUtils.isNullOrEmpty(resultNotification.data)) {
            isLoadMore = false
        } else {
            resultNotification.data?.let { listData.addAll(it) }
            adapter?.notifyDataSetChanged()
            afterCursor = resultNotification.afterCursor
        }
        // The empty message depends on the whole list, not the page, so an empty second page after
        // ten rows still leaves the list visible.
        if (listData.size == 0) {
            binding?.tvNodata?.text = baseActivity?.getString(R.string.str_not_data_noti)
            binding?.tvNodata?.visibility = View.VISIBLE
            binding?.rvNotification?.visibility = View.GONE
        } else {
            binding?.tvNodata?.visibility = View.GONE
            binding?.rvNotification?.visibility = View.VISIBLE
        }
    }

    /**
     * Unlocks the scroll listener and hides all loaders; isLoadMore stays as it was, so further
     * scrolling can request the page again.
     */
    override fun returnListNotifyFail() {
        onViewScrollListener?.changeStatus(true)
        hiddenCache()
        binding?.progressBar?.visibility = View.GONE
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun showLoading() {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun tapIconNoti() {
        try {
            // Does nothing when the view is gone or the device is offline.
            if (binding?.rvNotification == null || !checkNetwork())
                return
            val findFirstCompletelyVisibleItemPosition =
                (binding?.rvNotification?.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            // At the top the list is reloaded from the first page; within 30 rows it
            // smooth-scrolls up, and further down it jumps, for example position 12 animates while
            // 80 jumps. A result of -1, when no row is fully visible, takes the smooth-scroll
            // branch.
            if (findFirstCompletelyVisibleItemPosition == 0) {
                listData.clear()
                adapter?.notifyDataSetChanged()
                isLoadMore = true
                CommonUtils.clearNotifications(baseActivity)
                LogUtils.d("NotificationFragment getListNotification 4")
                mvpPresenter?.getListNotification("", offsetList, JSONObject())
            } else if (findFirstCompletelyVisibleItemPosition <= 30) {
                binding?.rvNotification?.smoothScrollToPosition(0)
            } else {
                binding?.rvNotification?.scrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
