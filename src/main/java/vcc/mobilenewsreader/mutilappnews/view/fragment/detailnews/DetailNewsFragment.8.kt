package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.show

class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(), DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview,
        OnClickBottomDetailNative {

    var TAG: String = "DetailNewsFragment"
    lateinit var listChildNews: MutableList<ChildNewsDetailNative>
    lateinit var listRelationNews: MutableList<NewsRelation>
    private var relationDialog: RelationNewsBottomFragment? = null
    private var posAdsAdded = 0
    private var detailNews: DetailNews? = null
    private var link: String? = null
    private var id_2: String? = null
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    private var isShowInPage = false
    private var isFirstDetailFragment = false
    private var totalIndexBody = 0
    private var typeUINews = 0
    var pageId: String? = null
        private set
    private var onLoadingRelationTagOnItem: OnLoadRelationNews? = null
    var linkAudio: String? = null
        private set
    private var isReadPaidNews = false
    private var typeBg = 0
    private var textSize = 0
    private var fontText = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun getNewsRelationLv2Success(newsRelation: NewsRelationData?, isChildListOfItem: Boolean) {
        val newsRelations = newsRelation?.recommend?.map {
            val data = NewsRelation().apply {
                this.title = it.title
                this.avatar = it.image
                this.url = it.url
                this.newsId = it.id
                this.type = it.type
                this.alg_id = it.algid.toString()
                this.box = it.boxid
                if (it.category != null) {
                    zoneId = it.category.toInt()
                }
                zoneName = it.sourceNews
                distributionDate = it.publishDate
            }
            data
        }?.toMutableList()
        // A null or empty recommend list changes nothing.
        if (newsRelations != null && newsRelations.isNotEmpty()) {
            if (isChildListOfItem) {
                onLoadingRelationTagOnItem?.onLoadFinish(newsRelations)
            } else {
                // Every batch is kept in listRelationNews, whatever the UI type.
                listRelationNews.addAll(newsRelations)
                if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN) {
                    // The count and the dialog cover only this batch. Each call replaces the
                    // previous dialog.
                    binding?.bottomLayout?.setNewsNumber(newsRelations.size)
                    relationDialog = RelationNewsBottomFragment.newInstance(newsRelations, this)
                }
                if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
                    val relationList = ChildNewsDetailNative()
                    relationList.type = "Relation_Tag_List"
                    relationList.relationList = newsRelations
                    // Inserted before the last item of the list
                    if (listChildNews.size > 1) {
                        listChildNews.add(listChildNews.size - 1, relationList)
                        detailNewsAdapter.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    override fun getNewsRelationSuccess(newsRelation: NewsRelationData?, page:Int) {
        // The scroll listener and footer are reset before the UI check, so the next page can load
        // even when the results are ignored.
        onViewScrollListener?.changeStatus(true)
        detailNewsAdapter.hideFooter()
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN || typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
            newsRelation?.recommend?.forEachIndexed { i, recommend ->
                var data: ChildNewsDetailNative
                // An ad item every 5 related news (not before the first one of page 1), at most 10 ads
                if (((page == 1 && i != 0) || (page != 1)) && i % 5 == 0 && posAdsAdded < 10 ) {
                    data = ChildNewsDetailNative()
                    data.type = "type_ads_in_relation"
                    // Every ad item uses the first relation ad id.
                    data.idAds = vcc.mobilenewsreader.libs.AppConstants.ADS_RELATION_LIST[0]
                    posAdsAdded++
                    listChildNews.add(data)
                }
                data = ChildNewsDetailNative()
                data.type = "Relation_Tag_List"
                // Each getPref call has a default, but toInt still throws if a stored value is not
                // numeric.
                data.typeColorBackground = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0")!!.toInt()
                data.sizeText = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1")!!.toInt()
                data.font = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0")!!.toInt()
                data.relationTagList2 = recommend
                val relation = Data().apply {
                    this.title = recommend.title
                    this.avatar = recommend.image
                    this.url = recommend.url
                    this.newsId = recommend.id
                    this.sapo = recommend.sapo
                    this.type = recommend.type
                    if (recommend.category != null) {
                        zoneId = recommend.category.toInt()
                    }
                    source = recommend.sourceNews
                    zoneName = recommend.categoryName
                    sourceLink = recommend.categoryPath
                    if (recommend.algid != null) {
                        algid = recommend.algid.toInt().toString()
                    }
                    box = recommend.boxid
                    distributionDate = recommend.publishDate
                }
                data.relationTagList = relation
                listChildNews.add(data)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getNewsSuccess(model: Response<Any>) {
        Log.i(TAG, "getNewsSuccess: ")
        // The body is round-tripped through Gson to read it as a JSONObject. A missing "News" key
        // throws JSONException here.
        val objectDetail = JSONObject(Gson().toJson(model.body()))
        val newsObject = JSONObject(objectDetail.getString("News"))
        detailNews = Gson().fromJson(objectDetail.toString(), DetailNews::class.java)
        var isSpecialView = false
        // A null audioId gives a null length, which is not 0, so audio is still requested in that
        // case.
        if (detailNews?.news?.audioId?.length == 0) {
            (getViewHolderAudio() as? DetailHeaderHolder)?.hideAudio()

        } else if (typeUINews != AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
            getAudio()
        } else if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION && isFirstDetailFragment) {
            getAudio()
        }
        detailNews?.let { detailNews ->
            detailNewsAdapter.setAdsHeader()
            link = detailNews.news?.urlShare
            // The header goes in first, so body and footer items always follow it.
            listChildNews.add(setDataHeader(detailNews))
            // Webview-type and paid news are shown in a single webview item instead of the parsed body
            if (detailNews.news?.webviewType != null && detailNews.news?.webviewType!! == 1 || detailNews.news?.isPaidNews == true) {
                detailNewsAdapter.setNativeType(false)
                listChildNews.add(setWebViewItem(detailNews, detailNews.news?.isPaidNews ?: false, isReadPaidNews, detailNews.news?.urlShare))
                isSpecialView = true
            }
        }

        initSdkCatFish()

        if(!isSpecialView) {
            var bodyOfNewsObject: JSONArray? = null
            if (newsObject.has("Body")) {
                bodyOfNewsObject = objectToJSONArray(newsObject.getString("Body"))
            }
            // This checks the serialized text, not the element count: an empty array serializes as
            // "[]" (2 characters), so an empty body shows the 404 view.
            if (bodyOfNewsObject != null && bodyOfNewsObject.toString().length >= 5) {
                totalIndexBody = bodyOfNewsObject.length()
                // Integer half of the body length. For example, 7 elements give index 3, so the
                // in-page item follows the fourth body element.
                val position = bodyOfNewsObject.length() / 2
                LogUtils.d("getNewsSuccess bodyOfNewsObject  ${bodyOfNewsObject.length()}")
                LogUtils.d("getNewsSuccess bodyOfNewsObject  $bodyOfNewsObject")
                for (i in 0 until bodyOfNewsObject.length()) {
                    // A malformed body element is skipped, but the ad and in-page checks below
                    // still run for its index.
                    try {
                        val childJSONObject = bodyOfNewsObject.getJSONObject(i)
                        val type: String = childJSONObject.getString("type")
                        setUpListNew(type, childJSONObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The web ad item follows the third body element, so a body with fewer than 3
                    // elements gets none.
                    if (i == 2) {
                        val  childNewsDetailNative = ChildNewsDetailNative()
                        childNewsDetailNative.showAdsWeb = true
                        listChildNews.add(childNewsDetailNative)
                    }
                    // In-page item in the middle of the body, added only once
                    if (i == position ) {
                        val  childNewsDetailNative = ChildNewsDetailNative()
                        childNewsDetailNative.showInpage = false
                        // isShowInPage is a field, so a repeated getNewsSuccess on this fragment
                        // never adds a second in-page item.
                        if (!isShowInPage) {
                            childNewsDetailNative.showInpage = true
                            isShowInPage = true
                            listChildNews.add(childNewsDetailNative)
                        }
                    }
                }
                LogUtils.d("getNewsSuccess bodyOfNewsObject  listChildNews ${listChildNews.size}")
            } else {
                binding?.viewError404?.show()
            }
        }

        // The error path skips the tag, share and relation items and the relation request. It
        // still stops the progress bar and enables dragging.
        if (binding?.viewError404 != null && binding?.viewError404?.visibility == View.VISIBLE)  {
            detailNewsAdapter.notifyDataSetChanged()
            hideProgressBar()
            binding?.dragView?.setDragable(true)
            return
        }
        detailNews?.let {
            listChildNews.add(setDataTag(it))
            listChildNews.add(setDataBotomShare(it))
            listChildNews.add(setDataWebviewUnderBottomShare(it))
            listChildNews.add(setCungMucDangHot(it))
            listChildNews.add(setDataQuanTam(it))
        }
        // Only items already in the list receive these settings. Relation items added later by
        // getNewsRelationSuccess read the preferences themselves.
        listChildNews.forEach { child ->
            child.typeColorBackground = typeBg
            child.sizeText = textSize
            child.font = fontText
        }
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
            id_2?.let {
                mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity), it, 10, false, 587)
            }
        }else{
            m(this, id_2, 0, 2, null)
            id_2?.let {
                mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity), it, 10, false, 588)

            }
        }
    detailNewsAdapter.notifyDataSetChanged()
        hideProgressBar()

        val bundle = Bundle()
        bundle.putString("TitleNews", detailNews?.news?.title)
        bundle.putString("LinkNews", detailNews?.news?.url)
        firebaseAnalytics?.logEvent("DetailNews", bundle)
        binding?.dragView?.setDragable(true)
    }



    /**
     * Re-enabling the listener lets scrolling request the failed page again.
     */
    override fun getPageTagRelationFail() {
        onViewScrollListener?.changeStatus(true)
        detailNewsAdapter.hideFooter()
    }

    override fun getNewsFail() {
        hideProgressBar()
        binding?.viewError404?.show()
    }
}
