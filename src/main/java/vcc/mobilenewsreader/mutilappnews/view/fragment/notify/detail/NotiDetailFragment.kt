/*
 * Shows a news article opened from a notification in a ViewPager, then appends up to four more
 * articles from a breaking-news request so the reader can swipe on. initArguments turns the
 * arguments into the first page's Data and sends click and open tracking, then initView builds the
 * pager, and a delayed step asks the presenter for related news, breaking news and like/comment
 * counts, whose results return through the View callbacks. Per-page state is keyed by page
 * position: pagerDataList holds each page's Data, while the five relationNewsList and listCountcm
 * lists cache related news and counts for pages 0 to 4, each filled once. Copy, share and
 * open-in-browser go through convertLink, which for .chn/.htm URLs waits for the presenter to
 * return a tracking value before acting. EventBus registration follows onStart/onStop, and
 * onDestroy logs the time spent on the last page viewed.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vcc.playerexts.LogEvent

import java.util.Locale

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.child.ChildDetailNewsPagerAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentNotificationDetailNewsBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ActionChangeTheme
import vcc.mobilenewsreader.mutilappnews.eventbus.PauseCatfish
import vcc.mobilenewsreader.mutilappnews.eventbus.ReloadTabNotify
import vcc.mobilenewsreader.mutilappnews.eventbus.ResumePlayVideo
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgobject
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.notification.BreakingModel
import vcc.mobilenewsreader.mutilappnews.model.notification.NotificationFirebase
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.event.Data.Event.CLICK_NOTIFY
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.ui.BottomDetailNativeLayout
import vcc.mobilenewsreader.mutilappnews.ui.transformationlayout.TransformationLayout
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentNativeFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.RelationNewsBottomFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.drag.DragImageFragment
import vcc.viv.ads.transport.VccAds

/**
 * Serves as the MVP view for NotiDetailPresenterImpl and as the listener for the bottom bar and
 * the article pages; several of those listener callbacks have empty bodies here.
 */
class NotiDetailFragment : BaseFragment<FragmentNotificationDetailNewsBinding, NotiDetailManager.View, NotiDetailPresenterImpl>(FragmentNotificationDetailNewsBinding::inflate), NotiDetailManager.View, View.OnClickListener, OnClickBottomDetailNative, OnClickDetailNative {
    /**
     * Assigned in bindView; reading it before initView throws
     * UninitializedPropertyAccessException, which reloadAdsNoti and resetAudio catch and print.
     */
    lateinit var pagerAdapter: ChildDetailNewsPagerAdapter
    /**
     * Given its own JVM name because its default getter would be getViewFromOtherClass, which
     * would clash with the function of that name below.
     */
    val viewFromOtherClass @JvmName("viewFromOtherClassBinding") get() = bindingOrNull
    /**
     * Taken from the KEY_CURRENT_ITEM argument, not from the pager; it is only handed back in the
     * ResumePlayVideo event posted from onDestroy.
     */
    private var currentItem = 0
    /**
     * Index i holds the Data for pager page i: index 0 is the notification article added in
     * initArguments, and later indices are appended in getBreakingNewsSuccess alongside their
     * fragments.
     */
    val pagerDataList = mutableListOf<Data>()

    /**
     * Related-news caches for pages 0 to 4; each is filled at most once, and pages beyond 4 have
     * no cache, so read-more there shows the "no more" toast.
     */
    val relationNewsList0 = mutableListOf<NewsRelation>()
    val relationNewsList1 = mutableListOf<NewsRelation>()
    val relationNewsList2 = mutableListOf<NewsRelation>()
    val relationNewsList3 = mutableListOf<NewsRelation>()
    val relationNewsList4 = mutableListOf<NewsRelation>()
    private var TAG_ADS = NotiDetailFragment::class.java.simpleName

    /**
     * Rebuilt on each read-more tap and kept so onClickRelationNews can dismiss the sheet before
     * opening the chosen article.
     */
    private var relationDialog: RelationNewsBottomFragment? = null
    /**
     * Set by showAdsCatfish so the catfish ad is set up and requested at most once per fragment
     * instance.
     */
    private var isCatfishShowed = false
    private var vccAds: VccAds? = null

    /**
     * Like/comment data for pages 0 to 4, filled by respondLikeCm under the same fill-once rule as
     * the relation lists.
     */
    val listCountcm = mutableListOf<DataComment>()
    val listCountcm1 = mutableListOf<DataComment>()
    val listCountcm2 = mutableListOf<DataComment>()
    val listCountcm3 = mutableListOf<DataComment>()
    val listCountcm4 = mutableListOf<DataComment>()

    /**
     * onDestroy sends the final closeDetail log only while this is true.
     */
    var lastClosePage = true
    /**
     * Page whose reading time timeOpen is measuring; its close event is sent when the scroll
     * listener reports a different page.
     */
    private var positionLogClose = 0
    var positionMaxLog = -1
    var id: String? = null
    /**
     * Millisecond start of the current page's reading time; closeDetail gets (now -
     * timeOpen).toInt() / 1000 as text, so 12,345 ms is sent as "12".
     */
    var timeOpen: Long = System.currentTimeMillis()
    /**
     * Parsed from a string preference in initArguments, default "0".
     */
    var typeBg = 0
    private var pagerAddNumber = 4
    var link: String? = null
    /**
     * Raw JSON of the notification article from KEY_DATA; bindView passes it unchanged to the
     * first page's fragment.
     */
    lateinit var jsonData: String
    var dataIntent: Data? = null
    /**
     * An instance field, so newInstance reads it through the fragment it has just built to get the
     * bundle key.
     */
    var KEY_CURRENT_ITEM = "NotiDetailFragment_key_current_item"
    /**
     * Action codes carried through convertLink and the presenter's callbacks; any code other than
     * copy or share falls through to opening the link in a browser.
     */
    private val TYPE_COPY_LINK = 10001
    private val TYPE_SHARE_LINK = 10002
    private val TYPE_OPEN_LINK = 10003
    /**
     * Ad tag remembered by showAdsCatfish so a PauseCatfish event disables that same ad; empty
     * until an ad has been shown.
     */
    private var tagName: String = ""
    /**
     * Used both when requesting the catfish ad and when disabling it, so the two calls refer to
     * the same request.
     */
    private val requestAdsId = "1"

    /**
     * Updated on every scroll frame and in onPageSelected; bottomClickComment uses it to pick the
     * article to comment on.
     */
    var currentPager = 0
    /**
     * Comment count of the shown page, taken from respondLikeCm; reset to 0 on each page selection
     * and passed to the comment screen.
     */
    var countCm = 0

    var newsNoti: News? = null

    companion object {
        @JvmStatic
        fun newInstance(jData: String, jsonFromFirebase: String?): NotiDetailFragment {
            val fragment = NotiDetailFragment()
            val bundle = Bundle()
            bundle.putString(KeyTypeDetailNative.KEY_DATA, jData)
            if (jsonFromFirebase != null) {
                bundle.putString(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE, jsonFromFirebase)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(jData: String?, jsonFromFirebase: String?, currentItem: Int): NotiDetailFragment {
            val fragment = NotiDetailFragment()
            val bundle = Bundle()
            bundle.putInt(fragment.KEY_CURRENT_ITEM, currentItem)
            bundle.putString(KeyTypeDetailNative.KEY_DATA, jData)
            if (jsonFromFirebase != null) {
                bundle.putString(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE, jsonFromFirebase)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe
    fun onEvent(event: ActionChangeTheme) {

    }

    /**
     * Disables the catfish ad by the tag saved in showAdsCatfish; before bindView vccAds is null
     * and nothing happens, and before any ad is shown the tag is empty.
     */
    @Subscribe
    fun onEvent(event: PauseCatfish) {
            LogUtils.e("NotiDetailFragment event bus paucatfish: tag $tagName--- requestid: $requestAdsId--- adslot: ")
            vccAds?.adDisable(tagName, requestAdsId, "")
    }

    /**
     * Pauses the shared player, builds the pager with only the notification article, and one
     * second later starts the related-news, breaking-news and count requests; the page listener
     * handles titles, read-time tracking and per-page loads.
     */
    private fun bindView() {
        PlayerController.getInstance(baseActivity).pause()

        vccAds = VccAds.getInstance()
        pagerAdapter = ChildDetailNewsPagerAdapter(childFragmentManager)
        // Tagged "Noti_Child_1"; pages added later are tagged with the adapter count plus one, so
        // the tags run 1, 2, 3 in pager order.
        pagerAdapter.addFrag(DetailNewsFragment.newInstance(jsonData, KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION, "Noti_Child_" + 1, "10006", true, true))
        bindingOrNull?.vpNotiDetailNews?.adapter = pagerAdapter
        // Starts at 1 while there is one page; getBreakingNewsSuccess raises it once more pages
        // arrive.
        bindingOrNull?.vpNotiDetailNews?.offscreenPageLimit = 1
        setIndicator()

        val mainLooper = Looper.getMainLooper()
        // Runs one second after view setup and reads pagerDataList[0], so initArguments must have
        // parsed the first article; a null newsId becomes "" for the relation request (10 items)
        // but the text "null" for the count request.
        Handler(mainLooper).postDelayed({
            mvpPresenter?.getNewsRelation(CommonUtils.getDeviceId(baseActivity), pagerDataList[0].newsId
                    ?: "", 10)
            mvpPresenter?.getBreakingNews(PostEntity())
            mvpPresenter?.reqCountLikeCm(pagerDataList[0].newsId.toString())
        }, 1000)
        // Routes bottom-bar taps (close, copy, share, open, read more, comment) back to this
        // fragment.
        bindingOrNull?.bottomLayoutNoti?.setEventListener(this)
        bindingOrNull?.run {
            // Only read by the scroll log below.
            var scrollState = 0
            vpNotiDetailNews?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    scrollState = state
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // ViewPager reports the leftmost visible page here, so during a drag
                    // currentPager can briefly name a page that is not yet selected.
                    currentPager = position

                    // Guards the title lookup when the reported position has no Data entry yet.
                    if (pagerDataList.size > this@NotiDetailFragment.currentPager) {
                        tvTitle.text = pagerDataList[this@NotiDetailFragment.currentPager].title
                    }

                    LogUtils.d("ViewPagerDetailNotify onPageScrolled: " + this@NotiDetailFragment.currentPager + " / count: " + pagerAdapter.count + " onPageScrollStateChanged $scrollState")

                    // Log closing the previous article and opening the new one when the page changes
                    if (positionLogClose != position && pagerDataList.size > position) {
                        LogUtils.e("ViewPagerDetailNotify SCREEN_ORIENTATION_LANDSCAPE count: ${pagerDataList.toString()}")
                        LogUtils.d("onScrolled analytics ${pagerDataList.toString()}")

                        LogUtils.d("onScrolled  positionOffset: $positionOffset  positionOffsetPixels: $positionOffsetPixels  closePage: $positionLogClose   openNewsId: ${pagerDataList[positionLogClose].newsId}")
                        // Fires whenever the reported position differs from positionLogClose, so
                        // dragging back toward an earlier page triggers it as soon as that page
                        // starts to show; the old page's close is sent before the new page's
                        // OpenNew.
                        Module.getInstance(baseActivity).closeDetail(pagerDataList[positionLogClose].newsId, ((System.currentTimeMillis() - timeOpen).toInt() / 1000).toString(), AppConstants.ifads, PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"),
                                "10010")
                        LogUtils.d("onScrolled  positionOffset: $positionOffset  positionOffsetPixels: $positionOffsetPixels  openPage: $position   openNewsId: ${pagerDataList[position].newsId}")
                        Module.getInstance(baseActivity).track(OpenNew(pagerDataList[position].newsId, pagerDataList[position].type.toString(), "", pagerDataList[position].box, "10010", -1, pagerDataList[position].algid, PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"), false, pagerDataList[position].newsId, pagerDataList[position].url, 1))
                        // Both are moved together so the next close event measures from this
                        // page's opening.
                        positionLogClose = position
                        timeOpen = System.currentTimeMillis()
                    }
                }

                // Resets the comment count, selects a tab, then either loads more breaking news at
                // the end of the list or requests counts for the selected page.
                override fun onPageSelected(position: Int) {

                    countCm = 0

                    swipeToReadMore?.visibility = View.VISIBLE
                    LogUtils.d("ViewPagerDetailNotify onPageSelected: " + this@NotiDetailFragment.currentPager + " / " + currentItem)
                    position.let { detail ->
                        bindingOrNull?.run {
                            when (detail) {
                                0 -> indicator.getTabAt(0)?.select()
                                1 -> indicator.getTabAt(if (position > pagerDataList.size) pagerDataList.size - 1 else 1)?.select()
                                else -> indicator.getTabAt(if (position > pagerDataList.size) pagerDataList.size - 1 else 2)?.select()
                            }
                        }
                    }
                    // currentPager still holds the value set by onPageScrolled; with 5 Data
                    // entries, reaching index 4 while online asks for breaking news instead of
                    // counts.
                    if (currentPager >= pagerDataList.size - 1 && checkNetwork()) {

                        mvpPresenter?.getBreakingNews(PostEntity())
                        LogUtils.i("Start_load_more ==")

                    } else {
                        if (checkNetwork()) {
                            // Online only: syncs currentPager to the selected page and requests
                            // its counts; offline, nothing is requested.
                            currentPager = position

                            if (pagerDataList.size > this@NotiDetailFragment.currentPager) {
                                tvTitle.text = pagerDataList[this@NotiDetailFragment.currentPager].title
                            }

                            mvpPresenter?.reqCountLikeCm(pagerDataList[position].newsId.toString())
                        }

                    }
                }

            })
        }
    }

    /**
     * For .chn/.htm URLs the presenter gets plain_text "<login id or empty>_<device id>_<newsId>",
     * e.g. logged out, device "abc", news "123" gives "_abc_123", and the action completes in
     * returnDataFormatLink or returnDataFormatLinkFail; other URLs are acted on at once.
     */
    private fun convertLink(type: Int, url: String) {
        try {
            if (url.endsWith(".chn") || url.endsWith(".htm")) {
                val loginSuccess = PrefsUtil.getInstance(baseActivity).getPref(KeySharePreferences.LOGIN_SUCCESS, false)
                val jsonObject = JsonObject()
                // The newsId comes from the pager's shown item, not from currentPager.
                bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                    jsonObject.addProperty("plain_text", (if (loginSuccess) PrefsUtil.getInstance(baseActivity).getPref(KeySharePreferences.ID_VIETID, "") else "") + "_" + CommonUtils.getDeviceId(baseActivity) + "_" + pagerDataList[it].newsId)
                }
                LogUtils.d("convertLink  $jsonObject")
                // url and type are carried through the request so the callback knows which action
                // to finish and on which link.
                mvpPresenter?.getLinkFormat(jsonObject, url, type)
            } else {
                if (type == TYPE_COPY_LINK) {
                    copyData(url)
                } else if (type == TYPE_SHARE_LINK) {
                    CommonUtils.shareInApp(baseActivity, url)
                } else {
                    openBrowser(url, requireContext())
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the link on the clipboard under the label "news" and confirms with a short toast.
     */
    private fun copyData(urlLink: String) {
        val clipData = ClipData.newPlainText("news", urlLink)
        (baseActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clipData)
        Toast.makeText(baseActivity, R.string.clipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * Linear scan of AppConstants.nativeType for an exact match.
     */
    fun isNativeNews(type: Int): Boolean {
        for (i in AppConstants.nativeType) {
            if (type == i) return true
        }
        return false
    }

    /**
     * Creates one tab per adapter page; getBreakingNewsSuccess repeats this after adding pages so
     * the tabs match.
     */
    private fun setIndicator() {
        bindingOrNull?.indicator?.setupWithViewPager(bindingOrNull?.vpNotiDetailNews)
    }

    /**
     * Builds a News from the current page's Data and opens the comment screen with countCm;
     * keyLayout is fixed to "nld", so the branch is always taken.
     */
    override fun bottomClickComment() {
        var keyLayout = "nld"
        if (keyLayout.equals("nld", true)) {
            newsNoti = News()
            // currentPager must be a valid index into pagerDataList here.
            val data = pagerDataList[currentPager]
            newsNoti!!.title = data.title ?: ""
            newsNoti!!.url = data.url ?: ""
            newsNoti!!.zoneId = data.zoneId?.toString()
            navigationManager?.openFragment(CommentNativeFragment.newInstance2(data.newsId.toString(), newsNoti, countCm), true, NavigationManager.LayoutType.ADD)
        }
    }

    /**
     * Hands the Retrofit clients from BaseFragment and this view to the presenter.
     */
    override fun createPresenter() = NotiDetailPresenterImpl(retrofitNew, retrofitNotify, retrofitFormatLink, this, retrofitRelation, retrofitComment)

    override fun getBreakingNewsFail() {
    }

    /**
     * An empty list hides the title strip; a null list takes the else path, shows the strip and
     * adds nothing; otherwise up to four items become new pages.
     */
    override fun getBreakingNewsSuccess(news: BreakingModel) {
        if (news.notiTopNew?.size == 0) {
            bindingOrNull?.lnTitle?.visibility = View.GONE
        } else {
            bindingOrNull?.lnTitle?.visibility = View.VISIBLE
            news.notiTopNew?.let { newsList ->
                val countNews = if (newsList.size < 5) newsList.size else 4
                for (i in 0 until countNews) {
                    val data = Data().apply {
                        newsId = newsList[i].newsId
                        type = newsList[i].type
                        zoneId = newsList[i].zoneId
                        // Prefers urlShare when it is non-empty; a null or empty urlShare falls
                        // back to url.
                        url = if (newsList[i].urlShare?.isEmpty() == false) newsList[i].urlShare else newsList[i].url
                        title = newsList[i].title
                    }
                    // With only the first page present, the first page added here is tagged
                    // "Noti_Child_2".
                    pagerAdapter.addFrag(DetailNewsFragment.newInstance(Gson().toJson(data), KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION, "Noti_Child_" + (pagerAdapter.count + 1),
                            "10006", true))

                    // Fragment and Data are appended in the same iteration so adapter index and
                    // pagerDataList index stay aligned.
                    pagerDataList.add(data)
                }

                // Shows the title of the page after the notification article; pagerDataList needs
                // at least two entries for this lookup.
                bindingOrNull?.titleSwipe?.text = pagerDataList.get(1).title
                pagerAdapter.notifyDataSetChanged()
                // Keeps every page alive: adding 4 pages sets the limit to 5.
                bindingOrNull?.vpNotiDetailNews?.offscreenPageLimit = countNews + 1
                bindingOrNull?.indicator?.setupWithViewPager(bindingOrNull?.vpNotiDetailNews)
            }

        }

    }

    /**
     * Maps each recommend item to a NewsRelation and stores the list under the page shown when the
     * response arrives, only if that page's cache is still empty; the badge count shows the stored
     * size.
     */
    override fun getNewsRelationSuccess(newsRelation: NewsRelationData?) {
        val listRelation = newsRelation?.recommend?.map { item ->
            NewsRelation().apply {
                title = item.title
                avatar = item.image
                url = item.url
                newsId = item.id
                type = item.type
                zoneId = item.category?.toInt()
                alg_id = item.algid?.toString()
                box = item.boxid
                zoneName = item.categoryName
                distributionDate = item.publishDate
            }
        }
        if (!listRelation.isNullOrEmpty()) {
            // Pages beyond 4, or a released binding, store nothing.
            when (bindingOrNull?.vpNotiDetailNews?.currentItem) {
                0 -> if (relationNewsList0.size == 0) {
                    relationNewsList0.addAll(listRelation)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList0.size)
                }
                1 -> if (relationNewsList1.size == 0) {
                    relationNewsList1.addAll(listRelation)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList1.size)
                }
                2 -> if (relationNewsList2.size == 0) {
                    relationNewsList2.addAll(listRelation)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList2.size)
                }
                3 -> if (relationNewsList3.size == 0) {
                    relationNewsList3.addAll(listRelation)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList3.size)
                }
                4 -> if (relationNewsList4.size == 0) {
                    relationNewsList4.addAll(listRelation)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList4.size)
                }
            }
        }
    }

    override fun getRelationNewsFail() {
    }

    /**
     * Same storing rule as getNewsRelationSuccess, but the items are already NewsRelation; a null
     * list is ignored, and an empty list leaves the cache empty so a later response can still fill
     * it.
     */
    override fun getRelationNewsSuccess(model: RelationByTag) {
        model.news?.let { news ->
            when (bindingOrNull?.vpNotiDetailNews?.currentItem) {
                0 -> if (relationNewsList0.size == 0) {
                    relationNewsList0.addAll(news)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList0.size)
                }
                1 -> if (relationNewsList1.size == 0) {
                    relationNewsList1.addAll(news)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList1.size)
                }
                2 -> if (relationNewsList2.size == 0) {
                    relationNewsList2.addAll(news)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList2.size)
                }
                3 -> if (relationNewsList3.size == 0) {
                    relationNewsList3.addAll(news)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList3.size)
                }
                4 -> if (relationNewsList4.size == 0) {
                    relationNewsList4.addAll(news)
                    bindingOrNull?.bottomLayoutNoti?.setNewsNumber(relationNewsList4.size)
                }
            }
        }
    }

    /**
     * Returns null once the view binding has been released.
     */
    fun getViewFromOtherClass(): FragmentNotificationDetailNewsBinding? = bindingOrNull

    override fun hideLoading() {

    }

    /**
     * Must run before initView: it puts the first article into pagerDataList, which bindView's
     * delayed requests read at index 0, and it sends the notification click and open tracking.
     */
    override fun initArguments() {
        typeBg = PrefsUtil.getInstance(baseActivity).getPref(AppConstants.ThemeApp.SELECT_BG_POPUP, "0").toInt()
        arguments?.let {
            currentItem = it.getInt(KEY_CURRENT_ITEM, 0)
            jsonData = it.getString(KeyTypeDetailNative.KEY_DATA).toString()
            dataIntent = Gson().fromJson(jsonData, Data::class.java)
            var newsId: String? = null
            if (dataIntent != null) {
                newsId = dataIntent!!.newsId
                link = dataIntent!!.url
                pagerDataList.add(dataIntent!!)
            }

            // The Firebase branch needs the key and a non-empty value; otherwise only the plain
            // click tracking below can run.
            if (it.containsKey(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE) && !it.getString(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE).isNullOrEmpty()) {
                val firebaseData = Gson().fromJson(it.getString(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE).toString(), NotificationFirebase::class.java)
                if (!CommonUtils.isNullOrEmpty(firebaseData?.notification_id)) {
                    // Marks the notification read after 500 ms; on success requestMarkReadSuccess
                    // posts ReloadTabNotify.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mvpPresenter?.requestMarkRead(arrayOf(firebaseData?.notification_id.orEmpty()), "OS")
                    }, 500)
                }

                // Click tracking needs type TYPE_FIREBASE and a newsId; community and orderID are
                // read with !!, so either being null throws NullPointerException.
                if (dataIntent?.type == KeyTypeDetailNative.TYPE_FIREBASE && !CommonUtils.isNullOrEmpty(newsId)) {
                    Module.getInstance(baseActivity).trackingClickNotify(CLICK_NOTIFY.id, newsId, firebaseData?.community!!, firebaseData.notification_id, firebaseData.typeNotify.toString(),
                            "-1", "10005", firebaseData.orderID!!, AppConstants.ifads, PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"), "")
                }
                // Sent for every Firebase open, even when newsId is empty.
                Module.getInstance(baseActivity).track(OpenNew(newsId, firebaseData?.typeNotify.toString(), "", "-1", "10005", -1, "-1",
                        PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"), false, "", "", 1))
            } else if (!CommonUtils.isNullOrEmpty(newsId)) {
                // Non-Firebase opens with a newsId send click tracking with fixed codes and an
                // orderID of 0.
                Module.getInstance(baseActivity).trackingClickNotify(CLICK_NOTIFY.id, newsId, false, dataIntent?.notificationID, "402", "-1"
                        , "10006", 0L, AppConstants.ifads, PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"), "")
            }
        }
    }

    override fun initView() {
        bindView()
    }

    override fun onCLickComment(url: String) {
    }

    override fun onCLickShareFB(news: ChildNewsDetailNative?) {
    }

    override fun onCLickShareMail(news: ChildNewsDetailNative?) {
    }

    override fun onCLickShareMessage(news: ChildNewsDetailNative?) {
    }

    override fun onCLickShareZaLo(news: ChildNewsDetailNative?) {
    }

    override fun onClick(v: View?) {
        // not use
    }

    override fun onClickAdsDetail(linkAds: String) {
    }

    override fun onClickBottomRelationNews(data: NewsRelation, position: Int) {
    }

    override fun onClickClose() {
        // Leaves this screen through the navigation stack.
        navigationManager?.goBack()
    }

    override fun onClickCopy() {
        // Uses the shown page's URL; a null URL becomes "", which has no .chn/.htm ending and is
        // copied directly.
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                convertLink(TYPE_COPY_LINK, pagerDataList[it].url ?: "")
            }

        }
    }

    /**
     * Opens the image viewer at index 0 with the images passed as JSON; any exception is printed
     * and ignored.
     */
    override fun onClickFullImageWebView(list: List<Imgarr>) {
        try {
            if (ViewUtils.getInstance().canClick() && checkNetwork()) {
                navigationManager?.openDialogFragment(DragImageFragment.newInstance(Gson().toJson(list), 0), true, NavigationManager.LayoutType.ADD)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClickFullVideo(data: ChildNewsDetailNative, position: Int) {
    }

    override fun onClickItemTrend(data: Data) {
    }

    override fun onClickLinkInPage(linkInPage: String, isWebView: Boolean) {
    }

    override fun onClickOpenByIDE() {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                convertLink(TYPE_OPEN_LINK, pagerDataList[it].url ?: "")
            }

        }
    }

    override fun onClickOptions() {
    }

    override
    /**
     * Opens the related-news sheet from the shown page's cache; an empty cache, a page beyond 4 or
     * a released binding (null item) leaves the dialog null and shows a toast instead.
     */
    fun onClickReadmore() {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            relationDialog = null
            bindingOrNull?.vpNotiDetailNews?.currentItem.let { currentPage ->

                when (currentPage) {
                    0 -> relationDialog = if (relationNewsList0.isNotEmpty()) RelationNewsBottomFragment.newInstance(relationNewsList0, this) else null
                    1 -> relationDialog = if (relationNewsList1.isNotEmpty()) RelationNewsBottomFragment.newInstance(relationNewsList1, this) else null
                    2 -> relationDialog = if (relationNewsList2.isNotEmpty()) RelationNewsBottomFragment.newInstance(relationNewsList2, this) else null
                    3 -> relationDialog = if (relationNewsList3.isNotEmpty()) RelationNewsBottomFragment.newInstance(relationNewsList3, this) else null
                    4 -> relationDialog = if (relationNewsList4.isNotEmpty()) RelationNewsBottomFragment.newInstance(relationNewsList4, this) else null
                }
            }

            if (relationDialog === null) {
                Toast.makeText(baseActivity, baseActivity?.resources?.getString(R.string.str_not_read_more), Toast.LENGTH_SHORT).show()
                return
            }
            relationDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Closes the related sheet, opens the chosen article as a dialog and tracks it with the
     * notification article as the source; type is parsed with toInt, so it must be numeric text.
     */
    override fun onClickRelationNews(newsId: String, type: String, link: String, boxId: String?, position: Int?, algid: String?, isSendlog2: Boolean) {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            relationDialog?.apply {
                if (isVisible) dismiss()
            }
            val data = Data()
            data.newsId = newsId
            data.algid = algid
            data.box = boxId
            data.type = type.toInt()
            data.url = link
            navigationManager?.openDialogFragment(ChildDetailNewsFragment.newInstance(Gson().toJson(data), true), true, NavigationManager.LayoutType.ADD)
            // Tracking needs dataIntent; a missing position is sent as 1.
            dataIntent?.let { intentData ->
                Module.getInstance(baseActivity).track(OpenNew(newsId, type, "", boxId, "10010", -1, algid,
                        PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"), false, intentData.newsId, intentData.url, position ?: 1))
            }
        }
    }

    override fun onClickRelationTagOnItem(data: Data, position: Int, onLoading: OnLoadRelationNews) {
    }

    override fun onClickReload() {
        TODO("Not yet implemented")
    }

    /**
     * Shares the shown page's link, passing first through the tracking-link step for article URLs.
     */
    override fun onClickSend() {
        if (ViewUtils.getInstance().canClick() && checkNetwork()) {
            bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                convertLink(TYPE_SHARE_LINK, pagerDataList[it].url ?: "")
            }

        }
    }

    override fun onCloseWebView(_url: String) {
    }

    /**
     * Sends the last page's read time before the fragment is destroyed, then posts the stored
     * currentItem so playback elsewhere can resume.
     */
    override fun onDestroy() {
        if (!CommonUtils.isNullOrEmpty(pagerDataList) && !CommonUtils.isNullOrEmpty(pagerDataList[positionLogClose]) && lastClosePage) {
            Module.getInstance(baseActivity).closeDetail(pagerDataList[positionLogClose].newsId, ((System.currentTimeMillis() - timeOpen).toInt() / 1000).toString(), AppConstants.ifads, PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_VIETID, "-1"),
                    "10010")
        }
        super.onDestroy()
        EventBus.getDefault().post(ResumePlayVideo(currentItem))
        LogUtils.d("NotiDetailFragment  onDestroy currentItem  $currentItem")
    }

    override fun onGoHome(_url: String) {
    }

    override fun onHideTopOptions() {
    }

    override fun onLogEventListener(event: LogEvent?) {
    }

    override fun onShowFullImage(list: List<Imgarr>, position: Int, layout: TransformationLayout?) {
    }

    override fun onShowFullImageGrid(list: List<Imgobject>, position: Int, layout: TransformationLayout?) {
    }

    /**
     * EventBus throws when an object is registered twice, so registration is checked; onStop
     * unregisters, so events are only received while started.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun pauseAdsAudio() {
    }

    override fun playAudio() {
    }

    /**
     * Resumes video ads on the shown page when that page is a DetailNewsFragment; exceptions are
     * printed and ignored.
     */
    fun reloadAdsNoti() {
        try {
            bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                (pagerAdapter.getItem(it) as? DetailNewsFragment)?.resumeVideoAds()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the notification tab to reload after this notification was marked read.
     */
    override fun requestMarkReadSuccess() {
        EventBus.getDefault().post(ReloadTabNotify())
    }

    /**
     * Asks the shown DetailNewsFragment to refresh its audio info; exceptions are printed and
     * ignored.
     */
    fun resetAudio() {
        try {
            bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                LogUtils.d("NotiDetailFragment  resetAudio: currentItem $currentItem" + "   delaySetInfoAudio")
                (pagerAdapter.getItem(it) as? DetailNewsFragment)?.delaySetInfoAudio()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets countCm from the first item's comment_count, or 0 when that is null; an empty list
     * leaves countCm as set by onPageSelected; the list is stored only in an empty cache for the
     * shown page.
     */
    override fun respondLikeCm(list: List<DataComment>) {
        if (list.isNotEmpty()) {
            countCm = list[0].comment_count ?: 0
        }
        when (bindingOrNull?.vpNotiDetailNews?.currentItem) {
            0 -> if (listCountcm.size == 0) {
                listCountcm.addAll(list)
                bindingOrNull?.bottomLayoutNoti?.updateLikeComment(listCountcm)
            }
            1 -> if (listCountcm1.size == 0) {
                listCountcm1.addAll(list)
                bindingOrNull?.bottomLayoutNoti?.updateLikeComment(listCountcm1)
            }
            2 -> if (listCountcm2.size == 0) {
                listCountcm2.addAll(list)
                bindingOrNull?.bottomLayoutNoti?.updateLikeComment(listCountcm2)
            }
            3 -> if (listCountcm3.size == 0) {
                listCountcm3.addAll(list)
                bindingOrNull?.bottomLayoutNoti?.updateLikeComment(listCountcm3)
            }
            4 -> if (listCountcm4.size == 0) {
                listCountcm4.addAll(list)
                bindingOrNull?.bottomLayoutNoti?.updateLikeComment(listCountcm4)
            }
        }
    }

    /**
     * An empty value keeps the original URL; otherwise the link becomes, e.g.,
     * "a.htm#utm_source=nld&utm_campaign=nld&utm_medium=nld&pgclid=x" for value "x".
     */
    override fun returnDataFormatLink(jsonObject: JsonObject, url: String, type: Int) {
        try {
            // A missing "value" key throws here; the catch below swallows it, and no action runs.
            val value = jsonObject["value"].asString
            var newLink = url
            if (value.isNullOrEmpty()) {
                if (type == TYPE_COPY_LINK) {
                    copyData(url)
                } else if (type == TYPE_SHARE_LINK) {
                    CommonUtils.shareInApp(baseActivity, url)
                } else {
                    openBrowser(url, requireContext())
                }
            } else {
                newLink = url + "#utm_source=" + "nld".lowercase(Locale.ROOT) + "&utm_campaign=" + "nld".lowercase(Locale.ROOT) + "&utm_medium=" + "nld".lowercase(
                        Locale.ROOT) + "&pgclid=" + value
                bindingOrNull?.vpNotiDetailNews?.currentItem?.let {
                    // Saves the tagged link on the shown page, so later actions on it no longer
                    // end in .chn/.htm and skip the presenter.
                    pagerDataList[it].url = newLink
                }

                if (type == TYPE_COPY_LINK) {
                    copyData(newLink)
                } else if (type == TYPE_SHARE_LINK) {
                    CommonUtils.shareInApp(baseActivity, newLink)
                } else {
                    openBrowser(newLink, requireContext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to the action on the unchanged URL when the tracking-link request fails.
     */
    override fun returnDataFormatLinkFail(url: String, type: Int) {
        if (type == TYPE_COPY_LINK) {
            copyData(url)
        } else if (type == TYPE_SHARE_LINK) {
            CommonUtils.shareInApp(baseActivity, url)
        } else {
            openBrowser(url, requireContext())
        }
    }

    /**
     * Passes the scale request to the bottom bar and relays its visibility change to the caller;
     * does nothing once the binding is released.
     */
    fun setSizeBottomLayout(animScalse: Boolean, scrollState: Boolean, callback: BottomDetailNativeLayout.OnChangeScrollState) {
        bindingOrNull?.bottomLayoutNoti?.scaleHeight(animScalse, scrollState, object : BottomDetailNativeLayout.OnChangeScrollState {
            override fun onChange(isVisible: Boolean) {
                callback.onChange(isVisible)
            }
        })
    }

    /**
     * Sets up the catfish ad inside the bottom bar's ad container and requests it, then remembers
     * the tag; later calls return at once, even if vccAds was still null.
     */
    fun showAdsCatfish(tagAds: String, scroll: DetailNewsFragment.MyScroll, touch: DetailNewsFragment.MyTouch, link: String? = null, c: String? = null) {
        if (isCatfishShowed) return
        vccAds?.adSetupView(tagAds, bindingOrNull?.bottomLayoutNoti?.getViewFromOtherClass()?.layoutAdsCatfish, scroll, touch)
        vccAds?.adRequest(tagAds, requestAdsId, listOf(""), "1", link, c, "1")
        tagName = tagAds
        isCatfishShowed = true
    }

    override fun showLoading() {

    }
}
