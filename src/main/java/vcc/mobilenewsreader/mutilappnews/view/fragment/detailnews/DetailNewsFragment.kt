/*
 * Shows one news article as a RecyclerView of typed rows. It reads the opening data from its
 * arguments and asks the presenter for the article by a web, native or magazine path. The
 * presenter's callbacks turn the result into ChildNewsDetailNative rows for DetailNewsAdapter:
 * header, body or webview, closing rows, then pages of related news mixed with ad rows. The
 * fragment also drives the shared audio and video players, registers with the ads SDK under a
 * per-instance tag, and logs reading progress through the tracking Module. EventBus events reach
 * it only between onStart and onStop.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.vcc.playerexts.LogEvent
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Response
import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.DetailNewsAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailGiftPhotoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailReadMoreHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ActionChangeTheme
import vcc.mobilenewsreader.mutilappnews.eventbus.AddFragmentNews
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.eventbus.PauseCatfish
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.eventbus.ShowRelationEvent
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.ads.ResponseAds
import vcc.mobilenewsreader.mutilappnews.model.ads.video.RequestModelAdsAudio
import vcc.mobilenewsreader.mutilappnews.model.ads.video.RequestModelAdsVideo
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.AudioResponse
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Img
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgobject
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Size
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Source
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenPage
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ReadSapo
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ScrollNewDetail
import vcc.mobilenewsreader.mutilappnews.ui.DragDismissRelativeLayout
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.ui.transformationlayout.TransformationLayout
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.GsonUtil
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.checkOpenableWebViewInDetail
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.view.activity.full_image.FullImageActivity
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentNativeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.drag.DragImageFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video.FullScreenVideoFragment
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.VccAdsListener
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler
import vcc.viv.ads.transport.scroll.VccScrollHandler

/**
 * Description: Xử lý logic detail news
 *
 * Turns a DetailNews into ChildNewsDetailNative rows, each marked by a type string, and handles
 * list scrolling and bottom-bar clicks.
 */
class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(
    FragmentDetailNativeBinding::inflate
),DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview, OnClickBottomDetailNative {

    /**
     * Pass-through scroll handler that only forwards to VccScrollHandler. Its instances are set on
     * the list and also handed to the ads SDK in adSetupView, so the SDK receives the list's
     * scroll changes.
     */
    open class MyScroll : VccScrollHandler() {
        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * Pass-through touch handler, set as the list's touch listener and given to the ads SDK
     * together with MyScroll. Returning super's result leaves the decision on whether the touch is
     * consumed to the SDK handler.
     */
    open class MyTouch : VccOnTouchHandler() {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return super.onTouch(v, event)
        }
    }

    /**
     * Each factory puts its opening values into the arguments Bundle, which initArguments reads
     * back. Any key a factory leaves out falls back to the default used in initArguments, such as
     * false for the booleans and 0 for the UI type.
     */
    companion object {
        /**
         * Full factory. A null isSendLog2 leaves its key out, so initArguments reads false and
         * logs the open event itself. A null isItemFirstAudioNoti is stored as false.
         */
        fun newInstance(
            jsonData: String,
            typeDetailNews: Int,
            tagName: String,
            pageId: String,
            isSendLog2: Boolean? = null,
            isItemFirstAudioNoti: Boolean? = null
        ): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            // initArguments sets this flag again from KEY_DEEP_LINK_FB, which this factory does
            // not put, so the value read there is its default false.
            fragment.isDeepLinkFaceBook = false
            val bundle = Bundle()
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, jsonData)
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_PAGE_ID, pageId)
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME, tagName)
            bundle.putInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE, typeDetailNews)
            // Read into isItemFirstAudioNoti. On notification pages it decides whether the adapter
            // gets true for its last constructor argument in bindView.
            bundle.putBoolean(IS_ITEM_FIRST, isItemFirstAudioNoti ?: false)
            if (isSendLog2 != null) {
                bundle.putBoolean(AppConstants.KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, isSendLog2)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Minimal factory. Without a tag name, initArguments sees the text "null", keeps the
         * default TAG and marks the page as the first detail fragment. The page id also becomes
         * the text "null".
         */
        @JvmStatic
        fun newInstance(jsonData: String, typeDetailNews: Int): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            val bundle = Bundle()
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, jsonData)
            bundle.putInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE, typeDetailNews)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Factory that takes every option from OptParDetailNews, including the deep-link, log and
         * paid-news flags the other factories do not set.
         */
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
            // Stored under KEY_PAID_NEWS and read into isReadPaidNews, which setWebViewItem copies
            // onto the webview row.
            bundle.putBoolean(AppConstants.KeyTypeDetailNative.KEY_PAID_NEWS, optParDetailNews.isPaidNews)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Bundle key read back into isItemFirstAudioNoti.
         */
        const val IS_ITEM_FIRST = "IS_ITEM_FIRST"
    }

    /**
     * Log tag. initArguments replaces it with the tag name argument when one is given, and it is
     * also the prefix of TAG_ADS.
     */
    var TAG = "DetailNewsFragment"
    /**
     * Tag under which this instance registers with the ads SDK. getAds and initSdkCatFish replace
     * it with TAG plus a timestamp, and adRequestSuccess ignores results for any other tag.
     */
    var TAG_ADS: String = DetailNewsFragment::class.java.simpleName
    lateinit var jsonData: String
    /**
     * Opening data parsed from the KEY_DATA JSON. Its type decides which loading path
     * loadInitialData takes.
     */
    private var dataIntent: Data? = null
    /**
     * Last article received. getNewsSuccess or getWebDetailNewsSuccess sets it, and the audio, ad,
     * share and comment code reads it.
     */
    private var detailNews: DetailNews? = null
    private var type: String? = null
    /**
     * Number of body elements. loggingScrollDetailNews divides positions by this count plus 2 to
     * get a reading checkpoint from 0 to 9.
     */
    private var totalIndexBody = 0
    var page_index = 0
    var animScalse = false
    private var audioController: AudioController? = null

    /**
     * Created in bindView and given listChildNews. Every change to that list is followed by a
     * notify call on this adapter so the rows reach the screen.
     */
    lateinit var detailNewsAdapter: DetailNewsAdapter
    /**
     * Host screen type: main, notification or child detail. It selects the bottom bar, the ad
     * container, the relation handling and some of the logging.
     */
    internal var typeUINews = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN
    var articleId: String? = null
    private var algId: String? = null
    var vccAds: VccAds? = null
    private var isAdsSuccess = false
    /**
     * Request id kept for the ads callbacks; adRequestSuccess sets it to "1" and passes it to the
     * adapter.
     */
    private var requestIdAds: String? = "1"
    /**
     * Audio URL from getAudioSuccess. Once it is set, getAudio hands it straight to setAudio
     * without asking the presenter again.
     */
    private var linkAudio: String? = null
    /**
     * Page id argument. It becomes the text "null" when the argument is missing, because
     * initArguments builds it with a string template.
     */
    private var pageId: String? = null
    /**
     * Last position passed to onScrolled. bindView uses it to find an ad holder when the view is
     * bound again.
     */
    private var currentPosition: Int? = null

    /**
     * Number of relation ad rows added so far, shared by both relation-page callbacks.
     * getNewsRelationSuccess caps it at 10, and getPageTagRelationSuccess caps it at the size of
     * ADS_RELATION_LIST.
     */
    private var posAdsAdded = 0
    /**
     * Rows shown by the adapter, in display order: header, body or webview, closing rows, then
     * pages of relation and ad rows.
     */
    var listChildNews: MutableList<ChildNewsDetailNative> = ArrayList()
    /**
     * Related news gathered for the bottom sheet. While it is empty, onClickReadmore shows a toast
     * instead of the sheet.
     */
    private val listRelationNews = mutableListOf<NewsRelation>()
    private var boxId: String? = null
    /**
     * Adapter position that getViewHolderAudio checks for the DetailHeaderHolder, which holds the
     * audio control.
     */
    private var posHeader = 1
    /**
     * Callback stored by the last onClickRelationTagOnItem. Relation results meant for a single
     * item are handed to it.
     */
    private var onLoadingRelationTagOnItem: OnLoadRelationNews? = null
    /**
     * Paging scroll listener for related news. The relation callbacks call changeStatus(true) on
     * it after each page or failure.
     */
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Saved background choice, default 0. getNewsSuccess copies it onto every row, and theme
     * events update the rows directly.
     */
    private var typeBg = 0
    /**
     * Position of the last relation clicked with a position, or -1 for none. ShowRelationEvent
     * uses it to reopen and scroll to that row, then resets it to -1.
     */
    private var positionClickNow: Int? = -1
    /**
     * Tracked share link, built once by returnDataFormatLink. While it is non-empty, convertLink
     * shares it without a new request.
     */
    private var linkCopy = ""
    /**
     * Handler given to the adapter. Its pending posts are dropped in playAudio and onPause.
     */
    private var handlerAudio = Handler(Looper.getMainLooper())


    /**
     * Bottom sheet of related news, rebuilt whenever relation results arrive for the main UI.
     */
    private var relationDialog: RelationNewsBottomFragment? = null
    /**
     * Start of the current timing window, kept as the low 32 bits of the clock. (now -
     * durationDelay).toInt() still gives the elapsed milliseconds, because the cut-off high bits
     * cancel in the low 32 bits of the difference.
     */
    private var durationDelay = (System.currentTimeMillis()).toInt()
    private var vast: String? = null


    private var isScrolling = false
    /**
     * Public alias that reads and writes isScrolling through a property reference.
     */
    var scrolling by ::isScrolling
    /**
     * True when the opener has already logged the open event, so initArguments skips it.
     */
    private var isSendLog2 = false
    private var isDeepLink = false
    private var isDeepLinkFaceBook = false
    /**
     * Scroll handler set on the ad view of the holder at currentPosition in bindView.
     */
    private var scroll: CommonUtils.MyScroll? = null

    /**
     * Handler for the delayed hiding of viewHideAds. showAdsLoadMoreFinish clears it before
     * posting, so only the hide from the last call runs.
     */
    private var hideAdsHandler = Handler(Looper.getMainLooper())
    /**
     * Handler for delaySetInfoAudio. Clearing it before each post means only the last call within
     * 1 second takes effect; onDestroy clears it too.
     */
    private var audioHandler = Handler(Looper.getMainLooper())
    /**
     * Comment count passed to CommentNativeFragment by both comment clicks.
     */
    private var countCm = 0
    /**
     * Last computed scroll checkpoint, from 0 to 9.
     */
    private var checkPointID = 0
    var isScrollEnable = false
    var scrollState = false
    /**
     * True after the end-of-article checkpoint 9 has been logged. It is cleared when the user
     * scrolls back into the body, so reaching the end again logs it again.
     */
    private var isScrollAll = false

    /**
     * Request id used by every ad request and by adDisable for the catfish.
     */
    var requestAdsId = "1"
    /**
     * Checkpoint last sent. A new checkpoint equal to it is not logged again.
     */
    private var lastCheckpoint = 0



    /**
     * Makes sure getNewsSuccess adds at most one in-page ad marker row.
     */
    private var isShowInPage = false

    /**
     * Paid-news flag from the arguments, copied onto the webview row.
     */
    private var isReadPaidNews = false

    /**
     * From IS_ITEM_FIRST. On notification pages, only the first item passes true to the adapter's
     * last argument.
     */
    private var isItemFirstAudioNoti = false

    /**
     * Article id that setAudio compares with audioController.newsId. initArguments sets it through
     * setId.
     */
    private var newsId: String? = null


    /**
     * Share URL of the article. It starts as the opening data's url and is replaced by the
     * article's urlShare. Ad requests, share links and getDmnAds use it.
     */
    private var link: String? = null
    /**
     * Saved text size choice, default 1. getNewsSuccess copies it onto every row.
     */
    private var textSize = 1




    /**
     * Creation time. onDestroy reports the seconds since then as the time the article was open.
     */
    private var timeOpen: Long = System.currentTimeMillis()

    /**
     * Highest row position seen by scroll logging. When the user moves past that row, pauses or
     * leaves, the row is checked for a relation read log.
     */
    private var lastIndexLog14 = 0

    /**
     * Saved font choice, default 0, copied onto every row.
     */
    private var fontText = 0



    /**
     * Share action codes that go from convertLink through the presenter and back to shareLinkId.
     * TYPE_SHARE_MAIL has no branch there, so it falls to the e-mail default.
     */
    private val TYPE_COPY_LINK = 10001
    private val TYPE_SHARE_LINK = 10002
    private val TYPE_OPEN_LINK = 10003
    private val TYPE_SHARE_FB = 10004
    private val TYPE_SHARE_MESSAGE = 10005
    private val TYPE_SHARE_SMS = 10006
    private val TYPE_SHARE_MAIL = 10007
    private val TYPE_SHARE_ZALO = 10008


    /**
     * True when the tag name is "Noti_Child_1" or missing. On notification pages, getNewsSuccess
     * loads audio only when this is true.
     */
    private var isFirstDetailFragment = false
    private var isShowCatFish = true

    /**
     * Ad ids "2020412" and "2020413" seen in successful requests. requestComplete counts the
     * distinct ones.
     */
    private val arrCurrentAds = ArrayList<String>()

    /**
     * TAG_ADS used for the catfish request, kept so that PauseCatfish disables that same ad.
     */
    private var tag_detail1 = ""

    /**
     * Sets up the list, adapter, bottom bar and drag view, then starts loading 300 ms later. It
     * reads dataIntent and typeUINews, so initArguments must already have filled them.
     */
    private fun bindView() {
        // If audio setup fails, the error is only logged. audioController then stays null, and
        // every audio call made through ?. does nothing.
        try {
            val application: MyApplication? = this.application
            LogUtils.d(
                "DetailNewsFragment" + " => isInitSuccessSdkPlayer " + application?.isInitSuccessSdkPlayer
            )
            audioController = AudioController.getInstance(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pauses any video still playing from an earlier screen.
        PlayerController.getInstance(baseActivity).pause()


        bindingOrNull?.rclNewsView?.layoutManager =
            MyUtil.getInstance().getLayoutVertical(baseActivity)
        bindingOrNull?.rclNewsView?.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows without rebinding, so player and ad rows near the
        // viewport are not rebuilt on short scrolls.
        bindingOrNull?.rclNewsView?.setItemViewCacheSize(20)
        // The snap listener reports the settled row to onScrolled, which drives focus, video
        // playback and scroll logging.
        val mSnapHelper = SnapCenterListener().apply {
            setSmoothScroll(false)
            setOnScrollRecyclerview(this@DetailNewsFragment)
        }
        bindingOrNull?.rclNewsView?.addOnScrollListener(mSnapHelper)
        // The fourth argument marks magazine articles: the opening type equals the saved
        // TYPE_MAGAZINE preference or MagazineType_2.
        detailNewsAdapter = DetailNewsAdapter(
            requireActivity(),
            listChildNews,
            typeUINews,
            (dataIntent != null && dataIntent?.type == PrefsUtil.getInstance(context)
                .getPref("TYPE_MAGAZINE", "-1")
                .toInt()) || (dataIntent?.type == AppConstants.MagazineType_2),
            this,
            TAG_ADS,
            handlerAudio,
            false,
            lifecycleScope,
            // the notification UI only shows it on the first audio item
            !(typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION && !isItemFirstAudioNoti)
        )
        bindingOrNull?.rclNewsView?.adapter = detailNewsAdapter

        // Saved choices default to background 0, text size 1 and font 0. toInt throws if a stored
        // value is not numeric.
        typeBg = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0").toInt()
        textSize = PrefsUtil.getInstance(baseActivity).getPref(
            AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1"
        ).toInt()
        fontText = PrefsUtil.getInstance(baseActivity).getPref(
            AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0"
        ).toInt()
        // Must come after the layout manager is set, because the paging listener it creates takes
        // that layout manager.
        setScrollRecycleview()
        // Drag-to-dismiss stays off until content has loaded. getNewsSuccess and
        // getWebDetailNewsSuccess turn it on.
        bindingOrNull?.dragView?.setDragable(false)
        bindingOrNull?.dragView?.setDragDown(false)
        bindingOrNull?.layoutError404?.btnBack?.setOnClickListener { view: View -> onBackButtonClicked(this, view) }

        bindingOrNull?.dragView?.setDragCallback(object : DragDismissRelativeLayout.DragCallback {
            override fun onDrag(offset: Int) {}

            override fun onDismiss(direction: Int) {
                navigationManager?.goBack()
            }

            override fun onReadyDismiss() {}

            override fun onDragCanceled() {}
        })
        scroll = CommonUtils.MyScroll()
        // Finds a holder only once onScrolled has set currentPosition. While currentPosition is
        // null, no ad scroll listener is attached.
        val viewHolder: RecyclerView.ViewHolder? = currentPosition?.let {
            bindingOrNull?.rclNewsView?.findViewHolderForAdapterPosition(
                it
            )
        }
        if (viewHolder is AdsSdkHolder) {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.viewAdsSdk)
                ?.setOnScrollChangeListener(scroll)
        }

        // Loading is deferred 300 ms after the list is set up.
        Handler(Looper.getMainLooper()).postDelayed({ applyBindDelayed(this) }, 300)


        // Does nothing while vccAds is still null, that is, before getAds or initSdkCatFish has
        // run.
        vccAds?.setDeviceId(CommonUtils.getDeviceId(context))

    }

    /**
     * Re-requests the video ad for the focused row 200 ms after a resume event.
     */
    @Subscribe
    fun onEvent(resumePlayVideo: ResumePlayVideo) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({ resumeVideoDelayed(this) },200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores the audio info after 1 s, reopens the clicked relation row at 500 ms and scrolls to
     * it at 600 ms. The scroll step resets positionClickNow, so it must run last.
     */
    @Subscribe
    fun onEvent(showRelationEvent: ShowRelationEvent) {
        try {
            delaySetInfoAudio()
            Handler(Looper.getMainLooper()).postDelayed({ showRelationSetupDelayed(this) }, 500)
            Handler(Looper.getMainLooper()).postDelayed({ showRelationLoadDelayed(this) }, 600)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event is handled on the thread that posted it, so the view change is moved to the UI
     * thread.
     */
    @Subscribe
    fun onEvent(event: DeletePost) {
        baseActivity?.runOnUiThread{deletePostOnUi(this, event)}
    }

    /**
     * Theme changes write the new value into each row, then redraw the whole list. A colour change
     * skips rows whose type is null or empty.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: ActionChangeTheme) {
        if (event.action == AppConstants.ThemeApp.ACTION_CHANGE_COLOR) {
            // Nothing happens while the row list or the adapter is empty.
            if (!CommonUtils.isNullOrEmpty(listChildNews) && !CommonUtils.isNullOrEmpty(
                    detailNewsAdapter
                )
            ) {
                for (i in listChildNews.indices) {
                    if (!CommonUtils.isNullOrEmpty(listChildNews[i].type)) {
                        listChildNews[i].typeColorBackground = event.value
                    }
                }
                detailNewsAdapter.notifyDataSetChanged()
            }
        } else if (event.action == AppConstants.ThemeApp.ACTION_CHANGE_SIZE_TEXT) {
            if (!CommonUtils.isNullOrEmpty(listChildNews) && !CommonUtils.isNullOrEmpty(
                    detailNewsAdapter
                )
            ) {
                for (i in listChildNews.indices) {
                    listChildNews[i].sizeText = event.value
                }
                detailNewsAdapter.notifyDataSetChanged()
            }
        } else if (event.action == AppConstants.ThemeApp.ACTION_CHANGE_FONT_TEXT) {
            if (!CommonUtils.isNullOrEmpty(listChildNews) && !CommonUtils.isNullOrEmpty(
                    detailNewsAdapter
                )
            ) {
                for (i in listChildNews.indices) {
                    listChildNews[i].font = event.value
                }
                detailNewsAdapter.notifyDataSetChanged()
            }
        }
    }



    /**
     * Disables the catfish ad requested under tag_detail1 with the current requestAdsId.
     */
    @Subscribe
    fun onEvent(event: PauseCatfish) {
        LogUtils.e(
            "DetailNewsFragment"
                    + " event bus paucatfish" + ": tag " + tag_detail1 + "--- requestid: " + requestAdsId + "--- adslot: "
        )
        if (vccAds != null) {
            vccAds!!.adDisable(tag_detail1, requestAdsId, "")
        }
    }


    /**
     * Chooses how to fetch the article from the opening type. TYPE_FIREBASE asks the web endpoint
     * only for the type, a magazine type asks which magazine variant applies, and any other type
     * goes to requestData. Afterwards it asks for the comment count.
     */
    private fun loadInitialData() {
        try {
            LogUtils.d("$TAG newId $articleId")
            if (dataIntent?.type != null
                && dataIntent?.type == AppConstants.KeyTypeDetailNative.TYPE_FIREBASE
            ) {
                // true marks this as a type-only request: getWebDetailNewsSuccess then only calls
                // requestData with the type it returns.
                mvpPresenter?.getWebDetailNews(
                    PostEntity(keyApi = UrlApi.KEY_GET_API, newsId = articleId),
                    true
                )
            } else if (dataIntent != null
                && dataIntent?.type == PrefsUtil.getInstance(context)
                    .getPref("TYPE_MAGAZINE", "-1").toInt()
                || dataIntent?.type == AppConstants.MagazineType_2
            ) {
                // Magazine when the type equals the stored TYPE_MAGAZINE or MagazineType_2.
                // getTypeMagazineSuccess then picks the native or the web request.
                mvpPresenter?.getTypeMagazine(
                    PostEntity(
                        keyApi = UrlApi.KEY_GET_API,
                        newsId = articleId
                    )
                )
                // Tells the adapter whether this magazine type is also listed in
                // AppConstants.nativeType.
                if (!CommonUtils.isNullOrEmpty(detailNewsAdapter)) detailNewsAdapter.nativeType =
                    isNativeNews(if (dataIntent != null) dataIntent?.type else 0)
            } else {
                // Missing opening data counts as type 0, which requestData sends to the web branch
                // unless 0 is a magazine or native type.
                val typeToMakeNewsId = if (dataIntent != null) dataIntent?.type else 0
                if (typeToMakeNewsId != null) requestData(typeToMakeNewsId)
            }
            // If articleId is null this throws and is caught. Any request already sent by the branches
            // above still stands.
            mvpPresenter?.reqNumberCm(articleId!!, false, "nld")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares through the cached tracked link when there is one. Otherwise it asks the presenter to
     * format a link from member id, device id and article id, and the share happens in
     * returnDataFormatLink. Without a link, nothing is requested and the click does nothing.
     */
    private fun convertLink(type: Int, news: ChildNewsDetailNative?) {
        try {
            if (linkCopy.isNotEmpty()) {
                shareLinkId(type, news)
            } else {
                // The member id is used only when logged in. A guest leaves that part empty,
                // giving "_<device id>_<article id>".
                val idMem =
                    if (PrefsUtil.getInstance(baseActivity)
                            .getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
                    ) PrefsUtil.getInstance(baseActivity)
                        .getPref(AppConstants.KeySharePreferences.ID_VIETID, "") else ""
                val jsonObject: JsonObject = JsonObject()
                jsonObject.addProperty(
                    "plain_text",
                    "${idMem}_${CommonUtils.getDeviceId(baseActivity)}_$articleId"
                )
                if (!link.isNullOrEmpty()) {
                    mvpPresenter?.getLinkFormat(jsonObject, link!!, type, news)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the URL as plain text labelled "news" and confirms with a toast.
     */
    private fun copyData(urlLink: String) {
        val data = ClipData.newPlainText("news", urlLink)
        val clipboard =
            baseActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(data)
        Toast.makeText(baseActivity, R.string.clipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * Registers with the ads SDK under a fresh TAG_ADS and requests the detail ad slots into the
     * container that fits the UI type. Outside MainActivity, nothing is set up or requested.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun getAds(tag_detail: String) {
        if (activity is MainActivity) {
            val myScroll = MyScroll()
            val myTouch = MyTouch()
            viewBinding()?.rclNewsView?.setOnScrollChangeListener(myScroll)
            viewBinding()?.rclNewsView?.setOnTouchListener(myTouch)
            // The timestamp makes the tag unique per request, so results for older tags fail the
            // TAG_ADS check in adRequestSuccess.
            TAG_ADS = TAG + "_" + System.currentTimeMillis()
            detailNewsAdapter.tagName = TAG_ADS
            vccAds = VccAds.getInstance()
            vccAds?.onVccAdsListener(TAG_ADS, vccAdsHandler())
            // Zone path wrapped in slashes: "abc" becomes "/abc/", and a missing zone gives "//".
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
                // The notification UI needs a NotiDetailFragment parent; the as cast throws
                // ClassCastException otherwise.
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
                // Any other UI type is treated as child detail and needs a ChildDetailNewsFragment
                // parent.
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

    /**
     * Pages opened from a Facebook deep link skip the page ads.
     */
    private fun getDataAds(tag_detail: String) {
        if (!isDeepLinkFaceBook) getAds(tag_detail)
    }

    /**
     * Uses the audio URL already fetched, if any. Otherwise it fetches the URL by the article's
     * audioId, and the answer comes to getAudioSuccess or getAudioFail. With neither a URL nor an
     * audioId, nothing is requested.
     */
    private fun getAudio() {
        if (!linkAudio.isNullOrEmpty()) {
            setAudio()
        } else {
            var audioId: String? = detailNews?.news?.audioId
            if (audioId != null) {
                // A leading "1-" is stripped before the request: "1-abc" becomes "abc".
                if (audioId!!.startsWith("1-")) {
                    audioId = audioId!!.replaceFirst("1-", "")
                }
                mvpPresenter?.getAudio(audioId!!)
            }
        }
    }

    /**
     * Requests one page of related news, 10 items per page, for this device. Null or empty ids are
     * ignored.
     */
    internal fun getDetailExtPaging2(newId: String?, page: Int) {
        if (!newId.isNullOrEmpty())
            mvpPresenter?.getNewsRelation(
                CommonUtils.getDeviceId(baseActivity),
                newId,
                page,
                10
            )
    }

    /**
     * Page URL sent with the video ad request: the share link if it is absolute, else
     * MyUtil.getLink's expansion of it, else a fixed default detail URL.
     */
    private fun getDmnAds(): String {
        return if (!link.isNullOrEmpty()) {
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

    /**
     * Returns null when the key is absent. A present but non-numeric value throws JSONException,
     * which the setUpListNew branches catch, and the row is then dropped.
     */
    @Throws(JSONException::class)
    private fun getIntValue(key: String, item: JSONObject): Int? {
        return if (item.has(key)) item.getInt(key) else null
    }

    /**
     * Returns null when the key is absent, otherwise the value as a string.
     */
    @Throws(JSONException::class)
    private fun getStringValue(key: String, item: JSONObject): String? {
        return if (item.has(key)) item.getString(key) else null
    }

    /**
     * Returns the header holder at posHeader, or null when that row is off screen or holds another
     * type. Audio UI updates go through this and are skipped when it returns null.
     */
    private fun getViewHolderAudio(): RecyclerView.ViewHolder? {
        val holderCurrent = viewBinding()?.rclNewsView?.findViewHolderForAdapterPosition(posHeader)
        return if (holderCurrent is DetailHeaderHolder) holderCurrent else null
    }

    private fun onBackClicked(view: View) {
        navigationManager?.goBack()
    }

    private fun setAudioFromCallback(isChangeVoice: Boolean?) {
        setAudio(isChangeVoice)
    }

    /**
     * Hides the loading shimmer 500 ms later and clears the parent's background. Because it runs
     * on lifecycleScope, it is cancelled if the fragment is destroyed first.
     */
    private fun hideProgressBar() = lifecycleScope.launch(Dispatchers.Main) {
        delay(500)
        getBindingOrNull()?.shimmerLoading?.hide()
        getBindingOrNull()?.clParent?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        )
    }

    /**
     * Hides the bottom bar while the catfish is in state "EXPAND" and shows it otherwise, 200 ms
     * later. Child detail pages are left alone, and notification pages change their parent's
     * bottom bar.
     */
    private fun hideShowBottom(stateCatfish: String?) {
        try {
            if (parentFragment is ChildDetailNewsFragment) {
                return
            }

            if (parentFragment is NotiDetailFragment) {
                val fragment = parentFragment as NotiDetailFragment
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
    /**
     * Requests the catfish ad under a new TAG_ADS. The target is the bottom-bar ad slot on main
     * pages, the parent layout on child pages and this page's drag view on others. Notification
     * pages hand the view setup to their parent. It runs only inside MainActivity.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initSdkCatFish() {
        if (activity == null || activity !is MainActivity) {
            return
        }

        val scroll = MyScroll()
        val touch = MyTouch()

        getBindingOrNull()?.rclNewsView?.setOnScrollChangeListener(scroll)
        getBindingOrNull()?.rclNewsView?.setOnTouchListener(touch)

        TAG_ADS = this.TAG + "_" + System.currentTimeMillis()
        detailNewsAdapter.setTagName(TAG_ADS)

        vccAds = VccAds.getInstance()
        vccAds?.onVccAdsListener(TAG_ADS, vccAdsHandler());

        val zoneShortUrl = "/" + (detailNews?.news?.zoneShortURL ?: "") + "/"

        // The parent sets up the catfish view. The adRequest below still runs for every UI type.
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

        // Remembered so that PauseCatfish disables this request even after getAds has changed
        // TAG_ADS.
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
            return true
        }
        return false
    }

    /**
     * True only when the type is listed in AppConstants.nativeType; a null type is never native.
     */
    private fun isNativeNews(type: Int?): Boolean {
        val typeNativeNews = AppConstants.nativeType
        for (typeId in typeNativeNews) {
            if (type != null && type == typeId) {
                return true
            }
        }
        return false
    }

    /**
     * Null when the audio controller could not be created.
     */
    private fun isPlayingAudio(): Boolean? =
        audioController?.isPlaying()

    // Keeps the ids of read posts, dropping the oldest one once there are more than 100
    private fun markRead(){
        // Appends "id;" to the saved list, so "a;b;" becomes "a;b;c;". The split count includes
        // the empty piece after the last ";", so the oldest id is cut once the list reaches 100
        // ids: "a;b;c;" becomes "b;c;". A stored list therefore holds at most 99 ids. A null
        // articleId throws, the exception is caught, and nothing is saved.
        try {
            var strReadPost = PrefsUtil.getInstance(baseActivity)
                .getPref(AppConstants.KeySharePreferences.SAVE_READ_POST, "")
            if(!strReadPost!!.contains(articleId!!)){
                strReadPost+="$articleId;"
            }
            if(strReadPost!!.split(";").size > 100){
                strReadPost = strReadPost!!.substring(strReadPost!!.indexOf(";"))
                strReadPost = strReadPost!!.substring(1)

            }
            PrefsUtil.getInstance(baseActivity).savePref(AppConstants.KeySharePreferences.SAVE_READ_POST, strReadPost)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Body must parse to a JSON array. Any other value, or a parse error, leaves the as? cast
     * null, and the !! then throws.
     */
    private fun objectToJSONArray(obj: Any): JSONArray {
        var ret: Any? = null
        try {
            ret = JSONTokener(obj.toString()).nextValue()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return (ret as? JSONArray)!!
    }

    /**
     * Logs a ReadSapo event for a relation row the user stayed on for at least 3 seconds.
     * Positions past the adapter's data, off-screen rows and other holder types log nothing.
     */
    private fun pushLog14Relation(positionLast: Int, timeView: Int) {
        try {
            if(positionLast > detailNewsAdapter.dataList.size - 1){
                return
            }
            if(timeView < 3 ) return

            val holderI = viewBinding?.rclNewsView?.findViewHolderForAdapterPosition(positionLast)
            if (holderI is DetailReadMoreHolder) {

                val moduleRelate :ChildNewsDetailNative? = listChildNews.getOrNull(positionLast)

                if(moduleRelate != null){
                        Module.getInstance(baseActivity).track(
                            ReadSapo(
                                moduleRelate.relationTagList?.newsId,
                                moduleRelate.relationTagList?.box,
                                "10010",
                                -1,
                                moduleRelate.relationTagList?.algid ?: null,
                                PrefsUtil.getInstance(context)
                                    .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                timeView
                            )
                        )
                    }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Runs before the focused video plays. If the row has no ad yet (adsVideo "") and its file has
     * not shown one, it stops the player and asks for an ad; the answer comes to
     * getAdsVideoSuccess or getAdsVideoFail. Otherwise it resumes a running ad or plays without
     * one. A null adsVideo takes the play path.
     */
    private fun requestAdsVideo(videoData: ChildNewsDetailNative, viewHolder: RecyclerView.ViewHolder?){

        // Waits for the launched logging call to finish before going on.
        runBlocking {
            launch {requestAdsVideo1(videoData)  }
        }

        if(videoData.adsVideo?.isEmpty() == true && !PlayerController.showedAdsVideo.containsKey(videoData.filename)) {
            PlayerController.getInstance(baseActivity).stop()
            // Fixed 640x320 request for the detail page. The page URL comes from getDmnAds.
            val requestModel = RequestModelAdsVideo(
                "YOUR_ADS_APP_ID",
                requireActivity().packageName,
                null,
                null,
                PrefsUtil.getInstance(requireActivity()).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                AppConstants.ifads,
                CommonUtils.getDeviceId(requireActivity()),
                640,
                320,
                null,
                1,
                null,
                getDmnAds(),
                "detail",
                "1",
                AppConstants.BANNER_ID,
                "5",
                1
            )
            // viewHolder must not be null here; a null holder throws at the !!.
            mvpPresenter?.getAdsVideo(requestModel.map, viewHolder!!)
        }else{
            LogUtils.d("$TAG  checkAdsRunning  ${PlayerController.getInstance(
                baseActivity).checkAdsRunning(videoData)}")
            if(PlayerController.getInstance(
                    baseActivity).checkAdsRunning(videoData)){
                PlayerController.getInstance(
                    baseActivity).resumeAds()
            }else{
                PlayerController.getInstance(baseActivity).stop()
                if (viewHolder is DetailVideoStreamHolder) {
                    viewHolder.playVideo(null)
                } else if (viewHolder is DetailGiftPhotoHolder) {
                    viewHolder.playVideo(null)
                }
            }
        }
    }

    /**
     * Sends the detail request for a type. A magazine type first asks which variant applies,
     * native types ask for the parsed body, and every other type asks for the webview version with
     * the type-only flag false.
     */
    private fun requestData(type: Int) {
        val typeMagazine: String = PrefsUtil.getInstance(context).getPref("TYPE_MAGAZINE", "-1")
        if (type == typeMagazine.toInt() || type == AppConstants.MagazineType_2) {
            mvpPresenter?.getTypeMagazine(
                PostEntity(
                    typeID = UrlApi.KEY_GET_API,
                    newsId = articleId
                )
            )
            if(!CommonUtils.isNullOrEmpty(detailNewsAdapter)) detailNewsAdapter.setNativeType(
                isNativeNews(
                    type
                )
            )
        } else if (isNativeNews(type)) {
            mvpPresenter?.getDetailNativeNews(
                PostEntity(
                    typeID = UrlApi.KEY_GET_API,
                    newsId = articleId
                )
            )
            if(!CommonUtils.isNullOrEmpty(detailNewsAdapter)) detailNewsAdapter.setNativeType(true)
        } else {
            mvpPresenter?.getWebDetailNews(
                PostEntity(
                    typeID = UrlApi.KEY_GET_API,
                    newsId = articleId
                ), false
            )
        }

    }

    /**
     * Turns a row position into a reading checkpoint from 0 to 9 and logs it when it changes. Each
     * call also closes a timing window: the seconds since the previous call go with the event, and
     * a non-positive gap is sent as 3.
     */
    private fun loggingScrollDetailNews(position: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val duration: Int =
                    (System.currentTimeMillis() - durationDelay).toInt()
                durationDelay = System.currentTimeMillis().toInt()

                // Example: with 18 body elements the divisor is 20, so position 7 gives 70 / 20 =
                // 3.
                if (position < totalIndexBody + 2) {
                    checkPointID = position * 10 / (totalIndexBody + 2)
                    if (lastCheckpoint != checkPointID) {

                        Module.getInstance(baseActivity).track(
                            ScrollNewDetail(
                                articleId,
                                checkPointID.toString(),
                                if (duration > 0) (duration / 1000).toString() else " 3",
                                PrefsUtil.getInstance(context)
                                    .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                algId.toString(), boxId.toString()
                            )
                        )
                        lastCheckpoint = checkPointID
                    }
                    isScrollAll = false
                } else if (!isScrollAll) {
                    lastCheckpoint = 9
                    checkPointID = 9
                    Module.getInstance(baseActivity).track(
                        ScrollNewDetail(
                            articleId,
                            lastCheckpoint.toString(),
                            (if (duration > 0) duration / 1000 else 3).toString(),
                            PrefsUtil.getInstance(context)
                                .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                            algId.toString(), boxId.toString()
                        )
                    )
                    isScrollAll = true
                }

                // Moving down past the last logged row lets that row be checked for a relation
                // read log, using the seconds of this window.
                if(lastIndexLog14 < position){
                    pushLog14Relation(lastIndexLog14, duration/1000)
                    lastIndexLog14 = position
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // Requests the video ad for the focused item while a detail screen is shown
    private fun requestAdsVideoForFocus() {
        // Does nothing when the list view is gone.
        if (viewBinding?.rclNewsView == null) {
            return
        }
        val holder = viewBinding?.rclNewsView?.findViewHolderForAdapterPosition(detailNewsAdapter.positionFocus)
        // Does nothing unless the navigation's current fragment is a detail, child detail or
        // notification detail screen.
        if (navigationManager?.currentFragment !is DetailNewsFragment
            && navigationManager?.currentFragment !is ChildDetailNewsFragment
            && navigationManager?.currentFragment !is NotiDetailFragment
        ) {
            return
        }
        if (holder is DetailVideoStreamHolder || holder is DetailGiftPhotoHolder) {
            val videoData = listChildNews.getOrNull(detailNewsAdapter.positionFocus)
            if (videoData != null) {
                requestAdsVideo(videoData, holder)
            }
        }
    }

    /**
     * Lets the clicked relation row show its relation list again. Only a DetailReadMoreHolder at
     * that layout position does this.
     */
    private fun autoShowRelationAtClickedPosition() {
        if (positionClickNow != -1) {
            if (viewBinding?.rclNewsView == null) {
                return
            }
            val holder = viewBinding?.rclNewsView?.findViewHolderForLayoutPosition(positionClickNow!!)
            if (holder is DetailReadMoreHolder) {
                holder.autoShowRelation()
            }
        }
    }

    /**
     * Scrolls smoothly to the remembered relation row and clears it, so a later event does not
     * repeat the scroll.
     */
    private fun scrollToClickedPosition() {
        if (positionClickNow != -1) {
            if (viewBinding?.rclNewsView == null) {
                return
            }
            viewBinding?.rclNewsView?.smoothScrollToPosition(positionClickNow!!)
            positionClickNow = -1
        }
    }

    /**
     * Shows the 404 view over this article when the deleted post is this one.
     */
    private fun deletePostOnUi(fragment: DetailNewsFragment, event: DeletePost) {
        // A null articleId matches only a null newsId.
        if (articleId.equals(event.newsId)) {
            viewBinding?.viewError404?.show()
        }
    }

    /**
     * Builds the caption row that follows an album layout in setUpListNew.
     */
    private fun setCaptionImage(caption:String):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "caption_grib_album"
        childNewsDetailNative.caption = caption
        childNewsDetailNative.isShowInpage = false
        return childNewsDetailNative
    }

    /**
     * Builds the type_CungMucDangHot row. It carries the sapo, the same-zone list, the hot news
     * when present and ad id 2016067.
     */
    private fun setCungMucDangHot(detailNews: DetailNews):ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_CungMucDangHot"
        childNewsDetailNative.sapo = detailNews.news?.sapo
        childNewsDetailNative.sameZone = detailNews.news?.sameZone
        detailNews.detailHotNews?.let { childNewsDetailNative.detailHotNews = it }
        childNewsDetailNative.idAds = "2016067".toInt()
        return childNewsDetailNative
    }

    /**
     * Builds the share-bar row under the article from the article's counts, share URL, title, sapo
     * and comment URL.
     */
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

    /**
     * Builds the header row from the article id, title, sapo, author, source, date and avatar.
     * Audio fields are set only when the article has an audio URL.
     */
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
        childNewsDetailNative.newsId = articleId
        if (!detailNews.news?.audioUrl.isNullOrEmpty()) {
            childNewsDetailNative.audioUrl = detailNews.news?.audioUrl
            childNewsDetailNative.audioId = detailNews.news?.audioId
            val packageName = requireActivity().packageName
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

    /**
     * Builds the type_QuanTam row from the article's detailNewsPosition when it is present.
     */
    private fun setDataQuanTam(detailNews: DetailNews): ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_QuanTam"
        detailNews.detailNewsPosition?.let { childNewsDetailNative.detailNewsPosition = it }
        return childNewsDetailNative
    }

    /**
     * Builds the tag row from the article's tags, source object and source URL.
     */
    private fun setDataTag(detailNews: DetailNews):ChildNewsDetailNative {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "type_Tag"
        childNewsDetailNative.tags = detailNews.news?.tags
        childNewsDetailNative.sourceObj = detailNews.news?.source
        childNewsDetailNative.sourceUrl = detailNews.news?.sourceUrl
        return childNewsDetailNative
    }



    /**
     * Builds the row for the config's htmlDable page. Its url is null when the config or its ad
     * object is missing.
     */
    private fun setDataWebviewUnderBottomShare(detailNews: DetailNews): ChildNewsDetailNative {
        val configResponse = ConfigResponse.getResponseFromJson(context)
        val url = configResponse?.mObjectAds?.htmlDable
        val webview = ChildNewsDetailNative()
        webview.type = "type_WebviewUnderBottomShare"
        webview.url = url
        return webview
    }



    /**
     * Grid row for two album images.
     */
    private fun setImageType1Size2(images:List<Imgobject>):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "grib_album_1_size_2"
        childNewsDetailNative.imgListGrid = images
        childNewsDetailNative.isShowInpage = false
        return  childNewsDetailNative
    }

    /**
     * Grid row for three album images; setUpListNew also uses it for the first three of four or
     * five images.
     */
    private fun setImageType1Size3(images:List<Imgobject>):ChildNewsDetailNative
    {
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = "grib_album_1_size_3"
        childNewsDetailNative.imgListGrid = images
        childNewsDetailNative.isShowInpage = false
        return  childNewsDetailNative
    }

    /**
     * Grid row that ends an album whose image count differs from its display type. dis is that
     * display type, and the row holds all the images.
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

    /**
     * Shows the bottom bar that fits the UI type: the share bar on main pages, with this fragment
     * as its listener, or bottomNld on child pages. It then attaches the paging listener for
     * related news, starting at page zero.
     */
    private fun setScrollRecycleview(){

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
            binding?.bottomNld?.visibility = View.VISIBLE
            binding?.bottomNld?.setOnClickViewListener(this)
        }

        val changeScrollListener = ChangeScrollStateListener(this)
        onViewScrollListener = DetailNewsScrollListener(
            this, changeScrollListener,
                binding?.rclNewsView?.layoutManager)
        onViewScrollListener!!.setStartPageZero()
        binding?.rclNewsView?.addOnScrollListener(onViewScrollListener!!)
    }

    /**
     * Binds the SDK to a view and a parent for this tag, then requests the slots. The tag string,
     * a comma list of the article's tag URLs, is sent only when it is non-empty.
     */
    private fun setUpAndRequestAds(
        _tagAds: String, _requestAdsId: String,
        _listAdsSlot: List<String>, _view: ViewGroup,
        _onScroll: VccScrollHandler,
        _onTouch: VccOnTouchHandler,
        _viewParent: ViewGroup,
        _link: String?,
        _c: String,
        _tag: String?
    ) {

        vccAds?.adSetupView(_tagAds, _view, _onScroll, _onTouch, _viewParent)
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

    // set up list new chỉ có data only
    private fun setUpListNew(type: String, obj: JSONObject) {
        // Maps one body element to zero or more rows according to its type. An element that fails
        // to parse adds nothing, and every row starts with showInpage false.
        val childNewsDetailNative = ChildNewsDetailNative()
        childNewsDetailNative.type = type
        childNewsDetailNative.showInpage = false
        when (type) {

            "photo" -> {
                try {
                    // nếu có thuộc tính img thì là single image
                    if (obj.has("img")) {
                        // A single image; an element without "img" adds no row.
                        childNewsDetailNative.imgobject = Gson().fromJson(obj.getJSONObject("img").toString(), Imgobject::class.java)
                        childNewsDetailNative.caption = getStringValue("caption", obj)
                        childNewsDetailNative.index = getIntValue("index", obj)
                        listChildNews.add(childNewsDetailNative)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            "hr" -> {
                listChildNews.add(childNewsDetailNative)
            }
            "gifPhoto", "videoStream" -> {
                try {
                    // gifPhoto and videoStream share these fields. A missing "size" object throws,
                    // and the row is dropped.
                    childNewsDetailNative.filename = getStringValue("filename", obj)
                    childNewsDetailNative.avatar = getStringValue("avatar", obj)
                    childNewsDetailNative.size = Gson().fromJson(obj.getJSONObject("size").toString(), Size::class.java)
                    childNewsDetailNative.caption = getStringValue("caption", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "videoStreamSquare" -> {
                // Same fields as videoStream, plus value.
                try {
                    childNewsDetailNative.filename = getStringValue("filename", obj)
                    childNewsDetailNative.avatar = getStringValue("avatar", obj)
                    childNewsDetailNative.size = Gson().fromJson(obj.getJSONObject("size").toString(), Size::class.java)
                    childNewsDetailNative.caption = getStringValue("caption", obj)
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "PhotoGallery", "PhotoGallery2", "PhotoGallery3", "PhotoGallery4" -> {
                // Every gallery variant keeps the full image array in imgarr.
                try {
                    val listObjectPhotoGallery = obj.getJSONArray("img")
                    childNewsDetailNative.imgarr = Gson().fromJson<MutableList<Imgobject>>(listObjectPhotoGallery.toString(), object : TypeToken<MutableList<Imgobject>>() {

                    }.type)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "a" -> {
                try {
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            "content" -> {
                // The value is wrapped as the text of a one-item list: "abc" becomes "[abc]".
                try {
                    val ar = obj.getString("value")
                    val contentRow = listOf(ar).toString()
                    childNewsDetailNative.values = contentRow
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "contentv2" -> {
                try {
                    // contentv2 keeps the raw value and has no index.
                    childNewsDetailNative.valueContentV2 = obj.getString("value")
                    childNewsDetailNative.showInpage = false
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "credit" -> {
                try {
                    // credit
                    val arr = obj.getJSONArray("item")
                    // item is a list of string lists. A missing "source" object throws, and the
                    // row is dropped.
                    childNewsDetailNative.item = Gson().fromJson<MutableList<List<String>>>(arr.toString(), object : TypeToken<MutableList<List<String>>>() {

                    }.type)

                    val sourceCredit = obj.getJSONObject("source")
                    childNewsDetailNative.source = Gson().fromJson(sourceCredit.toString(), Source::class.java)
                    childNewsDetailNative.publishDate = getStringValue("publishDate", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "simpleQuote" -> {
                try {
                    /*
                    // hiển thị nội dung trích dẫn
                    // An optional string of names of the quote's author or source (e.g. "William Shakespeare", "Apple,
                    // Inc").
                     */
                    // simpleQuote
                    childNewsDetailNative.quote = getStringValue("quote", obj)
                    childNewsDetailNative.starNameCaption = getStringValue("starNameCaption", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "layoutAlbum", "photo-grid-album" -> {
                // Expands an album into rows by displayType and image count. An empty image array
                // returns from the whole method, and a null or unlisted displayType adds nothing.
                // Each layout ends with a caption row when the element has a caption.
                try {
                    if (obj.has("img")) {
                        val images = obj.getJSONArray("img")
                        if (CommonUtils.isNullOrEmpty(images)) {
                            return
                        }
                        val displayType = getIntValue("displayType", obj)
                        when {
                            // displayType 1 picks a layout by image count; counts above 6 add
                            // nothing.
                            displayType == 1 ->
                                when {
                                    // One image becomes a plain photo row that also carries the
                                    // caption, followed by a separate caption row.
                                    images.length() == 1 -> {
                                        val img = Gson().fromJson(images.getJSONObject(0).toString(), Imgobject::class.java)
                                        childNewsDetailNative.type = "photo"
                                        childNewsDetailNative.imgobject = img
                                        childNewsDetailNative.caption = getStringValue("caption", obj)
                                        childNewsDetailNative.index = getIntValue("index", obj)
                                        listChildNews.add(childNewsDetailNative)

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }

                                    // Two or three images form one grid row.
                                    images.length() == 3 || images.length() == 2 -> {
                                        val list = mutableListOf<Imgobject>()
                                        for (i in 0 until images.length()) {
                                            list.add(Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java))
                                        }
                                        listChildNews.add(if (images.length() == 2) setImageType1Size2(list) else setImageType1Size3(list))

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                    // Four images give a grid of the first three, then the fourth
                                    // alone with no index and no caption.
                                    images.length() == 4 -> {
                                        val list = mutableListOf<Imgobject>()
                                        for (i in 0 until images.length()) {
                                            list.add(Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java))
                                        }
                                        listChildNews.add(setImageType1Size3(list.subList(0, 3)))
                                        val childNewsDetail = ChildNewsDetailNative()
                                        childNewsDetail.type = "photo"
                                        childNewsDetail.imgobject = list.last()
                                        listChildNews.add(childNewsDetail)

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                    // Five images give a grid of three, then a grid of two.
                                    images.length() == 5 -> {
                                        val list = mutableListOf<Imgobject>()
                                        for (i in 0 until images.length()) {
                                            list.add(Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java))
                                        }
                                        listChildNews.add(setImageType1Size3(list.subList(0, 3)))
                                        listChildNews.add(setImageType1Size2(list.subList(3, list.size)))

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                    // Six images give one photo row each, indexed from the album's
                                    // index: index 10 gives rows 10 to 15.
                                    images.length() == 6 -> {
                                        val listPhotoSlide = mutableListOf<ChildNewsDetailNative>()

                                        for (i in 0 until images.length()) {
                                            val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                            val childNewsDetailSlide = ChildNewsDetailNative()
                                            childNewsDetailSlide.type = "photo"
                                            childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                            childNewsDetailSlide.imgobject = img
                                            // add ds ảnh trượt
                                            listPhotoSlide.add(childNewsDetailSlide)
                                        }
                                        listChildNews.addAll(listPhotoSlide)

                                        getStringValue("caption",obj)?.let {
                                            listChildNews.add(setCaptionImage(it))
                                        }
                                    }
                                }

                            // displayTypes 4 and 5 always give one photo row per image.
                            displayType == 4 || displayType == 5 -> {

                                val listPhotoSlide = mutableListOf<ChildNewsDetailNative>()
                                for (i in 0 until images.length()) {
                                    val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                    val childNewsDetailSlide = ChildNewsDetailNative()
                                    childNewsDetailSlide.type = "photo"
                                    childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                    childNewsDetailSlide.imgobject = img
                                    // add ds ảnh trượt
                                    listPhotoSlide.add(childNewsDetailSlide)
                                }
                                listChildNews.addAll(listPhotoSlide)

                                getStringValue("caption",obj)?.let {
                                    listChildNews.add(setCaptionImage(it))
                                }
                            }
                            (displayType == 2 || displayType == 3 || displayType == 6) -> {
                                // When the count differs from displayType, the first displayType -
                                // 1 images get photo rows and a plus grid holds all the images.
                                // For example, displayType 3 with 7 images gives photo 0, photo 1
                                // and a grid of 7. When the count equals displayType, each image
                                // gets its own photo row.
                                val listPhoto = mutableListOf<ChildNewsDetailNative>()
                                val length = images.length()
                                if (displayType != null && (length != displayType)) {
                                    val listImgObject = mutableListOf<Imgobject>()
                                    for (i in 0 until images.length()) {
                                        val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                        listImgObject.add(img)

                                        if (i < displayType - 1) {
                                            val childNewsDetailSlide = ChildNewsDetailNative()
                                            childNewsDetailSlide.type = "photo"
                                            childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                            childNewsDetailSlide.imgobject = img
                                            // add ds ảnh trượt
                                            listPhoto.add(childNewsDetailSlide)
                                        }
                                    }
                                    listChildNews.addAll(listPhoto)
                                    listChildNews.add(setImageTypePlus(listImgObject, displayType))
                                    getStringValue("caption",obj)?.let {
                                        listChildNews.add(setCaptionImage(it))
                                    }
                                } else {

                                    val listPhotoSlide = mutableListOf<ChildNewsDetailNative>()

                                    for (i in 0 until images.length()) {
                                        val img = Gson().fromJson(images.getJSONObject(i).toString(), Imgobject::class.java)
                                        val childNewsDetailSlide = ChildNewsDetailNative()
                                        childNewsDetailSlide.type = "photo"
                                        childNewsDetailSlide.index = getIntValue("index", obj)?.plus(i)
                                        childNewsDetailSlide.imgobject = img
                                        // add ds ảnh trượt
                                        listPhotoSlide.add(childNewsDetailSlide)
                                    }
                                    listChildNews.addAll(listPhotoSlide)
                                    getStringValue("caption",obj)?.let {
                                        listChildNews.add(setCaptionImage(it))
                                    }
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "profilecontentbox" -> {
                // A missing "profileInfo" array throws, and the row is dropped.
                try {
                    childNewsDetailNative.img = getStringValue("img", obj)
                    childNewsDetailNative.profileName = getStringValue("profileName", obj)
                    childNewsDetailNative.profileMainInfo = getStringValue("profileMainInfo", obj)
                    val listProfileInfo = mutableListOf<String>()
                    val list = obj.getJSONArray("profileInfo")
                    for (j in 0 until list.length()) {
                        val str = list.getString(j)
                        listProfileInfo.add(str)
                    }
                    childNewsDetailNative.profileInfo = listProfileInfo
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            "h1", "h2", "h3", "h4", "h5", "h6", "p", "div" -> {
                // Headings, paragraphs and divs keep their text in value, together with the index.
                try {
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // any other type is treated as plain text content
            else -> {
                try {
                    childNewsDetailNative.value = getStringValue("value", obj)
                    childNewsDetailNative.index = getIntValue("index", obj)
                    listChildNews.add(childNewsDetailNative)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Builds a single row that shows the article's urlWebView, with the paid flags and a share
     * link ("" when none).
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
    private fun shareLinkId(type: Int, news: ChildNewsDetailNative?) {
        // Runs the chosen share action with linkCopy. While no link has been built, it does
        // nothing.
        try {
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
                    // TYPE_SHARE_MAIL and any unknown code send an e-mail with the title and the
                    // link.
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
        // Hides viewHideAds 1 s after the latest call; earlier pending hides are dropped.
        hideAdsHandler.removeCallbacksAndMessages(null)
        hideAdsHandler.postDelayed({
            bindingOrNull?.viewHideAds?.hide()
        }, 1000)
    }

    /**
     * Listener registered under TAG_ADS. Its callbacks update the adapter's ad state and the
     * bottom bar.
     */
    private fun vccAdsHandler() = object : VccAdsListener {

        // A failure clears the success flag, whatever tag it belongs to.
        override fun adRequestFail(tag: String, request: String, adId: String, mes: String) {
            LogUtils.d("ADSV2 AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]".format(tag, request, adId, mes))
            setAdsSuccess(false)
        }

        override fun adRequestSuccess(tag: String, request: String, adId: String, adType: String) {
            LogUtils.d("ADSV2 AD REQUEST - Success : tag[%s]-requestId[%s] - adId[%s] - adType[%s]".format(tag, request, adId, adType))
            try {
                // Results for other tags are ignored.
                if (tag.equals(TAG_ADS, ignoreCase = true)) {
                    setAdsSuccess(true)
                    requestIdAds = "1"
                    detailNewsAdapter.setRequestIdAds("1")
                    // The redraw is posted to the list, so it runs later on the main thread rather
                    // than inside the SDK callback.
                    bindingOrNull?.rclNewsView?.post { detailNewsAdapter.notifyItemRangeChanged(0, detailNewsAdapter.itemCount) }

                    // The in-page zone depends on the UI type: "2016066" for main and notification
                    // pages, "2016079" otherwise. A success for that zone turns on the adapter's
                    // in-page ad.
                    val zoneInPageAds = if (getTypeUINews() == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN
                        || getTypeUINews() == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION)
                        "2016066" else "2016079"
                    detailNewsAdapter.setZoneInpage(zoneInPageAds)
                    if (adId == zoneInPageAds) {
                        detailNewsAdapter.setShowingAdsInPage()
                    }

                    // Only these two ids are collected for requestComplete.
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

        // Changes of catfish state show or hide the bottom bar.
        override fun catfishState(stateCatfish: String?) {
            super.catfishState(stateCatfish)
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

        // After a request round, the number of distinct collected ids decides the adapter's mode.
        // One id gives 1 and makes that id the sponsor zone, two give 2, and any other count gives
        // 0.
        override fun requestComplete(requestId: String?) {
            super.requestComplete(requestId)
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

    /**
     * Pauses a playing video and opens the comment screen with the current comment count.
     */
    override fun bottomClickComment() {
        if (PlayerController.getInstance(baseActivity).isPlaying)
            PlayerController.getInstance(baseActivity).pause()
        navigationManager?.openFragment(
            CommentNativeFragment.newInstance2(
                articleId.toString(),
                detailNews?.news,
                countCm
            ), true, NavigationManager.LayoutType.ADD
        )
    }

    /**
     * Toggles the top options panel. When it opens, its clicks are routed back to this fragment.
     */
    fun clickDotInTop() {
        if (bindingOrNull?.topOptionsLayout?.visibility == View.VISIBLE) {
            bindingOrNull?.topOptionsLayout?.hide()
        } else {
            bindingOrNull?.topOptionsLayout?.goneReloadPage(true)
            bindingOrNull?.topOptionsLayout?.visibility = View.VISIBLE
            bindingOrNull?.topOptionsLayout?.setEventListener(this)
        }
    }

    /**
     * Refreshes the header from the shared player 1 s later; a new call cancels the pending one.
     * With isChangeVoice true, it then reloads the audio through setAudio(true).
     */
    fun delaySetInfoAudio(isChangeVoice : Boolean? = null) {
        LogUtils.d("$TAG delaySetInfoAudio")
        audioHandler.removeCallbacksAndMessages(null)
        audioHandler.postDelayed({
            LogUtils.d("$TAG setInfoAudio DELAY")
            setInforAudio(PlayerController.getInstance(baseActivity).getAudioData())

            if (isChangeVoice == true) {
                setCurrentAudioV2()
            }
        }, 1000)
    }

    /**
     * An empty URL hides the audio control, but the URL is still stored and passed on to setAudio.
     */
    override fun getAudioSuccess(audioResponse: AudioResponse) {
        if (audioResponse.url.isNullOrEmpty()) {
            getViewHolderAudio()?.let { (it as DetailHeaderHolder).hideAudio() }
        }
        this.linkAudio = audioResponse.url
        setAudio()
    }

    /**
     * Hides the audio control. setAudio only acts if a URL was stored earlier.
     */
    override fun getAudioFail(error: String) {
        getViewHolderAudio()?.let { (it as DetailHeaderHolder).hideAudio() }
        setAudio()
    }

    /**
     * Loads the audio when the parent asks. requireActivity throws if the fragment is detached.
     */
    fun getAdsAudioDetailNotify() {
        LogUtils.d("DetailNewsFragment => typeUINews $typeUINews --- getAdsAudioDetailNotify")
        requireActivity()
        getAudio()
    }

    /**
     * Stores the first ad in zone 2016082 as JSON on the focused row, so requestAdsVideo does not
     * ask again, then plays with that ad. When no ad matches, it plays without one.
     */
    override fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds, viewHolder: RecyclerView.ViewHolder) {
        LogUtils.d("$TAG getAdsVideoSuccess")
        var linkVideoAds: String? = null
        for (item in responseVideoAds.data ?: arrayListOf()) {
            if (item.zone_id?.toInt() == 2016082) {
                linkVideoAds = GsonUtil.toJson(item)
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

    /**
     * Plays the video without an ad, but only while a detail screen is current.
     */
    override fun getAdsVideoFail(viewHolder: RecyclerView.ViewHolder) {
        LogUtils.d("$TAG  getAdsVideoFail")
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

    /**
     * Maps recommendations to NewsRelation. Results for a single item go to its loading callback.
     * Otherwise they feed the bottom sheet on main pages, or a relation row inserted before the
     * last row on child pages. Null or empty results change nothing.
     */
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
                    // category holds a number as text; a non-numeric value throws here.
                    zoneId = it.category.toInt()
                }
                zoneName = it.sourceNews
                distributionDate = it.publishDate
            }
            data
        }?.toMutableList()
        if (newsRelations != null && newsRelations.isNotEmpty()) {
            if (isChildListOfItem) {
                onLoadingRelationTagOnItem?.onLoadFinish(newsRelations)
            } else {
                listRelationNews.addAll(newsRelations)
                if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN) {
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

    /**
     * Appends one page of related news with ad rows mixed in, only on main and notification pages.
     * Paging is re-enabled and the footer hidden for every UI type.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun getNewsRelationSuccess(newsRelation: NewsRelationData?, page:Int) {
        onViewScrollListener?.changeStatus(true)
        detailNewsAdapter.hideFooter()
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN || typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
            newsRelation?.recommend?.forEachIndexed { i, recommend ->
                var data: ChildNewsDetailNative
                // An ad item every 5 related news (not before the first one of page 1), at most 10 ads
                if (((page == 1 && i != 0) || (page != 1)) && i % 5 == 0 && posAdsAdded < 10 ) {
                    // Example: page 1 with 12 items gets ads before items 5 and 10, and page 2
                    // also gets one before item 0. Every ad uses the first id of
                    // ADS_RELATION_LIST.
                    data = ChildNewsDetailNative()
                    data.type = "type_ads_in_relation"
                    data.idAds = vcc.mobilenewsreader.libs.AppConstants.ADS_RELATION_LIST[0]
                    posAdsAdded++
                    listChildNews.add(data)
                }
                data = ChildNewsDetailNative()
                data.type = "Relation_Tag_List"
                // Theme values are read from preferences, so new rows match the rest of the list.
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
            detailNewsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the article rows from the raw response. The header comes first, then either one
     * webview row (webview-type or paid news) or rows from each body element, then the closing
     * rows. It then asks for related news and logs the view. A missing or empty body shows the 404
     * view and stops before the closing rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun getNewsSuccess(model: Response<Any>) {
        Log.i(TAG, "getNewsSuccess: ")
        // The body is serialized again to read the raw "News" object, whose "Body" is read as text
        // and parsed in objectToJSONArray.
        val objectDetail = JSONObject(Gson().toJson(model.body()))
        val newsObject = JSONObject(objectDetail.getString("News"))
        detailNews = Gson().fromJson(objectDetail.toString(), DetailNews::class.java)
        var isSpecialView = false
        // An empty audioId hides the control. Otherwise main and child pages load the audio, and
        // notification pages load it only when they are the first detail fragment.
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
            listChildNews.add(setDataHeader(detailNews))
            // Webview-type and paid news are shown in a single webview item instead of the parsed body
            if (detailNews.news?.webviewType != null && detailNews.news?.webviewType!! == 1 || detailNews.news?.isPaidNews == true) {
                detailNewsAdapter.setNativeType(false)
                listChildNews.add(setWebViewItem(detailNews, detailNews.news?.isPaidNews ?: false, isReadPaidNews, detailNews.news?.urlShare))
                isSpecialView = true
            }
        }

        // The catfish ad is requested for every outcome, before the body is parsed.
        initSdkCatFish()

        if(!isSpecialView) {
            var bodyOfNewsObject: JSONArray? = null
            if (newsObject.has("Body")) {
                bodyOfNewsObject = objectToJSONArray(newsObject.getString("Body"))
            }
            // Under 5 characters means no elements: "[]" has only 2.
            if (bodyOfNewsObject != null && bodyOfNewsObject.toString().length >= 5) {
                totalIndexBody = bodyOfNewsObject.length()
                // Middle element: with 10 elements, the in-page marker goes after element 5.
                val position = bodyOfNewsObject.length() / 2
                LogUtils.d("getNewsSuccess bodyOfNewsObject  ${bodyOfNewsObject.length()}")
                LogUtils.d("getNewsSuccess bodyOfNewsObject  $bodyOfNewsObject")
                for (i in 0 until bodyOfNewsObject.length()) {
                    try {
                        val childJSONObject = bodyOfNewsObject.getJSONObject(i)
                        val type: String = childJSONObject.getString("type")
                        setUpListNew(type, childJSONObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Ad marker row after the third element; bodies with fewer than 3 elements get
                    // none.
                    if (i == 2) {
                        val  childNewsDetailNative = ChildNewsDetailNative()
                        childNewsDetailNative.showAdsWeb = true
                        listChildNews.add(childNewsDetailNative)
                    }
                    // In-page item in the middle of the body, added only once
                    if (i == position ) {
                        val  childNewsDetailNative = ChildNewsDetailNative()
                        childNewsDetailNative.showInpage = false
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

        // When the 404 view is showing, the closing rows and the relation requests are skipped.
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
        // Copies the saved theme onto every row, including the marker rows.
        listChildNews.forEach { child ->
            child.typeColorBackground = typeBg
            child.sizeText = textSize
            child.font = fontText
        }
        // Child pages only ask for relations, with code 587. Other pages first ask for page 0 of
        // related news, then for relations with code 588.
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
            articleId?.let {
                mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity), it, 10, false, 587)
            }
        }else{
            getDetailExtPaging2(articleId, 0)
            articleId?.let {
                mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity), it, 10, false, 588)

            }
        }
    detailNewsAdapter.notifyDataSetChanged()
        hideProgressBar()

        val bundle = Bundle()
        bundle.putString("TitleNews", detailNews?.news?.title)
        bundle.putString("LinkNews", detailNews?.news?.url)
        // Analytics event with the article title and link.
        firebaseAnalytics?.logEvent("DetailNews", bundle)
        binding?.dragView?.setDragable(true)
    }



    /**
     * Lets the paging listener ask again and hides the loading footer.
     */
    override fun getPageTagRelationFail() {
        onViewScrollListener?.changeStatus(true)
        detailNewsAdapter.hideFooter()
    }

    /**
     * A load failure hides the loader and shows the 404 view.
     */
    override fun getNewsFail() {
        hideProgressBar()
        binding?.viewError404?.show()
    }

	/**
	 * Reads the factory arguments into fields, sets the audio id, logs the open event unless the
	 * opener already did, and records the article as read. Missing strings become the text "null"
	 * through the string templates.
	 */
	override fun initArguments() {
		arguments?.let {
			jsonData = "${it.getString(AppConstants.KeyTypeDetailNative.KEY_DATA)}"
			pageId = "${it.getString(AppConstants.KeyTypeDetailNative.KEY_PAGE_ID)}"
			isDeepLink = it.getBoolean(AppConstants.KeyTypeDetailNative.KEY_IS_DEEP_LINK, false)
			// Without KEY_DATA, jsonData is the text "null", which Gson parses to null, so
			// dataIntent stays null and the block below is skipped.
			dataIntent =
				Gson().fromJson(this.jsonData, Data::class.java)
			isSendLog2 =
				it.getBoolean(AppConstants.KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, false)
			isDeepLinkFaceBook =
				it.getBoolean(AppConstants.KeyTypeDetailNative.KEY_DEEP_LINK_FB, false)

			dataIntent?.apply {
				articleId = newsId
				// The audio player is handed over by this id (setAudio).
				this@DetailNewsFragment.setId(newsId)
				link = url
				this@DetailNewsFragment.type = "$type"
				algId = algid
				boxId = box

				// Logs the open event unless isSendLog2 says the opener already logged it.
				if (!isSendLog2) {
					Module.getInstance(baseActivity).track(
						OpenNew(
							id = newsId,
							type = type.toString(),
							reqId = "",
							box = box,
							idPage = pageId,
							dspId = dspId ?: -1,
							algid = algid,
							idVietId = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
							isNativeNews(type ?: -1),
							"", "", positionLog2)
					)
				}
				markRead()
			}

			// Defaults to 0 when the argument is missing.
			typeUINews = it.getInt(AppConstants.KeyTypeDetailNative.KEY_DETAIL_NEWS_UI_TYPE)
			isReadPaidNews = it.getBoolean(AppConstants.KeyTypeDetailNative.KEY_PAID_NEWS, false)
			isItemFirstAudioNoti = it.getBoolean(IS_ITEM_FIRST, false)
			// A given tag name becomes TAG; with none, TAG stays "DetailNewsFragment".
			TAG =
				if (!"${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}".equals("null",
						ignoreCase = true)) {
					"${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}"
				} else "DetailNewsFragment"

			TAG_ADS = "${TAG}_${System.currentTimeMillis()}"

			// The first notification child, or any page opened without a tag name, counts as the
			// first detail fragment.
			if ("${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}" == "Noti_Child_1") {
				isFirstDetailFragment = true
			} else if ("${it.getString(AppConstants.KeyTypeDetailNative.KEY_TAG_NAME)}" == "null") {
				isFirstDetailFragment = true
			}
		}
	}


	/**
	 * Sets up the view only; loading starts from the delayed call posted in bindView.
	 */
	override fun initView() {
		bindView()
	}

	/**
	 * For a type-only request, passes the returned type to requestData and stops. Otherwise it
	 * builds the header, webview, tag, share, CungMucDangHot and QuanTam rows, asks for related
	 * news and relations, and requests ads with the article's tag URLs.
	 */
	@SuppressLint("NotifyDataSetChanged")
	override fun getWebDetailNewsSuccess(detailNews: DetailNews, isGetType: Boolean) {
		if (isGetType)
			detailNews.news?.type?.apply {

				// A non-numeric type throws here.
				requestData(this.toInt())
			}
		else {
			this.detailNews = detailNews
			detailNewsAdapter.setAdsHeader()

			// A null audioId falls through to getAudio, which requests nothing unless a URL is
			// already stored.
			if (detailNews.news?.audioId?.isEmpty() == true) {
				getViewHolderAudio()?.apply {

					(this as? DetailHeaderHolder)?.hideAudio()
				}

			} else
				getAudio()
			this.link = detailNews.news?.urlShare

			listChildNews.add(setDataHeader(detailNews))


			listChildNews.add(setWebViewItem(detailNews,
				detailNews.news?.isPaidNews
					?: false,
				isReadPaidNews,
				detailNews.news?.urlShare))


			listChildNews.add(setDataTag(detailNews))

			listChildNews.add(setDataBotomShare(detailNews))
			listChildNews.add(setCungMucDangHot(detailNews))
			listChildNews.add(setDataQuanTam(detailNews))

			when (typeUINews) {
				AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD -> {

				}
				else -> {

					// The first page of related news is skipped only for child news.
					getDetailExtPaging2(articleId, 0)
				}
			}


			detailNewsAdapter.notifyDataSetChanged()
			this.hideProgressBar()
			binding()?.dragView?.setDragable(true)
			articleId?.let { it1 ->
				mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity),
					it1, 10, false, 587)
			}

			// Tag URLs are joined with commas: tags a and b give "a,b". No tags give "", and the
			// ad request is then sent without tags.
			val tag_detail = detailNews.news?.tags?.map { tag ->
				tag.url
			}?.joinToString(",") ?: ""
			getDataAds(tag_detail)


		}
	}

	override fun getWebDetailNewsFail() {


	}

	/**
	 * Magazine variant "1" loads the native body, and any other variant loads the webview version.
	 * Pages other than notification pages also ask for relations.
	 */
	override fun getTypeMagazineSuccess(typeMagazine: String) {

		detailNewsAdapter.setMagazine(true)
		when (typeMagazine) {
			"1" ->
				mvpPresenter?.getDetailNativeNews(postEntity = PostEntity(key = UrlApi.KEY_GET_API, id = articleId))
			else -> {
				mvpPresenter?.getWebDetailNews(
					postEntity = PostEntity(key = UrlApi.KEY_GET_API, id = articleId),
					isGetType = false
				)
			}
		}
		when (typeUINews) {
			AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION -> {

			}
			else -> {
				articleId?.let { it1 ->
					mvpPresenter?.getDetailRelation(CommonUtils.getDeviceId(baseActivity),
						it1, 10, false, 587)
				}
			}
		}
	}

	override fun getTypeMagazineFail() {


	}

	/**
	 * Results go to the item waiting from onClickRelationTagOnItem, if any.
	 */
	override fun getRelationNewsOnItemSuccess(model: RelationByTag) {


		model.news?.apply {
			onLoadingRelationTagOnItem?.onLoadFinish(this)
		}

	}

	override fun getRelationNewsOnItemFail() {


	}

	/**
	 * Item results go to that item's callback. Otherwise the news is added to the sheet list: main
	 * pages show this response's count but build the sheet from everything gathered so far, and
	 * child pages insert one relation row before the last row.
	 */
	@SuppressLint("NotifyDataSetChanged")
	override fun getRelationNewsSuccess(model: RelationByTag, isChildListOfItem: Boolean) {


		if (isChildListOfItem) {
			model.news?.apply {
				onLoadingRelationTagOnItem?.onLoadFinish(this)
			}

		} else {

			LogUtils.d("DetailNewsFragment => getRelationNewsSuccess ${model.news}")
			model.news?.apply {
				listRelationNews.addAll(this)
			}
			when (typeUINews) {
				AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN -> {
					binding()?.bottomLayout?.setNewsNumber(model.news?.size ?: 0)
					relationDialog = RelationNewsBottomFragment.newInstance(listRelationNews, this)
				}
			}

			when (typeUINews) {
				AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD -> {
					val relationTagType = ChildNewsDetailNative(
						type = "Relation_Tag_List"
					).apply {

						relationList = model.news as MutableList<NewsRelation>?
					}

					// the relation list goes just before the last item
					if (listChildNews.size > 1) {
						listChildNews.add(listChildNews.size - 1, relationTagType)
						detailNewsAdapter.notifyDataSetChanged()
					}

				}
			}
		}


	}

	override fun getRelationNewsFail() {


	}

	/**
	 * Adds one page of tag-related news on main and notification pages. An ad row goes before
	 * items 6, 12 and so on while ADS_RELATION_LIST has unused ids; 13 items get ads before items
	 * 6 and 12.
	 */
	override fun getPageTagRelationSuccess(model: NewRespone, page: Int) {

		this.onViewScrollListener?.changeStatus(true)
		detailNewsAdapter.hideFooter()
		when (typeUINews) {
			AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN, AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION -> {
				model.lstDataItem?.apply {
					LogUtils.d(TAG + " getPageTagRelationSuccess " + size + "   page   " + page)
					for ((i,item) in this.withIndex()) {

						// an ad item after every 6 relation items, while ad ids remain
						if (i != 0 && i % 6 == 0) {
							if (posAdsAdded < vcc.mobilenewsreader.libs.AppConstants.ADS_RELATION_LIST.size) {
								val adsRelation = ChildNewsDetailNative(type = "type_ads_in_relation").apply {
									this.idAds = vcc.mobilenewsreader.libs.AppConstants.ADS_RELATION_LIST[posAdsAdded]
								}
								posAdsAdded++
								listChildNews.add(adsRelation)

							}
						}


						val rl = ChildNewsDetailNative(type = "Relation_Tag_List")
						rl.typeColorBackground = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0").toInt()
						rl.sizeText = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1").toInt()
						rl.font = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0").toInt()
						rl.relationTagList = item

						listChildNews.add(rl)

					}
				}
			}
		}
		LogUtils.d(TAG + " getPageTagRelationSuccess " + listChildNews.size)
		detailNewsAdapter.notifyDataSetChanged()

	}

	override fun hideLoading() {

	}

	/**
	 * The presenter receives every Retrofit client it uses and this fragment as its view.
	 */
	override fun createPresenter(): DetailNewsPresenterImpl =
		DetailNewsPresenterImpl(retrofitNew, retrofitAds, this,
			retrofitFormatLink = retrofitFormatLink
			, retrofitAudio = retrofitAudio
			, retrofitRelation = retrofitRelation
			, retrofitComment = retrofitComment)

    /**
     * Opens the comment screen for this article with the current comment count.
     */
    override fun onCLickComment(url: String) {
        try {
            if (navigationManager != null) {
                navigationManager!!.openFragment(
                    CommentNativeFragment.newInstance2(
                        articleId.toString(),
                        detailNews?.news,countCm
                    ),
                    true, NavigationManager.LayoutType.ADD
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Share clicks go through convertLink, which builds or reuses the tracked link.
     */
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

    /**
     * Opens an ad link in the browser; any failure is only logged.
     */
    override fun onClickAdsDetail(linkAds: String) {
        try {
            openBrowser(linkAds, requireContext())
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    /**
     * Main pages do nothing here. Child pages post AddFragmentNews, and notification pages open
     * the item as a relation click with no position.
     */
    override fun onClickBottomRelationNews(data: NewsRelation, position: Int) {
        try {
            if (typeUINews==AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
                EventBus.getDefault().post(AddFragmentNews(data, position))
            } else if (typeUINews==AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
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

    /**
     * Opens the image viewer for webview images. A quick repeat click or a missing network
     * connection is ignored.
     */
    override fun onClickFullImageWebView( list: List<Imgarr>) {
        try {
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

    /**
     * Opens the row in a full-screen video page, passing the row as JSON together with its class
     * name.
     */
    override fun onClickFullVideo(
        data: ChildNewsDetailNative,
        position: Int
    ) {
        try {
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

    /**
     * Tag click: logs it, opens the tag's news list, logs the page open and pauses any video.
     */
    override fun onClickItemTrend(data: Data) {
        try {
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
            if (PlayerController.getInstance(baseActivity).isPlaying()) {
                PlayerController.getInstance(baseActivity).pause()
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    /**
     * Routes a link tapped in the article. Links to one fixed ad-log host open through
     * MyUtil.openWeb. Links ending in a long numeric id followed by .htm or .chn open in the app.
     * Other links must pass checkOpenableWebViewInDetail. Video is paused after any link that gets
     * past the early returns.
     */
    override fun onClickLinkInPage(linkInPage: String,isWebView: Boolean) {
        LogUtils.d("onClickLinkInPage linkInPage: $linkInPage")
        if (CommonUtils.isNullOrEmpty(linkInPage)) {
            return
        }
        try {
            if (linkInPage.contains("ad-log.dable.io")){
                MyUtil.openWeb(requireContext(),linkInPage)
                return
            }
            if (isWebView){
                if (!checkOpenableWebViewInDetail(linkInPage)) {
                    return
                }
            } else{
                if (!linkInPage.endsWith(".htm") && !linkInPage.endsWith(".chn")){
                    if (!checkOpenableWebViewInDetail(linkInPage)) {
                        return
                    }
                    // Links on one fixed host open through an external ACTION_VIEW intent in a new
                    // task.
                    if (linkInPage.startsWith("https://lt.lotus.vn")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkInPage))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                } else{
                    // Article links end with a numeric news id followed by .htm or .chn
                    var foundString=""
                    // Example: ".../abc-12345678901234.chn" gives "12345678901234", which has 14
                    // digits and is long enough. Shorter numbers are ignored.
                    val regex = "([0-9]+)(.htm|.chn)"

                    val pattern: Pattern = Pattern.compile(regex)
                    val matcher: Matcher = pattern.matcher(linkInPage)
                    if (matcher.find()) {
                        LogUtils.d("onClickLinkInPage Matched: " + matcher.group(1))
                        foundString=matcher.group(1)
                    } else {
                        LogUtils.d("onClickLinkInPage No match.")
                    }
                    if (!TextUtils.isEmpty(foundString) && CommonUtils.isNumeric(foundString) && foundString.length>=14) {
                        val data=Data()
                        data.newsId=foundString
                        // Outside child pages the article opens as a child detail; inside one,
                        // onClickNews opens it with the main UI type.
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

    /**
     * Shows the related-news sheet, or a toast while none has loaded.
     */
    override fun onClickReadmore() {
        if (!ViewUtils.getInstance().canClick()) {
            return
        }
        if (!checkNetwork()) return
        if (listRelationNews.size == 0) {
            var str_not_read_more: String? = null
            val page: AppCompatActivity? = baseActivity
            if (page != null) {
                str_not_read_more = page.getResources().getString(R.string.str_not_read_more)
            }
            Toast.makeText(baseActivity, str_not_read_more, Toast.LENGTH_SHORT).show()
        } else {
            val manager = childFragmentManager
            relationDialog?.show(manager, null)
        }
    }
    /**
     * Opens a related article as a child detail dialog. It closes the sheet, remembers the
     * position for ShowRelationEvent, closes the timing window for the read log and logs the open
     * unless isSendlog2. A non-numeric type throws at toInt, and nothing opens.
     */
    override fun onClickRelationNews(    newsId : String, type: String, link2: String, boxId: String?, position: Int?,algid:String?,isSendlog2:Boolean) {
        try {
            if (!ViewUtils.getInstance().canClick()) {
                return
            }
            if (!checkNetwork()) return
            if (position!=null)  positionClickNow=position
            if (relationDialog!=null && relationDialog!!.isVisible){
                relationDialog!!.dismiss()
            }
            val data = Data()
            data.newsId = newsId
            data.type = type.toInt()
            data.url = link2
            if (boxId != null) {
                data.box = boxId
            }
            if (algid != null) {
                data.algid = algid
            }
            // Seconds since the last timing window, logged for the row at lastIndexLog14.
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
                        articleId,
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

    /**
     * Fetches relations for one row; the result comes back through onLoading.
     */
    override fun onClickRelationTagOnItem(
        data: Data, position: Int,
        onLoading: OnLoadRelationNews
    ) {
        try {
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
     * Opens the URL in the browser and leaves this page.
     */
    override fun onCloseWebView(_url: String) {
        CommonUtils.openInBrowser(context, _url)
        if (navigationManager != null) navigationManager!!.goBack()

    }

    /**
     * Stops the audio service, logs the last relation read, drops the saved video positions of
     * this article's files and detaches the ads listener. Pages other than notification pages also
     * report how many seconds the article was open.
     */
    override fun onDestroy() {
        super.onDestroy()
            runCatching {
                LogUtils.d("$TAG  onDestroy  killService",)
                audioHandler.removeCallbacksAndMessages(null)
                audioController?.killService()
            }

        val timeView: Int = (System.currentTimeMillis() - durationDelay).toInt()
        pushLog14Relation(lastIndexLog14, timeView / 1000)
        for (child in listChildNews) {
            PlayerController.getVideosDuration()
                .remove(child.filename)
        }
        if (typeUINews!=AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION){
            vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(baseActivity).closeDetail(
                articleId,
                ((System.currentTimeMillis() - timeOpen).toInt() / 1000).toLong().toString(),
                AppConstants.ifads,
                PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                "10010"
            )
        }
        vccAds?.onVccAdsListener(TAG_ADS,null)
    }

    /**
     * Called with the row that settled after scrolling. It logs reading progress, updates the
     * child page's audio header, moves the video focus and shows or hides the visible ad rows.
     */
    override fun onScrolled(position: Int) {
        LogUtils.d("onScrolled  position $position positionFocus ${detailNewsAdapter.positionFocus}")
        loggingScrollDetailNews(position)
        currentPosition = position
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
            if (getViewHolderAudio() != null) {
                (getViewHolderAudio() as DetailHeaderHolder?)?.setImageAudio(
                    audioController?.player
                )
            } else {
                detailNewsAdapter.notifyItemChanged(posHeader)
            }
        }
        // When focus moves, a video row losing focus is paused. If the new row is not a video,
        // playback is paused; otherwise the old video row is redrawn and the new one goes through
        // requestAdsVideo.
        if (detailNewsAdapter.positionFocus != position) {
            val lastFocus = detailNewsAdapter.positionFocus
            detailNewsAdapter.positionFocus = position
            val itemHolderTemp: RecyclerView.ViewHolder? =
                binding?.rclNewsView?.findViewHolderForAdapterPosition(lastFocus)
            val typeTemp = itemHolderTemp is DetailVideoStreamHolder
                    || itemHolderTemp is DetailGiftPhotoHolder

            if (typeTemp) {
                PlayerController.getInstance(baseActivity)?.pause()
            }
            val itemHolder: RecyclerView.ViewHolder? =
                binding?.rclNewsView?.findViewHolderForAdapterPosition(detailNewsAdapter.positionFocus)
            LogUtils.d("itemHolder $itemHolder")
            if ((itemHolder is DetailVideoStreamHolder
                        || itemHolder is DetailGiftPhotoHolder).not()
            ) {
                PlayerController.getInstance(baseActivity)?.pause()
            } else {
                if (typeTemp) {
                    detailNewsAdapter.notifyItemChanged(lastFocus)
                }
                requestAdsVideo(listChildNews[detailNewsAdapter.positionFocus], itemHolder)
            }
        }
        try {
            val firstVisibleItemPosition: Int =
                (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            // Shows visible ad rows that have height and hides empty ones. A holder with slot
            // "2020293" ends the loop and leaves the later rows as they were.
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val holder = binding?.rclNewsView?.findViewHolderForLayoutPosition(i)
                if (holder is AdsSdkHolder) {
                    if (holder.viewAdsSdk != null) {
                        if (holder.measureViewHeight() > 0) {
                            if (holder.adsSlot == "2020293" || holder.adsSlot == "2020293") {
                                break
                            }
                            holder.viewAdsSdk?.show()
                            holder.showLine()
                        } else {
                            holder.viewAdsSdk?.hide()
                            holder.hideLine()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartScroll(position: Int) {}

    /**
     * Opens the full-image screen at the given position, animating from the given layout or from a
     * new empty one.
     */
    override fun onShowFullImage(
        list: List<Imgarr>,
        position: Int,
        layout: TransformationLayout?
    ) {
        try {

            if (!ViewUtils.getInstance().canClick()) {
                return
            }

            if (!checkNetwork()) {
                return
            }
            val postTemp: ArrayList<Imgarr> = arrayListOf()
            postTemp.addAll(list)
            FullImageActivity.startActivity(
                requireContext(),
                layout ?: TransformationLayout(requireContext()),
                postTemp,
                position
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the grid images into a single Imgarr so the viewer can page through them. The click
     * and network checks run after this conversion.
     */
    override fun onShowFullImageGrid(
        list: List<Imgobject>,
        position: Int,
        layout: TransformationLayout?
    ) {
        try {
            val pic: ArrayList<Img> = arrayListOf()
            for (imgTemp in list) {
                pic.add(
                    Img(
                        imgTemp.src,
                        imgTemp.original_img,
                        imgTemp.size
                    )
                )
            }
            val postTemp: ArrayList<Imgarr> = arrayListOf()
            postTemp.add(
                Imgarr(
                    1,
                    pic
                )
            )

            if (!ViewUtils.getInstance().canClick()) {
                return
            }

            if (!checkNetwork()) {
                return
            }
            FullImageActivity.startActivity(
                requireContext(),
                layout ?: TransformationLayout(requireContext()),
                postTemp,
                position
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subscribes to EventBus while the fragment is started; the check avoids registering twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unsubscribes and lets the screen turn off again, undoing the keep-on flag set by playAudio.
     */
    override fun onStop() {
        super.onStop()
        baseActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Play/pause toggle for the article audio. If audio is playing, it pauses. Otherwise it
     * resumes a paused audio ad or starts playback, pauses any video and keeps the screen on.
     */
    override fun playAudio() {
        handlerAudio.removeCallbacksAndMessages(null)

        if (isPlayingAudio() == true) {
            if (audioController != null) {
                audioController?.pause()
            }
            if (getViewHolderAudio() != null) {
                (getViewHolderAudio() as DetailHeaderHolder?)?.setImageAudio(
                    audioController?.player
                )
            }
        } else {
            val temp = audioController?.player

            if (temp != null && temp.isPlayingAd) {
                audioController?.player?.resumeAd()
                if (getViewHolderAudio() != null) {
                    (getViewHolderAudio() as DetailHeaderHolder?)?.showItemAds()
                }
            } else {
                if (audioController != null) {
                    audioController?.play()
                }
                if (getViewHolderAudio() != null) {
                    (getViewHolderAudio() as DetailHeaderHolder?)?.setImageAudio(
                        audioController?.player
                    )
                }
            }

            PlayerController.getInstance(context)?.pause()

            baseActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun pauseAdsAudio() {
        PlayerController.getInstance(baseActivity)?.pause()
    }


    /**
     * Closes the timing window, logs the relation read, pauses video and the visible video ads,
     * and drops pending adapter audio posts.
     */
    override fun onPause() {
        super.onPause()
        handlerAudio.removeCallbacksAndMessages(null)
        val durationForLog = ((System.currentTimeMillis() - durationDelay).toInt())
        durationDelay = System.currentTimeMillis().toInt()
        pushLog14Relation(lastIndexLog14, durationForLog / 1000)
        PlayerController.getInstance(baseActivity)?.pause()
        pauseVideoAds()
    }

    /**
     * Resumes video ads in the visible rows.
     */
    override fun onResume() {
        super.onResume()
        resumeVideoAds()
    }

    override fun onLogEventListener(logEvent: LogEvent?) {}

    /**
     * Opens the URL in the browser and returns to the root screen.
     */
    override fun onGoHome(_url: String) {
        CommonUtils.openInBrowser(context, _url)
        getNavigationManager()?.backToRoot()
    }


    /**
     * Relation likes go to the adapter. Otherwise a visible main bottom bar receives them, or
     * bottomNld gets the first item's count (0 when null); an empty list changes nothing there.
     */
    override fun respondLikeCm(list: List<DataComment>, isRelation: Boolean) {
        if (isRelation) {
            detailNewsAdapter.updateLikeComment(list)
        } else {
            if (binding?.bottomLayout?.isShown == true) {
                binding?.bottomLayout?.updateLikeComment(list)
            } else {
                if (list.isEmpty()) return
                binding?.bottomNld?.setComment(
                    list[0].comment_count ?: 0
                )
            }
        }
    }

    override fun onHideTopOptions() {
        binding?.topOptionsLayout?.hide()
    }


    /**
     * Only visible rows are paused; off-screen ad holders are left as they are.
     */
    fun pauseVideoAds() {
        if (binding?.rclNewsView == null) return

        val firstVisibleItemPosition: Int =
            (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder = binding?.rclNewsView?.findViewHolderForLayoutPosition(i)
            if (holder is AdsSdkHolder) {
                holder.pauseVideoAds()
            }
        }
    }

    /**
     * Only visible ad rows resume.
     */
    fun resumeVideoAds() {
        if (binding?.rclNewsView == null) return
        val layoutManager =
            (binding?.rclNewsView?.layoutManager) as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val viewHolder = binding?.rclNewsView?.findViewHolderForLayoutPosition(i)

            if (viewHolder is AdsSdkHolder) {
                viewHolder.playVideoAds()
            }
        }
    }

    /**
     * Builds the tracked share link and shares it: the URL plus utm source, campaign and medium
     * "paper" and pgclid set to the value. An empty value shares without building a link, which
     * does nothing while linkCopy is empty.
     */
    override fun returnDataFormatLink(
        jsonObject: JsonObject,
        url: String,
        type: Int,
        news: ChildNewsDetailNative?
    ) {
        try {
            val stringData = jsonObject["value"].asString

            if (stringData.isNullOrEmpty()) {
                shareLinkId(type, news)
                return
            }
            linkCopy = "$url#utm_source=${"paper".lowercase()}&utm_campaign=${"paper".lowercase()}" +
                "&utm_medium=${"paper".lowercase()}&pgclid=$stringData"
            shareLinkId(type, news)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares only if a link was cached earlier; otherwise nothing happens.
     */
    override fun returnDataFormatLinkFail(url: String, type: Int, news: ChildNewsDetailNative?) {
        shareLinkId(type, news)
    }

    /**
     * Connects the shared audio controller to this article once its URL is known. If the
     * controller already holds this article and the voice is unchanged, only the header is
     * refreshed from the saved position. Otherwise the controller gets the new URL, title and id
     * and reloads. Nothing happens before a URL is stored.
     */
    fun setAudio(isChangeVoice: Boolean? = null) {
        LogUtils.d(TAG + " setAudio  isChangeVoice " + isChangeVoice)
        val linkAudio = this.linkAudio
        if (linkAudio != null) {
            LogUtils.d(TAG + " setAudio  newsId " + newsId + "  NewsId Player " + audioController?.newsId)
            if (newsId == audioController?.newsId && isChangeVoice != true) {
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

    /**
     * Id that setAudio compares with the audio controller's newsId.
     */
    fun setId(newsId: String?) {
        this.newsId = newsId
    }

    /**
     * Makes this fragment the adapter's detail callback again.
     */
    fun setCallbackAgainDetailNoti() {
        LogUtils.d("DetailNewsFragment => typeUINews " + typeUINews + " --- setCallbackAgainDetailNoti")
        detailNewsAdapter?.setCallbackDetail(this)
    }

    /**
     * Notification pages reset their scroll state whenever they become the visible page.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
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
     * Both return the current binding or null; callers use ?., so calls made after the view is
     * gone do nothing.
     */
    private fun binding() = bindingOrNull
    private fun viewBinding() = bindingOrNull

    // Deferred steps posted by bindView and the event handlers; each runs on the fragment it was posted for.
    private fun applyBindDelayed(fragment: DetailNewsFragment) = fragment.loadInitialData()
    private fun resumeVideoDelayed(fragment: DetailNewsFragment) = fragment.requestAdsVideoForFocus()
    private fun showRelationSetupDelayed(fragment: DetailNewsFragment) = fragment.autoShowRelationAtClickedPosition()
    private fun showRelationLoadDelayed(fragment: DetailNewsFragment) = fragment.scrollToClickedPosition()
    private fun onBackButtonClicked(fragment: DetailNewsFragment, view: View) = fragment.onBackClicked(view)

    private fun getTypeUINews() = typeUINews
    private fun setAdsSuccess(isAdsSuccess: Boolean) {
        this.isAdsSuccess = isAdsSuccess
    }

    /**
     * Only logs the file name; requestAdsVideo waits for it before deciding on the ad.
     */
    private fun requestAdsVideo1(videoData: ChildNewsDetailNative) =
        LogUtils.d("$TAG requestAdsVideo ${videoData.filename}")

    // Makes the header follow the shared audio player again and shows its current state.
    private fun setInforAudio(audioData: Any?) {
        LogUtils.d("$TAG setInforAudio $audioData")
        (getViewHolderAudio() as? DetailHeaderHolder)?.setListenerAgain()
        (getViewHolderAudio() as? DetailHeaderHolder)?.setImageAudio(audioController?.player)
    }

    /**
     * Reloads the audio as a voice change, skipping the same-article shortcut in setAudio.
     */
    private fun setCurrentAudioV2() = setAudio(true)
}
