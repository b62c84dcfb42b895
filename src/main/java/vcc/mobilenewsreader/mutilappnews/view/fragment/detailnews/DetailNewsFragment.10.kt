package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.AddFragmentNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenPage
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.checkOpenableWebViewInDetail
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentNativeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.drag.DragImageFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment
import vcc.viv.ads.transport.VccAds
import java.util.regex.Matcher
import java.util.regex.Pattern

class DetailNewsFragment  :
    BaseFragment<FragmentDetailNativeBinding?, DetailNewsManager.DetailNativeView?, DetailNewsPresenterImpl?>(),
    DetailNewsManager.DetailNativeView , OnClickDetailNative,
    OnScrollRecyclerview, OnClickBottomDetailNative {
    private val TYPE_SHARE_LINK: Int
    private val TYPE_OPEN_LINK: Int
    private val TYPE_COPY_LINK: Int
    private val TYPE_SHARE_ZALO: Int
    private val TYPE_SHARE_FB: Int
    private val TYPE_SHARE_MESSAGE: Int
    private val TYPE_SHARE_MAIL: Int

    var TAG = "DetailNewsFragment"
    lateinit var TAG_ADS:String
    private var detailNews: DetailNews? = null
    private var lastIndexLog14 = 0
    private var audioController: AudioController? = null
    private var id_2: String? = null
    var vccAds: VccAds? = null
    private var link: String? = null
    private var positionClickNow: Int? = -1

    override fun onCLickComment(url: String) {
        try {
            if (navigationManager != null) {
                navigationManager!!.openFragment(
                    CommentNativeFragment.newInstance2(
                        id_2.toString(),
                        detailNews?.news,countCm
                    ),
                    true, NavigationManager.LayoutType.ADD
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCLickShareFB(news: ChildNewsDetailNative?) {
        convertLink(TYPE_SHARE_FB, news)
    }

    override fun onCLickShareMail(news: ChildNewsDetailNative?) {
        convertLink(TYPE_SHARE_MAIL, news)
    }

    override fun onCLickShareMessage(news: ChildNewsDetailNative?) {
        convertLink(TYPE_SHARE_MESSAGE, news)
    }

    override fun onCLickShareZaLo(news: ChildNewsDetailNative?) {
        convertLink(TYPE_SHARE_ZALO, news)
    }

    override fun onClickAdsDetail(linkAds: String) {
        try {
            openBrowser(linkAds, requireContext())
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickBottomRelationNews(data: NewsRelation, position: Int) {
        try {
            if (typeUINews==AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
                // Child screens hand the relation off through EventBus instead of opening it here.
                EventBus.getDefault().post(AddFragmentNews(data, position))
            } else if (typeUINews==AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
                // Notification screens pass a null position, so positionClickNow keeps its value
                // and OpenNew logs position 1. UI types other than child and notification ignore
                // the click.
                onClickRelationNews(data.newsId ?: "",
                    data.type.toString(), data.url ?: "", data.box, null,data.alg_id,false)
          }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickClose() {
        if (navigationManager != null) navigationManager!!.goBack()
    }

    override fun onClickCopy() {
        convertLink(TYPE_COPY_LINK, null)
    }

    override fun onClickFullImageWebView( list: List<Imgarr>) {
        try {
            // canClick() debounces repeated taps, and checkNetwork() blocks opening while offline.
            if (!ViewUtils.getInstance().canClick()) {
                return
            }
            if (!checkNetwork()) return
            if (navigationManager != null) {
                navigationManager!!.openDialogFragment(
                    DragImageFragment.newInstance(Gson().toJson(list),0),
                    true, NavigationManager.LayoutType.ADD
                )
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickFullVideo(
        data: ChildNewsDetailNative,
        position: Int
    ) {
        try {
            // Same debounce and network gate as the image viewer.
            if (!ViewUtils.getInstance().canClick()) {
                return
            }
            if (!checkNetwork()) return
            if (navigationManager != null) {
                navigationManager!!.openFragment(
                    FullScreenVideoFragment.newInstance(
                        Gson().toJson(data),
                        ChildNewsDetailNative::class.java.name
                    ),
                    true, NavigationManager.LayoutType.ADD
                )
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickItemTrend(data: Data) {
        try {
            // Same debounce and network gate, applied before the tag click is logged.
            if (!ViewUtils.getInstance().canClick()) {
                return
            }
            if (!checkNetwork()) return
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(context)
                .logItemTag(
                    vcc.mobilenewsreader.mutilappnews.tracking.event.Data.Event.CLICK_TAG.id,
                    2,
                    data.id,
                    "10010"
                )
            if (navigationManager != null) {
                navigationManager!!.openFragment(
                    LastestNewFragment.newInstance(
                        3,
                        data.name.toString(),
                        data.id.toString()
                    ), true, NavigationManager.LayoutType.ADD, true
                )
            }
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(baseActivity).track(
                OpenPage(
                    "10021",
                    AppConstants.ifads,
                    PrefsUtil.getInstance(context)
                        .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")

                )
            )
            // Playback is paused only if it is running, after the tag list has been opened.
            if (PlayerController.getInstance(baseActivity).isPlaying()) {
                PlayerController.getInstance(baseActivity).pause()
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickLinkInPage(linkInPage: String,isWebView: Boolean) {
        LogUtils.d("onClickLinkInPage linkInPage: $linkInPage")
        if (CommonUtils.isNullOrEmpty(linkInPage)) {
            return
        }
        try {
            // Ad-log links open through MyUtil.openWeb and return at once, skipping the webview
            // check and the player pause at the end.
            if (linkInPage.contains("ad-log.dable.io")){
                MyUtil.openWeb(requireContext(),linkInPage)
                return
            }
            // Links from the webview only pass the openability check here; nothing is opened on
            // this path, and the player is paused below.
            if (isWebView){
                if (!checkOpenableWebViewInDetail(linkInPage)) {
                    return
                }
            } else{
                // Links without an article extension must pass the openability check. Only lotus
                // links are then opened, as a new-task ACTION_VIEW; other links just pause the
                // player.
                if (!linkInPage.endsWith(".htm") && !linkInPage.endsWith(".chn")){
                    if (!checkOpenableWebViewInDetail(linkInPage)) {
                        return
                    }
                    if (linkInPage.startsWith("https://lt.lotus.vn")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkInPage))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                } else{
                    // Article links end with a numeric news id followed by .htm or .chn
                    var foundString=""
                    val regex = "([0-9]+)(.htm|.chn)"

                    val pattern: Pattern = Pattern.compile(regex)
                    val matcher: Matcher = pattern.matcher(linkInPage)
                    // find() takes the first digit run followed by an extension, and group 1 is
                    // the digits alone. For example, "abc-12345678901234.chn" gives
                    // "12345678901234".
                    if (matcher.find()) {
                        LogUtils.d("onClickLinkInPage Matched: " + matcher.group(1))
                        foundString=matcher.group(1)
                    } else {
                        LogUtils.d("onClickLinkInPage No match.")
                    }
                    // Only numeric ids of 14 or more digits open an article. For example,
                    // "page-123.htm" yields "123", which is rejected, so nothing opens but the
                    // player still pauses.
                    if (!TextUtils.isEmpty(foundString) && CommonUtils.isNumeric(foundString) && foundString.length>=14) {
                        val data=Data()
                        data.newsId=foundString
                        // Outside a child screen a new ChildDetailNewsFragment is added. Inside
                        // one, the id is handed to onClickNews as TYPE_UI_NEWS_MAIN instead.
                        if (typeUINews!=AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD){
                            if (navigationManager != null) {
                                navigationManager!!.openFragment(
                                    ChildDetailNewsFragment.newInstance(
                                        Gson().toJson(data),true
                                    ),
                                    true,
                                    NavigationManager.LayoutType.ADD,true
                                )
                            }
                        } else{
                            onClickNews(
                                data,
                                OptParDetailNews(AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,"10010")
                            )

                        }
                    }

                }
            }

            // Reached on every path that did not return early, including links that opened
            // nothing.
            PlayerController.getInstance(baseActivity).pause()
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickOpenByIDE() {
        convertLink(TYPE_OPEN_LINK, null)
    }

    override fun onClickOptions() {
    }

    override fun onClickReadmore() {
        if (!ViewUtils.getInstance().canClick()) {
            return
        }
        if (!checkNetwork()) return
        // An empty relation list shows a toast instead of the sheet.
        if (listRelationNews.size == 0) {
            var str_not_read_more: String? = null
            val page: AppCompatActivity? = baseActivity
            if (page != null) {
                str_not_read_more = page.getResources().getString(R.string.str_not_read_more)
            }
            Toast.makeText(baseActivity, str_not_read_more, Toast.LENGTH_SHORT).show()
        } else {
            val manager = childFragmentManager
            // When relationDialog is null, the tap does nothing.
            relationDialog?.show(manager, null)
        }
    }
    private var relationDialog: RelationNewsBottomFragment ?=null
    override fun onClickRelationNews(    newsId : String, type: String, link2: String, boxId: String?, position: Int?,algid:String?,isSendlog2:Boolean) {
        try {
            if (!ViewUtils.getInstance().canClick()) {
                return
            }
            if (!checkNetwork()) return
            // positionClickNow is only overwritten when the caller supplies a position.
            if (position!=null)  positionClickNow=position
            // The relation sheet is dismissed before the next article opens, so it is not left
            // showing under it.
            if (relationDialog!=null && relationDialog!!.isVisible){
                relationDialog!!.dismiss()
            }
            val data = Data()
            data.newsId = newsId
            // A non-numeric type throws here and the outer catch swallows it, so nothing opens and
            // nothing is tracked.
            data.type = type.toInt()
            data.url = link2
            if (boxId != null) {
                data.box = boxId
            }
            if (algid != null) {
                data.algid = algid
            }
            // The viewing time for the current article is pushed, in whole seconds, before the
            // next one opens.
            val timeView: Int = (System.currentTimeMillis() - durationDelay).toInt()
            pushLog14Relation(lastIndexLog14, timeView / 1000)
            if (navigationManager != null) {
                navigationManager!!.openDialogFragment(
                    ChildDetailNewsFragment.newInstance(
                        Gson().toJson(data),
                        true
                    ),
                    true,
                    NavigationManager.LayoutType.ADD
                )
            }
            // OpenNew is only tracked when isSendlog2 is false; a null position is logged as 1.
            if (!isSendlog2){
                vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(baseActivity).track(
                    OpenNew(
                        newsId,
                        type,
                        "",
                        boxId,
                        "10010",
                        -1,
                        algid,
                        PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                        false,
                        id_2,
                        link,
                        position ?: 1
                    )
                )
            }
            if (PlayerController.getInstance(baseActivity).isPlaying()) {
                PlayerController.getInstance(baseActivity).pause()
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }
    private var onLoadingRelationTagOnItem: OnLoadRelationNews? = null

    override fun onClickRelationTagOnItem(
        data: Data, position: Int,
        onLoading: OnLoadRelationNews
    ) {
        try {
            // The listener is replaced even when newsId is null and no request is made.
            onLoadingRelationTagOnItem = onLoading
            val newsId: String? = data.newsId
            if (newsId != null) {
                mvpPresenter?.getDetailRelation(
                    CommonUtils.getDeviceId(
                        baseActivity
                    ), newsId, 10, true, 0
                )
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    override fun onClickReload() {
    }

    override fun onClickSend() {
        convertLink(TYPE_SHARE_LINK, null)
    }

    /**
     * The url is opened in the external browser, then this screen is popped.
     */
    override fun onCloseWebView(_url: String) {
        CommonUtils.openInBrowser(context, _url)
        if (navigationManager != null) navigationManager!!.goBack()

    }

    private var listChildNews: List<ChildNewsDetailNative> = ArrayList()
    private var listRelationNews: List<NewsRelation> = ArrayList()
    private var typeUINews = 0
    private var countCm = 0
    private var durationDelay = 0
    private lateinit var audioHandler : Handler
    private var timeOpen: Long = 0
    override fun onDestroy() {
        super.onDestroy()
            // audioHandler is lateinit and throws if it was never assigned. runCatching keeps that
            // from stopping the rest of the teardown below.
            runCatching {
                LogUtils.d("$TAG  onDestroy  killService",)
                audioHandler.removeCallbacksAndMessages(null)
                audioController?.killService()
            }

        val timeView: Int = (System.currentTimeMillis() - durationDelay).toInt()
        pushLog14Relation(lastIndexLog14, timeView / 1000)
        // Each child's filename entry is removed from PlayerController.getVideosDuration().
        for (child in listChildNews) {
            PlayerController.getVideosDuration()
                .remove(child.filename)
        }
        // Close-detail tracking is skipped for notification screens. Duration is whole seconds
        // since timeOpen, so 95,400 ms is sent as "95".
        if (typeUINews!=AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION){
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(baseActivity).closeDetail(
                id_2,
                ((System.currentTimeMillis() - timeOpen).toInt() / 1000).toLong().toString(),
                AppConstants.ifads,
                PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                "10010"
            )
        }
        // TAG_ADS is lateinit, so it must be set before this fragment is destroyed.
        vccAds?.onVccAdsListener(TAG_ADS,null)
    }

}
