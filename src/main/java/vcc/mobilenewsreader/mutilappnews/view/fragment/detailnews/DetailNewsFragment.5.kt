package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.view.View
import android.view.ViewGroup
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.ads.video.RequestModelAdsAudio
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgobject
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler
import vcc.viv.ads.transport.scroll.VccScrollHandler

/**
 * Turns a DetailNews into ChildNewsDetailNative rows, each marked by a type string, and handles
 * list scrolling and bottom-bar clicks.
 */
class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(), DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview,
    OnClickBottomDetailNative {

    private var id_2: String? = null

    private var isItemFirstAudioNoti = false

    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null

    private var typeUINews = 0

    var vccAds: VccAds? = null

    /**
     * The type string is the only field that separates these rows from one another.
     */
    private fun setCaptionImage(caption:String):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "caption_grib_album"
        childNewsDetailNative.caption = caption
        childNewsDetailNative.isShowInpage = false
        return childNewsDetailNative
    }

    private fun setCungMucDangHot(detailNews: DetailNews):ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_CungMucDangHot"
        childNewsDetailNative.sapo = detailNews.news?.sapo
        childNewsDetailNative.sameZone = detailNews.news?.sameZone
        // let assigns only a non-null value, so a missing detailHotNews keeps the row's default.
        detailNews.detailHotNews?.let { childNewsDetailNative.detailHotNews = it }
        childNewsDetailNative.idAds = "2016067".toInt()
        return childNewsDetailNative
    }

    private fun setDataBotomShare(detailNews: DetailNews): ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_BottomShare"
        childNewsDetailNative.commentUrl = detailNews.news?.commentCount.toString()
        childNewsDetailNative.shareCount = detailNews.news?.shareCount
        childNewsDetailNative.url = detailNews.news?.urlShare
        childNewsDetailNative.title = detailNews.news?.title
        childNewsDetailNative.sapo = detailNews.news?.sapo
        childNewsDetailNative.commentUrl = detailNews.news?.commentUrl
        return childNewsDetailNative
    }

    private fun setDataHeader(detailNews: DetailNews):ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_Header"
        childNewsDetailNative.avatar = detailNews.news?.avatar
        childNewsDetailNative.zoneName = detailNews.news?.zoneName
        childNewsDetailNative.title = detailNews.news?.title
        childNewsDetailNative.sapo = detailNews.news?.sapo
        childNewsDetailNative.author = detailNews.news?.author
        childNewsDetailNative.sourceObj = detailNews.news?.source
        childNewsDetailNative.commentUrl = detailNews.news?.commentUrl
        childNewsDetailNative.distributionDate = detailNews.news?.date
        childNewsDetailNative.newsId = id_2
        // isNullOrEmpty() is also true when news itself is null, so the audio fields stay unset
        // both for a missing article and for an empty audio link.
        if (!detailNews.news?.audioUrl.isNullOrEmpty()) {
            childNewsDetailNative.audioUrl = detailNews.news?.audioUrl
            childNewsDetailNative.audioId = detailNews.news?.audioId
            // requireActivity() throws when the fragment is detached, so a header for an article
            // with audio can only be built while the fragment is attached.
            val packageName = requireActivity().packageName
            // When no ID_VIETID preference is stored, guid falls back to "-1".
            val guid = PrefsUtil.getInstance(requireActivity()).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
            val ifads = AppConstants.ifads
            val deviceId = CommonUtils.getDeviceId(requireActivity())
            val dmnAds = getDmnAds()
            RequestModelAdsAudio(
                pkg_mobile = packageName,
                deviceId = deviceId,
                guid = guid,
                w = 640,
                h = 320,
                key_name = dmnAds,
                type = "detail",
                form_ads = ifads
            )
            LogUtils.d("DetailNewsFragment => typeUINews $typeUINews --- isItemFirst $isItemFirstAudioNoti")
        }
        return childNewsDetailNative
    }

    private fun setDataQuanTam(detailNews: DetailNews): ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_QuanTam"
        // As with the hot-news row, a null detailNewsPosition leaves the default untouched.
        detailNews.detailNewsPosition?.let { childNewsDetailNative.detailNewsPosition = it }
        return childNewsDetailNative
    }

    private fun setDataTag(detailNews: DetailNews):ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_Tag"
        childNewsDetailNative.tags = detailNews.news?.tags
        childNewsDetailNative.sourceObj = detailNews.news?.source
        childNewsDetailNative.sourceUrl = detailNews.news?.sourceUrl
        return childNewsDetailNative
    }



    private fun setDataWebviewUnderBottomShare(detailNews: DetailNews): ChildNewsDetailNative {
        // url stays null when there is no stored config, when it has no ads object, or when
        // htmlDable is missing.
        val configResponse = ConfigResponse.getResponseFromJson(context)
        val url = configResponse?.mObjectAds?.htmlDable
        val webview = ChildNewsDetailNative()
        webview.type = "type_WebviewUnderBottomShare"
        webview.url = url
        return webview
    }



    private fun setImageType1Size2(images:List<Imgobject>):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "grib_album_1_size_2"
        childNewsDetailNative.imgListGrid = images
        // Album grid rows are built with isShowInpage set to false, like the caption row.
        childNewsDetailNative.isShowInpage = false
        return  childNewsDetailNative
    }

    private fun setImageType1Size3(images:List<Imgobject>):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "grib_album_1_size_3"
        childNewsDetailNative.imgListGrid = images
        childNewsDetailNative.isShowInpage = false
        return  childNewsDetailNative
    }

    /**
     * dis is stored unchanged as displayType next to the image list.
     */
    private fun setImageTypePlus(images:List<Imgobject>, dis:Int):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "grib_album_1_plus"
        childNewsDetailNative.displayType = dis
        childNewsDetailNative.imgListGrid = images
        childNewsDetailNative.isShowInpage = false
        return  childNewsDetailNative
    }

    private fun setScrollRecycleview(){

        // Only the three known UI types change the bottom bars; any other typeUINews value leaves
        // both bars as they are.
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN)
        {
            binding?.bottomLayout?.show()
            binding?.bottomLayout?.setEventListener(this@DetailNewsFragment)
        }
        else if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION)
        {
            binding?.bottomLayout?.hide()
        }
        else if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD)
        {
            binding?.bottomLayout?.hide()
            // The child layout swaps bottomLayout for bottomNld and sends its clicks to this
            // fragment.
            binding?.bottomNld?.visibility = View.VISIBLE
            binding?.bottomNld?.setOnClickViewListener(this)
        }

        // Every call attaches another scroll listener to rclNewsView, so run this once per binding
        // or scroll callbacks will fire more than once.
        val changeScrollListener = ChangeScrollStateListener(this)
        onViewScrollListener = ScrollRecycleviewListener(
            this, changeScrollListener,
                binding?.rclNewsView?.layoutManager)
        onViewScrollListener!!.setStartPageZero()
        binding?.rclNewsView?.addOnScrollListener(onViewScrollListener!!)
    }

    private fun setUpAndRequestAds(
        _tagAds: String, _requestAdsId: String,
        _listAdsSlot: List<String>, _view: ViewGroup,
        _onScroll: VccScrollHandler,
        _onTouch: VccOnTouchHandler,
        _viewParent: ViewGroup,
        _link: String,
        _c: String,
        _tag: String?
    ) {

        // The ad view is set up before the request is made, so the response has a view to render
        // into.
        vccAds?.adSetupView(_tagAds, _view, _onScroll, _onTouch, _viewParent)
        // A null or empty tag uses the adRequest overload without the tag argument, so no empty
        // tag is sent.
        if (_tag.isNullOrEmpty()) {
            vccAds?.adRequest(
                _tagAds, _requestAdsId, _listAdsSlot, "1", _link, _c, "1"
            )
        } else {
            vccAds?.adRequest(
                _tagAds, _requestAdsId, _listAdsSlot, "1", _link, _c, "1", _tag
            )
        }

    }



}
