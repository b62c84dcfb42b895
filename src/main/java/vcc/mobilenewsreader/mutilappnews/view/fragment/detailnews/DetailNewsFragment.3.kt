package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.ads.ResponseAds
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler
import vcc.viv.ads.transport.scroll.VccScrollHandler

class DetailNewsFragment() :
    BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(),
    DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview, OnClickBottomDetailNative {
    private var link: String? = null
    private var detailNews: DetailNews? = null
    private var typeUINews = 0
    private var isShowCatFish = false
    var vccAds: VccAds? = null
    var TAG = "DetailNewsFragment"

    private var scroll: CommonUtils.MyScroll? = null

    /**
     * Forwards every scroll change to the ads SDK handler; open so it can be extended.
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

    /**
     * Forwards every touch to the ads SDK handler and returns its result.
     */
    open class MyTouch : VccOnTouchHandler() {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return super.onTouch(v, event)
        }
    }

    private var tag_detail1 = ""
    private var audioController: AudioController? = null
    private fun hideProgressBar() = lifecycleScope.launch(Dispatchers.Main) {
        // Waits 500 ms before hiding the shimmer; getBindingOrNull skips the work if the view is
        // gone by then.
        delay(500)
        getBindingOrNull()?.shimmerLoading?.hide()
        getBindingOrNull()?.clParent?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        )
    }

    private fun hideShowBottom(stateCatfish: String?) {
        try {
            // Under a child detail fragment the bottom bar is left untouched.
            if (parentFragment is ChildDetailNewsFragment) {
                return
            }

            if (parentFragment is NotiDetailFragment) {
                val fragment = parentFragment as NotiDetailFragment
                // Runs 200 ms later; "EXPAND" hides the bottom bar, and any other value, null
                // included, shows it again.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (stateCatfish == "EXPAND") {
                        fragment.viewFromOtherClass?.bottomLayoutNoti?.viewFromOtherClass?.clMain?.hide()
                    } else {
                        fragment.viewFromOtherClass?.bottomLayoutNoti?.viewFromOtherClass?.clMain?.show()
                    }
                }, 200)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (stateCatfish == "EXPAND") {
                        getBindingOrNull()?.bottomLayout?.viewFromOtherClass?.clMain?.hide()
                    } else {
                        getBindingOrNull()?.bottomLayout?.viewFromOtherClass?.clMain?.show()
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var TAG_ADS = ""
    /**
     * Must be assigned before initSdkCatFish runs, or reading it in adRequest throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestAdsId: String
    
    @SuppressLint("ClickableViewAccessibility")
    private fun initSdkCatFish() {
        // Catfish ads are only set up when hosted by MainActivity.
        if (activity == null || activity !is MainActivity) {
            return
        }

        val scroll = MyScroll()
        val touch = MyTouch()

        getBindingOrNull()?.rclNewsView?.setOnScrollChangeListener(scroll)
        getBindingOrNull()?.rclNewsView?.setOnTouchListener(touch)

        // Each call builds a fresh tag from the current time; the same tag keys the listener, the
        // adapter, the view setup and the request, so they must all be given this value.
        TAG_ADS = this.TAG + "_" + System.currentTimeMillis()
        detailNewsAdapter.setTagName(TAG_ADS)

        vccAds = VccAds.getInstance()
        vccAds?.onVccAdsListener(TAG_ADS, vccAdsHandler());

        // Wraps the zone in slashes, e.g. "thoi-su" becomes "/thoi-su/"; a null zone gives "//".
        val zoneShortUrl = "/" + (detailNews?.news?.zoneShortURL ?: "") + "/"

        // The catfish container depends on where this fragment is hosted; in the notification case
        // the parent places the ad itself.
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
            (parentFragment as NotiDetailFragment).showAdsCatfish(
                TAG_ADS,
                scroll,
                touch,
                this.link,
                zoneShortUrl
            )
        } else if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN) {
            vccAds?.adSetupView(
                TAG_ADS,
                getBindingOrNull()?.bottomLayout?.viewFromOtherClass?.layoutAdsCatfish,
                scroll,
                touch
            )
        } else if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
            vccAds?.adSetupView(TAG_ADS,
                (parentFragment as ChildDetailNewsFragment).viewFromOtherClass?.layoutChildDetail,
                scroll,
                touch
            )
        } else {
            vccAds?.adSetupView(
                TAG_ADS,
                getBindingOrNull()?.dragView,
                scroll,
                touch
            )
        }

        // Keeps the tag of the latest ad request.
        tag_detail1 = TAG_ADS
        vccAds?.adRequest(
            TAG_ADS,
            requestAdsId,
            listOf(""),
            "1",
            this.link,
            zoneShortUrl,
            "1"
        )

        isShowCatFish = false
    }

    // An ad of the inpage zone counts unless its first source has format id "40" or "itvc_admatic".
    private fun isLoadInpageBg(
        responseApiAds: MutableList<ResponseAds>,
        zoneIdInpage: String
    ): Boolean {
        for (responseAds in responseApiAds) {
            if (responseAds.zone_id.toString() != zoneIdInpage) continue
            if ((!responseAds.src?.get(0)?.ext?.fmid.isNullOrEmpty()
                        && responseAds.src?.get(0)?.ext?.fmid == "40")
                || responseAds.src?.get(0)?.ext?.fmid == "itvc_admatic"
            ) {
                continue
            }
            // The first ad of the zone that is not skipped decides; an empty list or no matching
            // zone gives false.
            return true
        }
        return false
    }

    private fun isNativeNews(type: Int?): Boolean {
        val typeNativeNews = AppConstants.nativeType
        for (typeId in typeNativeNews) {
            // A null type never matches, so it is never treated as native.
            if (type != null && type == typeId) {
                return true
            }
        }
        return false
    }

    /**
     * Null when no audio controller is set.
     */
    private val isPlayingAudio: Boolean?
        get() = audioController?.isPlaying()


}
