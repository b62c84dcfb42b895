package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import kotlin.jvm.JvmStatic
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.DetailNewsAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler
import vcc.viv.ads.transport.scroll.VccScrollHandler

class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding,
        DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(),
    DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview,
    OnClickBottomDetailNative {
    var TAG = "DetailNewsFragment"
    lateinit var jsonData: String
    var typeUINews = 0
    var listChildNews: List<ChildNewsDetailNative> = ArrayList()
    private lateinit var linkCopy: String
    var algId: String? = null
    var animScalse = false
    private var audioController: AudioController? = null
    var boxId: String? = null
    var dataIntent: Data? = null
    var detailNews: DetailNews? = null
    lateinit var detailNewsAdapter: DetailNewsAdapter
    var fontText = 0
    private var newsId: String? = null
    var isAdsSuccess = false
    var isDeepLink = false
    var isDeepLinkFaceBook = false
    var isItemFirstAudioNoti = false
    var isScrollEnable = false
    var isScrolling = false
    var isSendLog2 = false
    var isShowInPage = false
    var link: String? = null
    var linkAudio: String? = null
    var pageId: String? = null
    var page_index = 0
    var posAdsAdded = 0
    var scrollState = false
    var type: String? = null
    var typeBg = 0
    var vast: String? = null
    var positionClickNow: Int? = null
    var textSize = 0
    var timeOpen = 0L
    var posHeader = 0

    fun resumeVideoAds() {
        if (binding?.rclNewsView == null) return
        val layoutManager =
            (binding?.rclNewsView?.layoutManager) as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Only holders currently on screen are resumed; ad holders scrolled out of view stay as
        // they are.
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val viewHolder = binding?.rclNewsView?.findViewHolderForLayoutPosition(i)

            if (viewHolder is AdsSdkHolder) {
                viewHolder.playVideoAds()
            }
        }
    }

    override fun returnDataFormatLink(
        jsonObject: JsonObject,
        url: String,
        type: Int,
        news: ChildNewsDetailNative?
    ) {
        try {
            // A missing "value" key or a JSON null throws here and is caught below, and in that
            // case nothing is shared at all.
            val stringData = jsonObject["value"].asString

            // An empty value shares without rebuilding linkCopy, so whatever it already holds is
            // used.
            if (stringData.isNullOrEmpty()) {
                shareLinkId(type, news)
                return
            }
            // The tracking parameters go after '#', so they sit in the fragment and not in the
            // query string. For a value "abc" the result is url +
            // "#utm_source=paper&utm_campaign=paper&utm_medium=paper&pgclid=abc".
            linkCopy = "$url#utm_source=${"paper".lowercase()}&utm_campaign=${"paper".lowercase()}" +
                "&utm_medium=${"paper".lowercase()}&pgclid=$stringData"
            shareLinkId(type, news)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun returnDataFormatLinkFail(url: String, type: Int, news: ChildNewsDetailNative?) {
        // On failure the share goes ahead with linkCopy as it currently stands.
        shareLinkId(type, news)
    }

    fun setAudio(isChangeVoice: Boolean?) {
        LogUtils.d(TAG + " setAudio  isChangeVoice " + isChangeVoice)
        // Copied to a local so the null check below smart-casts; the property is a mutable var.
        val linkAudio = this.linkAudio
        if (linkAudio != null) {
            LogUtils.d(TAG + " setAudio  newsId " + newsId + "  NewsId Player " + audioController?.newsId)
            // Same article and no voice change means playback is kept. Only the header's progress
            // UI is refreshed from the stored position.
            if (newsId == audioController?.newsId && isChangeVoice != true) {
                // If audio is already playing for this article, nothing is touched.
                if (audioController?.isPlaying != true) {
                    audioController?.setInfoAudio(false)
                    audioController?.timeCurrentAudio?.let { timeCurrentAudio ->
                        (getViewHolderAudio() as? DetailHeaderHolder)?.onStopAudio(
                            timeCurrentAudio.first,
                            timeCurrentAudio.second
                        )
                        (getViewHolderAudio() as? DetailHeaderHolder)?.onUpdateProgress(
                            timeCurrentAudio.first,
                            timeCurrentAudio.second
                        )
                    }
                }
            } else {
                // A stored position means an earlier track was loaded, so the header listener is
                // re-attached before the new source is set.
                if (audioController != null && audioController?.timeCurrentAudio != null) {
                    (getViewHolderAudio() as? DetailHeaderHolder)?.setListenerAgain()
                }
                audioController?.setInfoAudio(
                    true,
                    linkAudio, detailNews?.news?.title.toString(), newsId.toString()
                )
                audioController?.setAudio(isChangeVoice)
            }
        }
    }

    fun setId(newsId: String?) {
        this.newsId = newsId
    }

    fun setCallbackAgainDetailNoti() {
        LogUtils.d("DetailNewsFragment => typeUINews " + typeUINews + " --- setCallbackAgainDetailNoti")
        detailNewsAdapter?.setCallbackDetail(this)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Notification-type pages clear their scroll and animation flags each time they become
        // visible, so state from an earlier showing does not carry over.
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION && menuVisible) {
            animScalse = false
            scrollState = false
            isScrollEnable = false
            isScrolling = false
        }
    }

    override fun showLoading() {
    }

    /**
     * Pass-through handler, left open so callers can subclass it.
     */
    open class MyTouch : VccOnTouchHandler() {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return super.onTouch(v, event)
        }
    }

    /**
     * Pass-through scroll handler, left open so callers can subclass it.
     */
    open class MyScroll : VccScrollHandler() {
        override fun onScrollChange(
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    companion object {
        fun newInstance(
            jsonData: String,
            typeDetailNews: Int,
            tagName: String,
            pageId: String,
            isSendLog2: Boolean? = null,
            isItemFirstAudioNoti: Boolean? = null
        ): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            fragment.isDeepLinkFaceBook = false
            val bundle = Bundle()
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, jsonData)
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_PAGE_ID, pageId)
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME, tagName)
            bundle.putInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE, typeDetailNews)
            // Always written, defaulting to false when the caller passes null.
            bundle.putBoolean("IS_ITEM_FIRST", isItemFirstAudioNoti ?: false)
            // Written only when given, so a reader can tell "not set" apart from false.
            if (isSendLog2 != null) {
                bundle.putBoolean(AppConstants.KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, isSendLog2)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(jsonData: String, typeDetailNews: Int): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            val bundle = Bundle()
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, jsonData)
            bundle.putInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE, typeDetailNews)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(jsonData: String, optParDetailNews: OptParDetailNews): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            val bundle = Bundle()
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, jsonData)
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_PAGE_ID, optParDetailNews.pageId)
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME, optParDetailNews.tagName)
            bundle.putInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE, optParDetailNews.typeDetailNews)
            bundle.putBoolean(AppConstants.KeyTypeDetailNative.KEY_DEEP_LINK_FB, optParDetailNews.isDeepLinkFb)
            bundle.putBoolean(AppConstants.KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, optParDetailNews.isSendLog2)
            fragment.arguments = bundle
            return fragment
        }
    }
}
