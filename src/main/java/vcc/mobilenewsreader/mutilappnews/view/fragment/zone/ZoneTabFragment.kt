/*
 * Lists one zone's news by reusing the e-magazine presenter and its view contract. newInstance
 * stores the zone id and name as arguments. initView builds the list and requests the first page
 * through getListNewZone, and the answer returns on the e-magazine callbacks. getEmagazineSuccess
 * replaces the list with the response's items, and both it and getEmagazineFail stop the refresh
 * spinner. A tap hands the item to the base class's onClickNews with this screen's page id, while
 * the contract's paid-check callbacks do nothing here.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.zone

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import vcc.mobilenewsreader.mutilappnews.adapter.LatestNewAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentZoneBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazineManager
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazinePresenterImpl

/**
 * A menu zone as a plain news list (the menu opens it instead of ZoneFragment for one flavour):
 * the zone's news, newest first; a tap opens the article.
 */
class ZoneTabFragment :
    BaseFragment<FragmentZoneBinding, EmagazineManager.EmagazineView, EmagazinePresenterImpl>(FragmentZoneBinding::inflate),
    EmagazineManager.EmagazineView, OnClickItemLatestNew {

    /**
     * Empty when the argument is missing; the request then carries an empty zone id.
     */
    private var zoneId = ""
    private var zoneName = ""
    /**
     * Given to the adapter in initView; each successful load clears and refills this same list
     * before notifying.
     */
    private val listNews = mutableListOf<Data>()
    private var adapter: LatestNewAdapter? = null

    override fun createPresenter() = EmagazinePresenterImpl(retrofitNew, this, retrofitInfoUser)

    override fun initArguments() {
        zoneId = arguments?.getString(KEY_ZONE_ID) ?: ""
        zoneName = arguments?.getString(KEY_ZONE_NAME) ?: ""
    }

    override fun initView() {
        bindingOrNull?.tvTitleToolbarZone?.text = zoneName
        bindingOrNull?.imgBack?.setOnClickListener { navigationManager?.goBack() }
        bindingOrNull?.rclNewZone?.layoutManager = LinearLayoutManager(requireContext())
        adapter = LatestNewAdapter(requireContext(), listNews, ZoneTabFragment::class.java.simpleName)
        adapter?.setOnClickItemLatestNew(this)
        adapter?.setPageId(PAGE_ID)
        bindingOrNull?.rclNewZone?.adapter = adapter
        // A pull reloads page 1 rather than fetching the next page, so the list never grows beyond
        // one page.
        bindingOrNull?.swipeZone?.setOnRefreshListener { loadNews() }
        loadNews()
    }

    private fun loadNews() {
        // Page 1 with PAGE_SIZE items; the answer arrives as getEmagazineSuccess or
        // getEmagazineFail, not as zone-specific callbacks.
        mvpPresenter?.getListNewZone(PostEntity(zone_id = zoneId, page_index = 1, page_size = PAGE_SIZE))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getEmagazineSuccess(newRespone: NewRespone) {
        // Stopped first, so the spinner ends whatever the response holds.
        bindingOrNull?.swipeZone?.isRefreshing = false
        listNews.clear()
        // Items are added as the response gives them, with no conversion, unlike the video zone
        // list.
        listNews.addAll(newRespone.lstDataItem)
        adapter?.notifyDataSetChanged()
    }

    override fun getEmagazineFail() {
        bindingOrNull?.swipeZone?.isRefreshing = false
    }

    /**
     * Empty: an answer to a paid check changes nothing on this screen.
     */
    override fun getCheckPaidNewsSuccess(infoPaidNews: CheckPaidNews, data: Data, position: Int) {
    }

    override fun getCheckPaidNewsFail(msg: String, data: Data, position: Int) {
    }

    override fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean) {
        // Opens the item as a main news detail tagged with this screen's page id; position and
        // isSendLog2 are not used.
        onClickNews(latestNew, OptParDetailNews(AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, PAGE_ID))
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
        private const val KEY_ZONE_ID = "ZoneTabFragment_zone_id"
        private const val KEY_ZONE_NAME = "ZoneTabFragment_zone_name"
        /**
         * Differs from the video zone screen's page id; given to the adapter and to each detail
         * opened from a tap.
         */
        private const val PAGE_ID = "10004"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(zoneId: String, zoneName: String) = ZoneTabFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ZONE_ID, zoneId)
                putString(KEY_ZONE_NAME, zoneName)
            }
        }
    }
}
