package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.content.ActivityNotFoundException
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.DetailNewsAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailGiftPhotoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.detailnews.AudioResponse
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.GsonUtil
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentNativeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.viv.ads.transport.VccAdsListener

class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(), DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview, OnClickBottomDetailNative {

    internal var TAG = "DetailNewsFragment"
    internal lateinit var TAG_ADS: String
    lateinit var jsonData: String
    lateinit var detailNewsAdapter: DetailNewsAdapter

    private var audioHandler: Handler = Handler()
    private var hideAdsHandler: Handler = Handler()
    val handler: Handler = Handler()

    private var typeUINews = 0
    var animScalse = false
    private var countCm = 0
    private var linkAudio: String? = null

    private var listChildNews: MutableList<ChildNewsDetailNative> = mutableListOf()

    var dataIntent: Data? = null

    /**
     * A null linkShare is stored as an empty string, so the item's share link is never null.
     */
    private fun setWebViewItem(detailNews: DetailNews, isPaidNews: Boolean,
                               isReadPaidNews: Boolean, linkShare: String?): ChildNewsDetailNative {
        val data = ChildNewsDetailNative()
        data.type = "type_webview"
        data.url = detailNews.news?.urlWebView
        data.isPaidNews = isPaidNews
        data.isReadPaidNews = isReadPaidNews
        data.linkShare = linkShare ?: ""
        return data
    }

    //region copy link
    private val TYPE_COPY_LINK = 0
    private val TYPE_SHARE_LINK = 1
    private val TYPE_OPEN_LINK = 2
    private val TYPE_SHARE_FB = 3
    private val TYPE_SHARE_MESSAGE = 4
    private val TYPE_SHARE_SMS = 5
    private val TYPE_SHARE_ZALO = 6

    private var linkCopy: String = ""

    var link: String? = ""
        private set

    var id_2: String? = ""
        private set

    var algId: String? = ""
        private set
    var boxId: String? = ""
        private set
    var detailNews: DetailNews? = null
        private set
    var fontText = 0
        private set

    private fun shareLinkId(type: Int, news: ChildNewsDetailNative?) {
        try {
            // Nothing happens without a link. Any type outside 0 to 6 falls through to email, and
            // the outer catch swallows every other exception.
            if (linkCopy.isEmpty()) return
            when (type) {
                TYPE_COPY_LINK -> {
                    copyData(linkCopy)
                }
                TYPE_SHARE_LINK -> {
                    CommonUtils.shareInApp(baseActivity, linkCopy)
                }
                TYPE_OPEN_LINK -> {
                    try {
                        linkCopy.openBrowser(requireContext())
                    } catch (e: ActivityNotFoundException) {
                        e.stackTrace
                    }

                }
                TYPE_SHARE_FB -> {
                    MyUtil.getInstance().shareFacebook(
                        mainActivity,
                        linkCopy,
                        news?.title,
                        news?.sapo
                    )
                }
                TYPE_SHARE_MESSAGE -> {
                    MyUtil.getInstance().sendFacebookMessenge(mainActivity, linkCopy)
                }
                TYPE_SHARE_SMS -> {
                    MyUtil.getInstance().sendSMS(mainActivity, linkCopy)
                }
                TYPE_SHARE_ZALO -> {
                    MyUtil.getInstance().sendZalo(mainActivity, linkCopy)
                }
                else -> {
                    MyUtil.getInstance().sendEmail(
                        baseActivity,
                        news?.title,
                        linkCopy
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    private fun showAdsLoadMoreFinish() {
        // Pending hides are cleared first, so repeated calls restart the one-second wait and only
        // the last one hides the view. bindingOrNull covers the view being destroyed before the
        // delay ends.
        hideAdsHandler.removeCallbacksAndMessages(null)
        hideAdsHandler.postDelayed({
            bindingOrNull?.viewHideAds?.hide()
        }, 1000)
    }

    private var requestIdAds: String? = null
    private val arrCurrentAds = arrayListOf<String>()
    private fun vccAdsHandler() = object : VccAdsListener {

        override fun adRequestFail(tag: String, request: String, adId: String, mes: String) {
            LogUtils.d("ADSV2 AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]".format(tag, request, adId, mes))
            setAdsSuccess(false)
        }

        override fun adRequestSuccess(tag: String, request: String, adId: String, adType: String) {
            LogUtils.d("ADSV2 AD REQUEST - Success : tag[%s]-requestId[%s] - adId[%s] - adType[%s]".format(tag, request, adId, adType))
            try {
                // Only callbacks whose tag matches this screen's TAG_ADS act; others are just
                // logged. TAG_ADS must be assigned before any callback arrives, otherwise the
                // access throws and is swallowed by the catch below.
                if (tag.equals(TAG_ADS, ignoreCase = true)) {
                    setAdsSuccess(true)
                    requestIdAds = "1"
                    detailNewsAdapter.setRequestIdAds("1")
                    bindingOrNull?.rclNewsView?.post { detailNewsAdapter.notifyItemRangeChanged(0, 0) }

                    // Main and notification screens use one in-page zone; every other UI type uses
                    // the other.
                    val zoneInPageAds = if (getTypeUINews() == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN
                        || getTypeUINews() == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION)
                        "2016066" else "2016079"
                    detailNewsAdapter.setZoneInpage(zoneInPageAds)
                    // The in-page slot is marked as showing only when the ad that succeeded
                    // belongs to the zone chosen above.
                    if (adId == zoneInPageAds) {
                        detailNewsAdapter.setShowingAdsInPage()
                    }

                    if (adId == "2020412" || adId == "2020413") {
                        arrCurrentAds.add(adId)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun adStorePrepared() {
            LogUtils.d("ADSV2 adStorePrepared detail")
        }

        override fun catfishState(stateCatfish: String?) {
            super.catfishState(stateCatfish)
            // The catfish ad state drives whether the bottom bar is shown.
            hideShowBottom(stateCatfish)
        }

        override fun closeAd(tag: String, requestId: String, adId: String) {
            super.closeAd(tag, requestId, adId)
        }

        override fun initPrepare() {
            LogUtils.d("ADSV2 initPrepare detail")
        }

        override fun initSuccess() {
            LogUtils.d("ADSV2 initSuccess detail")
        }

        override fun requestComplete(requestId: String?) {
            super.requestComplete(requestId)
            // The same ad id can be recorded by several successful callbacks, so duplicates are
            // dropped before counting. Only the two ids added above can appear, so the count is 0,
            // 1 or 2; with exactly one, that id becomes the sponsor zone, and an empty list sets
            // the mode to 0.
            val listCurrentAds = arrCurrentAds.distinct().toTypedArray()
            when (listCurrentAds.size) {
                1 -> {
                    detailNewsAdapter.setOneOrTwoAdsLv2(1)
                    detailNewsAdapter.setZoneSponsor(listCurrentAds[0])
                }
                2 -> {
                    detailNewsAdapter.setOneOrTwoAdsLv2(2)
                }
                else -> {
                    detailNewsAdapter.setOneOrTwoAdsLv2(0)
                }
            }
        }
    }

    override fun bottomClickComment() {
        // Playback is paused before the comment screen opens on top of this one.
        if (PlayerController.getInstance(baseActivity).isPlaying)
            PlayerController.getInstance(baseActivity).pause()
        navigationManager?.openFragment(
            CommentNativeFragment.newInstance2(
                id_2.toString(),
                detailNews?.news,
                countCm
            ), true, NavigationManager.LayoutType.ADD
        )
    }

    fun clickDotInTop() {
        // Acts as a toggle: a visible options bar is hidden, otherwise it is reset, shown and
        // wired to this fragment's clicks.
        if (bindingOrNull?.topOptionsLayout?.visibility == View.VISIBLE) {
            bindingOrNull?.topOptionsLayout?.hide()
        } else {
            bindingOrNull?.topOptionsLayout?.goneReloadPage(true)
            bindingOrNull?.topOptionsLayout?.visibility = View.VISIBLE
            bindingOrNull?.topOptionsLayout?.setEventListener(this)
        }
    }

    fun delaySetInfoAudio(isChangeVoice : Boolean? = null) {
        LogUtils.d("$TAG delaySetInfoAudio")
        // Same restart pattern: calls within one second collapse into the last one, and a null or
        // false isChangeVoice skips the voice refresh.
        audioHandler.removeCallbacksAndMessages(null)
        audioHandler.postDelayed({
            LogUtils.d("$TAG setInfoAudio DELAY")
            setInforAudio(PlayerController.getInstance(baseActivity).getAudioData())

            if (isChangeVoice == true) {
                setCurrentAudioV2()
            }
        }, 1000)
    }

    override fun getAudioSuccess(audioResponse: AudioResponse) {
        // An empty url still reaches setAudio, with linkAudio set to that empty or null value.
        if (audioResponse.url.isNullOrEmpty()) {
            getViewHolderAudio()?.let { (it as DetailHeaderHolder).hideAudio() }
        }
        this.linkAudio = audioResponse.url
        setAudio()
    }

    override fun getAudioFail(error: String) {
        // Failure hides the audio row but still runs setAudio, as the success path does.
        getViewHolderAudio()?.let { (it as DetailHeaderHolder).hideAudio() }
        setAudio()
    }

    fun getAdsAudioDetailNotify() {
        LogUtils.d("DetailNewsFragment => typeUINews $typeUINews --- getAdsAudioDetailNotify")
        requireActivity()
        getAudio()
    }

    override fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds, viewHolder: RecyclerView.ViewHolder) {
        LogUtils.d("$TAG getAdsVideoSuccess")
        var linkVideoAds: String? = null
        for (item in responseVideoAds.data ?: arrayListOf()) {
            if (item.zone_id?.toInt() == 2016082) {
                linkVideoAds = GsonUtil.toJson(item)
                // positionFocus must be a valid index into listChildNews when this runs. Only the
                // first matching item is stored, and a missing match leaves the holder playing
                // with null.
                listChildNews[detailNewsAdapter.positionFocus].adsVideo = linkVideoAds ?: ""
                LogUtils.d("$TAG getAdsVideoSuccess ${item.zone_id}")
                break
            }
        }
        when (viewHolder) {
            is DetailVideoStreamHolder -> {
                viewHolder.playVideo(linkVideoAds)
            }
            is DetailGiftPhotoHolder -> {
                viewHolder.playVideo(linkVideoAds)
            }
        }
    }

    override fun getAdsVideoFail(viewHolder: RecyclerView.ViewHolder) {
        LogUtils.d("$TAG  getAdsVideoFail")
        // Returns without touching the holder unless one of the detail screens is on top.
        if (navigationManager?.getCurrentFragment() !is DetailNewsFragment && navigationManager?.getCurrentFragment() !is ChildDetailNewsFragment && navigationManager?.getCurrentFragment() !is NotiDetailFragment) return
        when (viewHolder) {
            is DetailVideoStreamHolder -> {
                viewHolder.playVideo(null)
            }
            is DetailGiftPhotoHolder -> {
                viewHolder.playVideo(null)
            }
        }
    }

}
