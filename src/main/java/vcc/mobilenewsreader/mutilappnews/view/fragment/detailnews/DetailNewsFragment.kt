package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.DetailNewsAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ActionChangeTheme
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.eventbus.PauseCatfish
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.eventbus.ShowRelationEvent
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.ui.DragDismissRelativeLayout
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.viv.ads.transport.VccAds
import vcc.viv.ads.transport.scroll.VccScrollHandler

class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(
    FragmentDetailNativeBinding::inflate
),DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview, OnClickBottomDetailNative {

    open class MyScroll : VccScrollHandler() {
        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(jsonData: String, typeDetailNews: Int): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            val args = Bundle()
            args.putString("ARGS_DATA", jsonData)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(jsonData: String, optParDetailNews: OptParDetailNews): DetailNewsFragment {
            val fragment = DetailNewsFragment()
            val args = Bundle()
            args.putString("ARGS_DATA", jsonData)
            args.putSerializable("ARGS_OPT_PAR_DATA", optParDetailNews)
            fragment.arguments = args
            return fragment
        }

        const val IS_ITEM_FIRST = "IS_ITEM_FIRST"
    }

    var TAG = "DetailNewsFragment"
    var TAG_ADS: String = DetailNewsFragment::class.java.simpleName
    lateinit var jsonData: String
    private var dataIntent: Data? = null
    private var detailNews: DetailNews? = null
    private var type: String? = null
    private var totalIndexBody = 0
    private var page_index = 0
    private var animScalse = false
    private var audioController: AudioController? = null

    lateinit var detailNewsAdapter: DetailNewsAdapter
    private var typeUINews = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN
    private var id_2: String? = null
    private var algId: String? = null
    var vccAds: VccAds? = null
    private var isAdsSuccess = false
    private var requestIdAds: String? = "1"
    private var linkAudio: String? = null
    private var pageId: String? = null
    private var currentPosition: Int? = null

    private var posAdsAdded = 0
    private var listChildNews: MutableList<ChildNewsDetailNative> = ArrayList()
    private var listRelationNews: List<NewsRelation> = ArrayList()
    private var boxId: String? = null
    private var posHeader = 1
    private var onLoadingRelationTagOnItem: OnLoadRelationNews? = null
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * All handlers here use the main looper, so posted work runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var typeBg = 0
    private var positionClickNow: Int? = -1
    private var linkCopy = ""
    private var handlerAudio = Handler(Looper.getMainLooper())


    private var relationDialog: RelationNewsBottomFragment? = null
    private var durationDelay = (System.currentTimeMillis()).toInt()
    private var vast: String? = null


    private var isScrolling = false
    private var isSendLog2 = false
    private var isDeepLink = false
    private var isDeepLinkFaceBook = false
    private var scroll: CommonUtils.MyScroll? = null

    private var hideAdsHandler = Handler(Looper.getMainLooper())
    private var audioHandler = Handler(Looper.getMainLooper())
    private var countCm = 0
    private var checkPointID = 0
    private var isScrollEnable = false
    private var scrollState = false
    private var isScrollAll = false

    var requestAdsId = "1"
    private var lastCheckpoint = 0



    private var isShowInPage = false

    private var isReadPaidNews = false

    private var isItemFirstAudioNoti = false


    private var link: String? = null
    private var textSize = 1




    private var timeOpen: Long = System.currentTimeMillis()

    private var lastIndexLog14 = 0

    private var fontText = 0



    private val TYPE_COPY_LINK = 10001
    private val TYPE_SHARE_LINK = 10002
    private val TYPE_OPEN_LINK = 10003
    private val TYPE_SHARE_FB = 10004
    private val TYPE_SHARE_MESSAGE = 10005
    private val TYPE_SHARE_SMS = 10006
    private val TYPE_SHARE_MAIL = 10007
    private val TYPE_SHARE_ZALO = 10008


    private var isFirstDetailFragment = false
    private var isShowCatFish = true

    private val arrCurrentAds = ArrayList<String>()

    private var tag_detail1 = ""

    /**
     * Steps run in this order: player setup, list wiring, adapter, saved theme values, drag setup,
     * scroll hooks, then deferred binding after 300 ms.
     */
    private fun bindView() {
        // A failure while getting the AudioController is only printed, so audioController can stay
        // null and later uses must allow for that.
        try {
            val application: MyApplication? = this.application
            LogUtils.d(
                "DetailNewsFragment" + " => isInitSuccessSdkPlayer " + application?.isInitSuccessSdkPlayer
            )
            audioController = AudioController.getInstance(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pausing the shared player runs whether or not the audio setup above succeeded.
        PlayerController.getInstance(baseActivity).pause()


        // The layout manager must be set before the adapter, or the RecyclerView cannot lay out
        // any rows.
        bindingOrNull?.rclNewsView?.layoutManager =
            MyUtil.getInstance().getLayoutVertical(baseActivity)
        bindingOrNull?.rclNewsView?.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound, so scrolling back over a long article does not
        // rebind each body item.
        bindingOrNull?.rclNewsView?.setItemViewCacheSize(20)
        // Snapping is instant rather than animated, and this fragment gets the scroll callbacks
        // through OnScrollRecyclerview.
        val mSnapHelper = SnapCenterListener().apply {
            setSmoothScroll(false)
            setOnScrollRecyclerview(this@DetailNewsFragment)
        }
        bindingOrNull?.rclNewsView?.addOnScrollListener(mSnapHelper)
        // The magazine flag is true when dataIntent.type equals the stored TYPE_MAGAZINE value
        // (default "-1") or MagazineType_2. A stored value that is not an integer makes toInt
        // throw here, outside any try.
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

        // Theme choices are stored as strings and parsed here; defaults are 0 for background, 1
        // for text size and 0 for font.
        typeBg = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0").toInt()
        textSize = PrefsUtil.getInstance(baseActivity).getPref(
            AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1"
        ).toInt()
        fontText = PrefsUtil.getInstance(baseActivity).getPref(
            AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0"
        ).toInt()
        setScrollRecycleview()
        // Drag-to-dismiss is switched off here; if it is enabled later, a completed dismiss goes
        // back through navigationManager.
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
        // The scroll listener is attached only if a holder is already bound at currentPosition and
        // it is an AdsSdkHolder. A null currentPosition, or a row not yet laid out, skips it.
        val viewHolder: RecyclerView.ViewHolder? = currentPosition?.let {
            bindingOrNull?.rclNewsView?.findViewHolderForAdapterPosition(
                it
            )
        }
        if (viewHolder is AdsSdkHolder) {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.viewAdsSdk)
                .setOnScrollChangeListener(scroll)
        }

        // This Handler is not kept in a field, so removing callbacks from the fragment's handler
        // fields does not cancel this post.
        Handler(Looper.getMainLooper()).postDelayed({ applyBindDelayed(this) }, 300)


        // Nothing happens unless vccAds was assigned before bindView runs.
        vccAds?.setDeviceId(CommonUtils.getDeviceId(context))

    }

    /**
     * The try covers only posting; the delayed body runs 200 ms later, outside this catch.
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
     * Both posts use the main looper, so the setup at 500 ms always runs before the load at 600
     * ms.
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
     * The event may arrive off the main thread, so the deletion is moved onto it. With no attached
     * activity, the event is dropped.
     */
    @Subscribe
    fun onEvent(event: DeletePost) {
        baseActivity?.runOnUiThread{deletePostOnUi(this, event)}
    }

    /**
     * Each change writes the new value into every item and then rebinds the whole list. Nothing
     * happens when the list is empty.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: ActionChangeTheme) {
        if (event.action == AppConstants.ThemeApp.ACTION_CHANGE_COLOR) {
            if (!CommonUtils.isNullOrEmpty(listChildNews) && !CommonUtils.isNullOrEmpty(
                    detailNewsAdapter
                )
            ) {
                for (i in listChildNews.indices) {
                    // Background colour goes only to items with a non-empty type; size and font
                    // below go to every item.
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
     * Disables the ad named by tag_detail1 and requestAdsId with an empty slot argument. Nothing
     * happens while vccAds is null.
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

}
