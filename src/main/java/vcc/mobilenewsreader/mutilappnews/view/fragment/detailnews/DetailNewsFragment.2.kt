package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.DetailNewsAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler
import vcc.viv.ads.transport.scroll.VccScrollHandler

class DetailNewsFragment :
    BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(),
    DetailNewsManager.DetailNativeView,
    OnClickDetailNative,
    OnScrollRecyclerview,
    OnClickBottomDetailNative {
    var TAG = "DetailNewsFragment"
    lateinit var TAG_ADS: String

    private var scroll: CommonUtils.MyScroll? = null
    var vccAds: VccAds? = null
    lateinit var requestAdsId: String
    private var link: String? = null
    private var linkAudio: String? = null
    private var linkCopy: String = ""
    private var detailNews: DetailNews? = null
    var type: String? = null
    private var typeUINews = 0
    private var posHeader = 0

    private var isDeepLinkFaceBook = false
    private var id_2: String? = null
    private var dataIntent: Data? = null
    lateinit var detailNewsAdapter: DetailNewsAdapter


    class MyScroll : VccScrollHandler() {
        override fun onScrollChange(
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    class MyTouch : VccOnTouchHandler() {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return super.onTouch(v, event)

        }
    }

    private fun loadInitialData() {
        try {
            LogUtils.d("$TAG newId $id_2")
            // Firebase-typed intents load the web detail with the flag set to true; the other
            // branches load magazine or native data.
            if (dataIntent?.type != null
                && dataIntent?.type == AppConstants.KeyTypeDetailNative.TYPE_FIREBASE
            ) {
                mvpPresenter?.getWebDetailNews(
                    PostEntity(keyApi = UrlApi.KEY_GET_API, newsId = id_2),
                    true
                )
            } else if (dataIntent != null
                && dataIntent?.type == PrefsUtil.getInstance(context)
                    .getPref("TYPE_MAGAZINE", "-1").toInt()
                || dataIntent?.type == AppConstants.MagazineType_2
            ) {
                mvpPresenter?.getTypeMagazine(
                    PostEntity(
                        keyApi = UrlApi.KEY_GET_API,
                        newsId = id_2
                    )
                )
                if (!CommonUtils.isNullOrEmpty(detailNewsAdapter)) detailNewsAdapter.nativeType =
                    isNativeNews(if (dataIntent != null) dataIntent?.type else 0)
            } else {
                // With no intent data the type falls back to 0. A null type from the intent skips
                // requestData.
                val typeToMakeNewsId = if (dataIntent != null) dataIntent?.type else 0
                if (typeToMakeNewsId != null) requestData(typeToMakeNewsId)
            }
            // If id_2 is null this throws and is caught. Any request already sent by the branches
            // above still stands.
            mvpPresenter?.reqNumberCm(id_2!!, false, "nld")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun convertLink(type: Int, news: ChildNewsDetailNative) {
        try {
            // A link already built is reused. Otherwise a formatted link is requested from the
            // presenter.
            if (linkCopy.isNotEmpty()) {
                shareLinkId(type, news)
            } else {
                // The member id is empty when not logged in, so plain_text becomes
                // "_<deviceId>_<newsId>".
                val idMem =
                    if (PrefsUtil.getInstance(baseActivity)
                            .getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
                    ) PrefsUtil.getInstance(baseActivity)
                        .getPref(AppConstants.KeySharePreferences.ID_VIETID, "") else ""
                val jsonObject: JsonObject = JsonObject()
                jsonObject.addProperty(
                    "plain_text",
                    "${idMem}_${CommonUtils.getDeviceId(baseActivity)}_$id_2"
                )
                // Without a source link no format request is made.
                if (!link.isNullOrEmpty()) {
                    mvpPresenter?.getLinkFormat(jsonObject, link!!, type, news)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun copyData(urlLink: String) {
        val data = ClipData.newPlainText("news", urlLink)
        // This needs an attached activity, because casting a null result to ClipboardManager
        // throws.
        val clipboard =
            baseActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(data)
        Toast.makeText(baseActivity, R.string.clipboard, Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getAds(tag_detail: String) {
        // Ads are set up only inside MainActivity.
        if (activity is MainActivity) {
            val myScroll = MyScroll()
            val myTouch = MyTouch()
            // The scroll and touch handlers go on the list before the request, since both are
            // passed to setUpAndRequestAds.
            viewBinding()?.rclNewsView?.setOnScrollChangeListener(myScroll)
            viewBinding()?.rclNewsView?.setOnTouchListener(myTouch)
            // The millisecond suffix gives each call its own tag. The adapter and the listener
            // share it so their ad events match.
            TAG_ADS = TAG + "_" + System.currentTimeMillis()
            detailNewsAdapter.tagName = TAG_ADS
            vccAds = VccAds.getInstance()
            vccAds?.onVccAdsListener(TAG_ADS, vccAdsHandler())
            // The zone is wrapped in slashes, so "sport" becomes "/sport/" and a missing zone
            // gives "//".
            val zoneShortURL = "/" + (detailNews?.news?.zoneShortURL ?: "") + "/"
            if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN) {
                viewBinding()?.run {
                    setUpAndRequestAds(
                        TAG_ADS,
                        requestAdsId,
                        vcc.mobilenewsreader.libs.AppConstants.LIST_ZONE_ID_DETAIL_NON_POPUP,
                        dragView,
                        myScroll,
                        myTouch,
                        dragView,
                        link,
                        zoneShortURL,
                        tag_detail
                    )
                }

            } else if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
                // The parent must be a NotiDetailFragment or the cast throws.
                viewBinding()?.run {
                    (parentFragment as NotiDetailFragment).viewFromOtherClass?.apply {
                        setUpAndRequestAds(
                            TAG_ADS,
                            requestAdsId,
                            vcc.mobilenewsreader.libs.AppConstants.LIST_ZONE_ID_DETAIL_NON_POPUP,
                            dragView,
                            myScroll,
                            myTouch,
                            vpNotiDetailNews,
                            link,
                            zoneShortURL,
                            tag_detail
                        )
                    }
                }
            } else {
                // Any other UI type requires a ChildDetailNewsFragment parent.
                viewBinding()?.run {
                    (parentFragment as ChildDetailNewsFragment).viewFromOtherClass?.apply {
                        setUpAndRequestAds(
                            TAG_ADS,
                            requestAdsId,
                            vcc.mobilenewsreader.libs.AppConstants.LIST_ZONE_ID_CHILD_DETAIL,
                            dragView,
                            myScroll,
                            myTouch,
                            vpChildDetailNews,
                            link,
                            zoneShortURL,
                            tag_detail
                        )
                    }
                }
            }
        }
    }

    private fun getDataAds(tag_detail: String) {
        // Detail pages opened from a Facebook deep link request no ads.
        if (!isDeepLinkFaceBook) getAds(tag_detail)
    }

    private fun getAudio() {
        // A known audio link plays at once. Otherwise the audio is fetched by id.
        if (!linkAudio.isNullOrEmpty()) {
            setAudio()
        } else {
            var audioId: String? = detailNews?.news?.audioId
            if (audioId != null) {
                // One leading "1-" is removed, so "1-789" becomes "789". Since the id starts with
                // "1-", replaceFirst hits only that prefix.
                if (audioId!!.startsWith("1-")) {
                    audioId = audioId!!.replaceFirst("1-", "")
                }
                mvpPresenter?.getAudio(audioId!!)
            }
        }
    }

    internal fun getDetailExtPaging2(newId: String?, page: Int) {
        if (!newId.isNullOrEmpty())
            // Related news is paged 10 items at a time. An empty id sends no request.
            mvpPresenter?.getNewsRelation(
                CommonUtils.getDeviceId(baseActivity),
                newId,
                page,
                10
            )
    }

    private fun getDmnAds(): String {
        return if (!link.isNullOrEmpty()) {
            // Absolute links are used as they are, and relative ones are resolved by
            // MyUtil.getLink. A null result there throws.
            if (link!!.startsWith("http")) {
                link!!
            } else
                MyUtil.getLink(
                    baseActivity,
                    link
                )!!
        } else {
            "https://app.news.example/detailNative"
        }
    }

    @Throws(JSONException::class)
    private fun getIntValue(key: String, item: JSONObject): Int? {
        // A missing key gives null instead of an exception. A value that isn't numeric still
        // throws.
        return if (item.has(key)) item.getInt(key) else null
    }

    @Throws(JSONException::class)
    private fun getStringValue(key: String, item: JSONObject): String? {
        return if (item.has(key)) item.getString(key) else null
    }

    private fun getViewHolderAudio(): RecyclerView.ViewHolder? {
        // This returns null when the header row is not laid out or is not a DetailHeaderHolder.
        val holderCurrent = viewBinding()?.rclNewsView?.findViewHolderForAdapterPosition(posHeader)
        return if (holderCurrent is DetailHeaderHolder) holderCurrent else null
    }

    private fun onBackClicked(view: View) {
        navigationManager?.goBack()
    }

    private fun setAudioFromCallback(isChangeVoice: Boolean?) {
        setAudio(isChangeVoice)
    }


}
