/*
 * Shows the videos of one zone as a refreshable list. newInstance stores the zone id and name in
 * the arguments, and initArguments reads them back. initView then fills the toolbar, builds the
 * adapter over listVideo and asks the presenter for the first page. The presenter answers through
 * getListZoneVideoSuccess, which replaces the list's contents, or through getListZoneVideoFail;
 * both stop the pull-to-refresh spinner. A pull repeats the same first-page request, so the list
 * holds at most one page, and the ad callbacks do nothing.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.zone

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import vcc.mobilenewsreader.mutilappnews.adapter.LatestNewAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentZoneBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.ZoneVideoRespone
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.toData

/**
 * The videos of one video zone; a tap plays the video in FullVideoFragment.
 */
class ListZoneVideoFragment :
    BaseFragment<FragmentZoneBinding, ZoneVideoManager.View, ZoneVideoPresenterImpl>(FragmentZoneBinding::inflate),
    ZoneVideoManager.View, OnClickItemLatestNew {

    /**
     * Empty when the argument is missing; the request is then sent with an empty zone id.
     */
    private var zoneId = ""
    private var zoneName = ""
    /**
     * Given to the adapter in initView; a successful load clears and refills this same list, then
     * notifies the adapter.
     */
    private val listVideo = mutableListOf<Data>()
    private var adapter: LatestNewAdapter? = null

    override fun createPresenter() = ZoneVideoPresenterImpl(retrofitNew, retrofitAds, this)

    override fun initArguments() {
        zoneId = arguments?.getString(KEY_ZONE_ID) ?: ""
        zoneName = arguments?.getString(KEY_ZONE_NAME) ?: ""
    }

    override fun initView() {
        bindingOrNull?.tvTitleToolbarZone?.text = zoneName
        bindingOrNull?.imgBack?.setOnClickListener { navigationManager?.goBack() }
        bindingOrNull?.rclNewZone?.layoutManager = LinearLayoutManager(requireContext())
        adapter = LatestNewAdapter(requireContext(), listVideo, ListZoneVideoFragment::class.java.simpleName)
        adapter?.setOnClickItemLatestNew(this)
        adapter?.setPageId(PAGE_ID)
        bindingOrNull?.rclNewZone?.adapter = adapter
        // A pull reloads page 1 from scratch rather than fetching the next page.
        bindingOrNull?.swipeZone?.setOnRefreshListener { loadVideos() }
        loadVideos()
    }

    private fun loadVideos() {
        // Always page 1 with PAGE_SIZE items; this screen never asks for a later page.
        mvpPresenter?.getListZoneVideo(PostEntity(zone_id = zoneId, page_index = 1, page_size = PAGE_SIZE))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getListZoneVideoSuccess(zoneVideoRespone: ZoneVideoRespone) {
        // Done before the list changes, so the spinner stops even when the response carries no
        // items.
        bindingOrNull?.swipeZone?.isRefreshing = false
        listVideo.clear()
        // A null data field leaves the list empty, which clears the screen; each item is converted
        // with toData into the Data type the adapter shows.
        zoneVideoRespone.data.orEmpty().forEach { listVideo.add(it.toData()) }
        adapter?.notifyDataSetChanged()
    }

    override fun getListZoneVideoFail() {
        bindingOrNull?.swipeZone?.isRefreshing = false
    }

    override fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds) {
    }

    override fun getAdsVideoFail() {
    }

    /**
     * Opens the full video screen as a dialog added over this one, passing the tapped video's id
     * (empty when it has none), 0, the tapped position and this screen's page id.
     */
    override fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean) {
        navigationManager?.openDialogFragment(
            FullVideoFragment.newInstance(latestNew.newsId ?: "", 0, position, PAGE_ID),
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
        /**
         * Used only by newInstance and initArguments, so these keys must stay in step in both
         * places.
         */
        private const val KEY_ZONE_ID = "ListZoneVideoFragment_zone_id"
        private const val KEY_ZONE_NAME = "ListZoneVideoFragment_zone_name"
        /**
         * Page id sent both to the adapter and to each full video screen opened from a tap.
         */
        private const val PAGE_ID = "10032"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(zoneId: String, zoneName: String) = ListZoneVideoFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ZONE_ID, zoneId)
                putString(KEY_ZONE_NAME, zoneName)
            }
        }
    }
}
