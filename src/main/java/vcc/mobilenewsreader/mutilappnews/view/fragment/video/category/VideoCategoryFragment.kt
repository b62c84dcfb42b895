/*
 * Builds one vertical list from two adapters joined by a ConcatAdapter: the zone menu first, then
 * the latest videos. initView asks the presenter for the zones and the first page of videos at
 * once. Each success callback clears and refills only its own list and redraws only its own
 * adapter, so the two replies can arrive in either order. Pull-to-refresh and tapIconVideo reload
 * only the videos. Taps go out through navigationManager: a zone opens its list screen, and a
 * video opens the player as a dialog.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.category

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.CategoriesMenuAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.LatestNewAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentZoneBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnMenuListenener
import vcc.mobilenewsreader.mutilappnews.model.Childs
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.menu.Category
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.MenuZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.video.VideoResponse
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.toData
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.video_list.VideoManager
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.video_list.VideoPresenterImpl
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.zone.ListZoneVideoFragment

/**
 * The video section (home video box, menu item 0): the video zones, each opening its
 * ListZoneVideoFragment, above the latest videos; a video tap plays it in FullVideoFragment. tab is
 * the main tab it was opened from (0 home, 4 menu).
 */
class VideoCategoryFragment :
    BaseFragment<FragmentZoneBinding, VideoManager.View, VideoPresenterImpl>(FragmentZoneBinding::inflate),
    VideoManager.View, OnClickItemLatestNew, OnMenuListenener {

    /**
     * Read in initArguments and passed on to FullVideoFragment with each video tap.
     */
    private var tab = 0
    private val listVideo = mutableListOf<Data>()
    private var adapter: LatestNewAdapter? = null
    private val listZone = mutableListOf<Category>()
    /**
     * Lazy because requireContext needs an attached fragment. It is first touched in initView,
     * when the ConcatAdapter is built.
     */
    private val zoneAdapter by lazy { CategoriesMenuAdapter(requireContext(), listZone, this) }

    /**
     * The presenter reports back to this fragment through the VideoManager.View callbacks below.
     */
    override fun createPresenter() = VideoPresenterImpl(retrofitNew, retrofitAds, this)

    override fun initArguments() {
        tab = arguments?.getInt(KEY_TAB) ?: 0
    }

    override fun initView() {
        bindingOrNull?.tvTitleToolbarZone?.text = getString(R.string.video)
        bindingOrNull?.imgBack?.setOnClickListener { navigationManager?.goBack() }
        bindingOrNull?.rclNewZone?.layoutManager = LinearLayoutManager(requireContext())
        adapter = LatestNewAdapter(requireContext(), listVideo, VideoCategoryFragment::class.java.simpleName)
        adapter?.setOnClickItemLatestNew(this)
        adapter?.setPageId(returnPageId())
        // zoneAdapter comes first, so the zone rows sit above the videos and scroll with them.
        // adapter is set a few lines above, so the non-null assertion holds.
        bindingOrNull?.rclNewZone?.adapter = ConcatAdapter(zoneAdapter, adapter!!)
        bindingOrNull?.swipeZone?.setOnRefreshListener { loadVideos() }
        mvpPresenter?.getVideoZones()
        loadVideos()
    }

    private fun loadVideos() {
        // Always page 1 with PAGE_SIZE items. No later page is asked for here, and each reply
        // replaces the whole list.
        mvpPresenter?.getListVideo(PATH_VIDEO, PostEntity(page_index = 1, page_size = PAGE_SIZE))
    }

    /** The page id this screen is tracked under. */
    fun returnPageId(): String = "10030"

    /** The video tab was tapped again: back to the top, reloaded. */
    fun tapIconVideo() {
        // Scrolls first and then reloads. The rows are redrawn when getListVideoSuccess replies.
        bindingOrNull?.rclNewZone?.scrollToPosition(0)
        loadVideos()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getListVideoSuccess(videoResponse: VideoResponse) {
        // The spinner is stopped on both success and failure, so a pull-to-refresh does not keep
        // spinning after a reply.
        bindingOrNull?.swipeZone?.isRefreshing = false
        listVideo.clear()
        // A null data field gives an empty list and clears the rows. Each VideoData becomes a Data
        // row through toData.
        videoResponse.data.orEmpty().forEach { listVideo.add(it.toData()) }
        adapter?.notifyDataSetChanged()
    }

    override fun getListVideoFail() {
        bindingOrNull?.swipeZone?.isRefreshing = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getVideoZonesSuccess(menuZoneRespone: MenuZoneRespone) {
        listZone.clear()
        // Only the id and name of each zone are kept. A null data field empties the menu.
        menuZoneRespone.data.orEmpty().forEach { listZone.add(Category(it.id, it.name)) }
        zoneAdapter.notifyDataSetChanged()
    }

    override fun onClickItemCategoty(category: Category, position: Int) {
        // The zone id becomes a string and a null name becomes empty. The zone screen is added on
        // top of this one.
        navigationManager?.openFragment(
            ListZoneVideoFragment.newInstance(category.id.toString(), category.name ?: ""),
            true, NavigationManager.LayoutType.ADD, true
        )
    }

    /**
     * Left empty: this screen does nothing for these events.
     */
    override fun onClickItemOtherNew(childs: Childs, position: Int) {
    }

    override fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds) {
    }

    override fun getAdsVideoFail() {
    }

    override fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean) {
        // A null newsId is sent as an empty id. returnPageId gives the page id the player is
        // started under.
        navigationManager?.openDialogFragment(
            FullVideoFragment.newInstance(latestNew.newsId ?: "", tab, position, returnPageId()),
            true, NavigationManager.LayoutType.ADD
        )
    }

    override fun onClickRelationTagOnItem(data: Data, position: Int, onLoading: OnLoadRelationNews) {
    }

    override fun onClickFindCarCost(data: vcc.mobilenewsreader.mutilappnews.model.car.Data?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        private const val KEY_TAB = "VideoCategoryFragment_tab"
        private const val PATH_VIDEO = "video"
        /**
         * The size of the single page asked for on every load.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(tab: Int) = VideoCategoryFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TAB, tab) }
        }
    }
}
