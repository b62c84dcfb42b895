/*
 * Builds and shows a mixed home feed in a RecyclerView. addDataList flattens the sections of a
 * HomeItem into one list of Data rows, inserting boxes, videos, banners and native ad slots at
 * computed indices. getItemViewType turns each row's flags into a view type, onCreateViewHolder
 * maps that type to a holder, and onBindViewHolder fills it. Insert indices live in the shared
 * KeyTypeHome counters: setDefaultPosition resets them, addDataList moves them as it inserts,
 * setAdsHeader shifts them by one for the header ad, and the binder reads them back to decide what
 * a row shows. setListCar, updateTotalViews and updateVideoAnalysis change data in place and
 * refresh single rows.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.BlankHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.TrendHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.BannerHorizontalHomeHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeBoxGameHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeCarCostHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeCategoryHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeEmbedVideoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeLastestHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeOtherHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomePlusVideoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeVideoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.ZoneHorizontalHomeHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone.NewZoneHeaderHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone.NewZoneItemHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone.NewZoneVideoHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemBoxgameHomeBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemMyCafeBizBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsHeaderBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsNldBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneHeaderBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneVideo2Binding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneVideoBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemTrendLayoutBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemVideoStreamSBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemZoneHorizontalHomeBinding
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutBannerNldBinding
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutCategoryBinding
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutHomePodcastHolderBinding
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutNewsLastestBinding
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutNewsViewpagerBinding
import vcc.mobilenewsreader.mutilappnews.databinding.VideoBasicBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ViewSearchCarCostBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewestPost
import vcc.mobilenewsreader.mutilappnews.model.ads.ResponseAds
import vcc.mobilenewsreader.mutilappnews.model.home.BoxMultimedia
import vcc.mobilenewsreader.mutilappnews.model.home.HomeItem
import vcc.mobilenewsreader.mutilappnews.model.home.LastestNews
import vcc.mobilenewsreader.mutilappnews.model.home.NewsByZone
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.model.video_analysis.VideoAnalysis
import vcc.mobilenewsreader.mutilappnews.model.views.DataTotalViews
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeHome
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.toMD5

/**
 * Adapter for the home feed. Its rows are in dataList, but several row indices are kept in
 * KeyTypeHome instead of in the instance, so any adapter that calls setDefaultPosition or
 * setAdsHeader changes the positions every other reader sees. The NotifyDataSetChanged lint check
 * is suppressed; each of the three ways out of addDataList ends with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class HomeAdapter(
    val context: Context,
    private var homeModel: HomeItem,
    private val callback: OnClickHomeListener,
    private val playerController: PlayerController?,
    private val tagName: String,
    var requestId: String?,
    var TAG: String?,
    private val navigationManager: NavigationManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. getItemViewType treats index 0 as the trend row whatever it holds,
     * and the index in KeyTypeHome.POS_HEADER as the header story. The list is public; changes
     * made to it from outside are not followed by any notify here.
     */
    val dataList: MutableList<Data> = mutableListOf()
    /**
     * Scratch list that setDataNewZone builds and then appends to dataList in one step. It is
     * cleared at the start of each build.
     */
    private val listDataNewZone: MutableList<Data> = mutableListOf()
    /**
     * Ad responses kept by setAdsData, so setAdsHeader can insert the header ad again after
     * deletePost rebuilds the list.
     */
    var adsData: List<ResponseAds>? = null
    var dmn: String? = null

    var isReloadAds = false
    /**
     * Set from homeModel only when its newest post has at least one news item. A later build with
     * no newest post leaves the old value here.
     */
    var newestPost:NewestPost? = null
    /**
     * Video from a tv-show zone, set by setDataNewZone. Each tv-show zone that has a video
     * overwrites it, so the last such zone wins. The binder gives it to placeholder rows whose
     * videoZoneType is not sport.
     */
    private var videoTvShow: VideoData? = null
    /**
     * Video from a sport zone, set the same way as videoTvShow. The binder gives it to placeholder
     * rows whose videoZoneType is sport.
     */
    private var videoSport: VideoData? = null

    /**
     * Config parsed once from the context when the adapter is created, and used for the two home
     * banners. The paid-news check in onBindViewHolder parses the config again instead of reading
     * this field.
     */
    private val dataConfig: ConfigResponse? = ConfigResponse.getResponseFromJson(context)
    var statePlayer:stateVideo = stateVideo.idle

    /**
     * Car price rows passed to HomeCarCostHolder; setListCar replaces them.
     */
    var listDataCar : MutableList<vcc.mobilenewsreader.mutilappnews.model.car.Data> = mutableListOf()

    /**
     * Builds the list during construction. No RecyclerView is attached yet, so the notify inside
     * addDataList reaches no observer.
     */
    init {
        addDataList()
    }

    /**
     * Stores the ad responses and the domain value, then inserts the header ad. A later
     * addDataList, as run by refreshHomeModel, clears the list and resets POS_HEADER. That drops
     * the ad until this method or deletePost runs again.
     */
    fun setAdsData(adsData: List<ResponseAds>, dmn:String){
        this.adsData = adsData
        this.dmn = dmn
        setAdsHeader()
    }
    /**
     * Rebuilds dataList from homeModel in a fixed section order. Most inserts use indices taken
     * from KeyTypeHome or from the caring and dont-forget timelinePosition settings, so each
     * insert shifts every row already at or after its index. An index below 0 or above the current
     * size makes add throw. The outer catch then logs and notifies with the rows built up to that
     * point.
     */
    private fun addDataList() {
        try {
            // All four sections are required. If any is missing, the old rows and positions are
            // kept unchanged and only a full refresh is signalled.
            if (homeModel.homeNewsPosition == null || homeModel.timeLine == null || homeModel.dontForget == null || homeModel.lastestNews == null) {
                notifyDataSetChanged()
                return
            }
            // Resets the KeyTypeHome positions before anything is inserted, because the inserts
            // below read these values and move them.
            setDefaultPosition()
            dataList.clear()

            /**
             * Remove timeline items that are already shown in homeNewsPosition
             * */
            if (null != homeModel.homeNewsPosition?.data && null != homeModel.timeLine?.data) {
                // For each pinned story, removes the first timeline item with the same newsId.
                // This edits homeModel.timeLine.data in place, so the removal also holds for later
                // rebuilds of the same model.
                checkListDataTimeLine()
            }
            // Placeholder at index 0. Its type comes from its position alone, and the trend binder
            // reads homeModel.trend instead of this item.
            dataList.add(Data())


            // A single horizontal row that collects up to four stories: the second pinned story
            // first, then later pinned and timeline stories until the row is full.
            val itemTemporary = Data()
            itemTemporary.isHorizontalHomeNld = true

            // The first pinned story is appended at index 1 (POS_HEADER, shown as the header). The
            // second adds the horizontal row at index 2, then the optional home banner at index 3.
            // Later stories fill the row, and once it holds four they are appended as separate
            // rows.
            homeModel.homeNewsPosition?.data?.let {
                for (i  in it.indices){
                    if (i == 0){
                        dataList.add(it[i])
                        }else if (i == 1){
                            dataList.add(itemTemporary)
                            itemTemporary.listHorizontalHomeNld.add(it[i])
                        val bannerHome = dataConfig?.mObjectAds?.bannerHome
                        // The banner is added only when the config enables it and has banner data.
                        if (bannerHome != null && bannerHome.isShowBanner == true && !bannerHome.dataBanner.isNullOrEmpty()){
                            dataList.add(Data().apply {
                                this.isBannerHome = true
                                this.bannerHome  = dataConfig?.mObjectAds?.bannerHome
                            })
                        }

                    }else {
                        if (itemTemporary.listHorizontalHomeNld.size < 4){
                            itemTemporary.listHorizontalHomeNld.add(it[i])
                        }else {
                            dataList.add(it[i])
                        }
                    }
                }
            }

            // Timeline stories first top up the horizontal row. Example: two pinned stories and no
            // banner leave dataList at size 3 with one story in the row. Timeline items one to
            // three fill the row to four. Before the fourth is appended, a native ad slot goes in
            // at index 3, so that story lands at index 4. With a banner at index 3 the size is
            // already 4, so no ad is added here.
            homeModel.timeLine?.data?.let {
                for (i in it.indices){
                    if (itemTemporary.listHorizontalHomeNld.size < 4){
                        itemTemporary.listHorizontalHomeNld.add(it[i])
                    }else {
                        if (dataList.size == 3){
                            dataList.add(3, Data().apply {
                                isShowAdsNative = true
                                idAds = 2016083
                            })
                        }
                        dataList.add(it[i])

                    }
                }
            }
            //Box Media
            setDataMedia(homeModel.boxMultimedia)

            // The newest post goes in at POS_NEWEST (2), which pushes the horizontal row and
            // anything after it down by one. POS_LATEST_NEWS is then raised from its default of -1
            // to 0.
            if (homeModel.newestPost?.news != null && homeModel.newestPost?.news!!.size > 0) {
                newestPost = homeModel.newestPost
                val item = Data()
                newestPost?.let {
                    item.newestPost = it
                    dataList.add(KeyTypeHome.POS_NEWEST, item)
                    KeyTypeHome.POS_LATEST_NEWS++
                }

            }
            // Native ad slot at POS_CATEGORY + 3, which is 10 after the reset. POS_CARING is then
            // raised from 10 to 11.
            dataList.add(KeyTypeHome.POS_CATEGORY+3, Data().apply {
                isShowAdsNative = true
                idAds = 2016084
            })
            KeyTypeHome.POS_CARING++
            // Model VideoStreamS1
            if (homeModel.videoStream != null && homeModel.videoStream?.s1 != null && homeModel.videoStream?.s1!!.size > 0) {
                // The first s1 video goes in at POS_VIDEO_STREAM_S1 (7 after the reset). That
                // index is below POS_CARING, so POS_CARING is raised by one again.
                val item = Data()
                item.videoStreamS1 = homeModel.videoStream?.s1!!.get(0)
                dataList.add(KeyTypeHome.POS_VIDEO_STREAM_S1, item)
                KeyTypeHome.POS_CARING++
            }
            // Only one of these boxes is added, in this order of priority: game box, investors
            // box, MyCafeBiz box, caring. The first three go in at POS_LATEST_NEWS and caring goes
            // in at POS_CARING.
            if (homeModel.boxGameV2 != null) {
                val item = Data()
                homeModel.boxGameV2?.let {
                    item.boxGame = it
                    dataList.add(KeyTypeHome.POS_LATEST_NEWS, item)
                }
            }else if (homeModel.boxInvestors != null) {
                // The investors box is shown through the latest-news section. Its data and
                // settings are copied into homeModel.lastestNews, and the row holds an empty
                // LastestNews so that getItemViewType classes it as a latest-news row.
                if (homeModel.lastestNews != null) {
                    homeModel.lastestNews!!.data = homeModel.boxInvestors!!.data
                }
                if (homeModel.lastestNews != null) {
                    homeModel.lastestNews!!.setting = homeModel.boxInvestors!!.settings
                }
                val item = Data()
                item.lastestNews = LastestNews()
                dataList.add(KeyTypeHome.POS_LATEST_NEWS, item)
            } else if (homeModel.boxMyCafeBiz != null) {
                val item = Data()
                item.boxMyCafeBiz = homeModel.boxMyCafeBiz
                dataList.add(KeyTypeHome.POS_LATEST_NEWS, item)
            } else if (homeModel.caring != null) {
                try {
                    val item = Data()
                    item.isCaring = true
                    dataList.add(KeyTypeHome.POS_CARING, item)
                } catch (ex: Exception) {
                    ex.stackTrace
                }
            }
            //Video
            if (homeModel.videoStream != null && homeModel.videoStream!!.s2 != null && homeModel.videoStream!!.s2!!.size > 0) {
                // The s2 video row takes POS_LATEST_NEWS as its index, and stores it in
                // POS_VIDEO_STREAM_S2 for the binder to compare against.
                KeyTypeHome.POS_VIDEO_STREAM_S2 = KeyTypeHome.POS_LATEST_NEWS
                val item = Data()
                item.videoStreamS2 = homeModel.videoStream!!.s2!!.get(0)
                dataList.add(KeyTypeHome.POS_VIDEO_STREAM_S2, item)
            }

            // Banner shown near the podcast box
            val bannerHomeOnPodcast = dataConfig?.mObjectAds?.bannerHomeOnPodcast
            // Second banner, placed at the caring timelinePosition + 3 when the config enables it
            // and caring has that setting. Example: a timelinePosition of 20 puts it at 23.
            if (bannerHomeOnPodcast != null && bannerHomeOnPodcast.isShowBanner == true && !bannerHomeOnPodcast.dataBanner.isNullOrEmpty()){
                if (homeModel.caring != null &&
                    homeModel.caring?.settings != null &&
                    homeModel.caring?.settings?.timelinePosition != null){
                    dataList.add(homeModel.caring?.settings?.timelinePosition?.plus(3) ?: 0, Data().apply {
                        this.isBannerHome = true
                        this.bannerHome  = dataConfig?.mObjectAds?.bannerHomeOnPodcast
                    })
                }

            }
            // The podcast goes one row after that banner, at timelinePosition + 4 (24 in the
            // example). With no caring timelinePosition it is not added at all.
            if (homeModel.podCast != null) {
                val item = Data()
                item.podCast = homeModel.podCast
                homeModel.caring?.settings?.timelinePosition?.let {
                    dataList.add(
                        it + 4,
                        item
                    )
                }
            }
            if (homeModel.boxThematic != null) {
                try {
                    // The dont-forget box goes seven rows before the caring timelinePosition, or
                    // at -7 when that setting is missing. Example: a timelinePosition of 20 gives
                    // 13. If add throws, the position becomes -1 and the build continues.
                    KeyTypeHome.POS_DONT_FORGET =
                        (homeModel.caring?.settings?.timelinePosition ?: 0) - 7
                    val item = Data()
                    item.isDontForget = true
                    dataList.add(KeyTypeHome.POS_DONT_FORGET, item)
                } catch (ex: Exception) {
                    KeyTypeHome.POS_DONT_FORGET = -1
                    ex.stackTrace
                }
                if ("nld".equals("autopro",true)){
                    KeyTypeHome.POS_CAR_COST = KeyTypeHome.POS_DONT_FORGET + 4
                    val item = Data()
                    item.isCarCost = true
                    dataList.add(KeyTypeHome.POS_CAR_COST, item)

                }
            }
            // Native ad slot three rows after the dont-forget box: index 16 in the example, or
            // index 2 when POS_DONT_FORGET is -1.
            dataList.add(KeyTypeHome.POS_DONT_FORGET +3, Data().apply {
                isShowAdsNative = true
                idAds = 2016085
            })
            //Video Embed
            if (homeModel.boxVideoEmbed != null && homeModel.boxVideoEmbed!!.isNotEmpty()) {
                // The embed-video row goes four rows after POS_CARING. The row only marks the
                // place; the binder reads the video from homeModel.boxVideoEmbed.
                KeyTypeHome.POS_EMBED_VIDEO = KeyTypeHome.POS_CARING + 4
                val item = Data()
                homeModel.boxVideoEmbed?.firstOrNull()?.let {
                    item.isEmbedVideo = true
                    dataList.add(KeyTypeHome.POS_EMBED_VIDEO, item)
                }
            }
            if (homeModel.videoStream != null) {
                try {
                    if (homeModel.videoStream!!.s2 != null && homeModel.videoStream!!.s2!!.size > 1) {
                        // A second s2 video, if present, takes POS_CARING itself, so any row
                        // already at that index moves down by one.
                        KeyTypeHome.POS_VIDEO_STREAM_S3 = KeyTypeHome.POS_CARING
                        val item = Data()
                        item.videoStreamS3 = homeModel.videoStream!!.s2!![1]
                        dataList.add(KeyTypeHome.POS_VIDEO_STREAM_S3, item)
                    }
                } catch (ex: Exception) {
                    ex.stackTrace
                }
            }
            if (homeModel.lastestNews != null) {
                homeModel.dontForget?.settings?.timelinePosition?.let {
                    // Latest news goes twelve rows before the dont-forget timelinePosition.
                    // Without that setting the current POS_LATEST_NEWS is used. Example: a
                    // timelinePosition of 30 gives 18.
                    KeyTypeHome.POS_LATEST_NEWS = it -12
                }
                val item = Data()
                item.lastestNews = homeModel.lastestNews
                dataList.add(KeyTypeHome.POS_LATEST_NEWS, item)
            }
            if (homeModel.videoStream != null) {
                try {
                    if (homeModel.videoStream!!.s3 != null && homeModel.videoStream!!.s3!!.size > 0) {
                        // The first s3 video takes POS_DONT_FORGET. POS_DONT_FORGET is then raised
                        // by one, following the dont-forget row as the insert pushes it down.
                        KeyTypeHome.POS_VIDEO_STREAM_S4 = KeyTypeHome.POS_DONT_FORGET
                        val item = Data()
                        item.videoStreamS4 = homeModel.videoStream!!.s3!!.get(0)
                        dataList.add(KeyTypeHome.POS_VIDEO_STREAM_S4, item)
                        KeyTypeHome.POS_DONT_FORGET++
                    }
                } catch (ex: Exception) {
                    ex.stackTrace
                }
            }
            if (homeModel.videoStream != null) {
                try {
                    if (homeModel.videoStream!!.s3 != null && homeModel.videoStream!!.s3!!.size > 1) {

                        // The second s3 video goes midway between POS_DONT_FORGET and the current
                        // end of the list, using integer division. Example: POS_DONT_FORGET 14 and
                        // 40 rows give (14 + 40) / 2 = 27.
                        KeyTypeHome.POS_VIDEO_STREAM_S5 =
                            (KeyTypeHome.POS_DONT_FORGET + dataList.size) / 2
                        val item = Data()
                        item.videoStreamS5 = homeModel.videoStream!!.s3!!.get(1)
                        dataList.add(KeyTypeHome.POS_VIDEO_STREAM_S5, item)
                    }
                } catch (ex: Exception) {
                    ex.stackTrace
                }
            }

            // Zone news is appended after all the positioned inserts above, so none of those
            // inserts shift the zone rows.
            homeModel.newsByZone?.let { setDataNewZone(it) }

            // The check at the top guarantees dontForget is non-null here, so every build that
            // gets this far appends this plus-video row as the last row.
            if (homeModel.dontForget != null ){
                val item = Data()
                item.apply {
                    this.isPlusVideo = true
                    this.idAds = Integer.parseInt("2020295")
                }
                dataList.add(dataList.size, item)
            }
            notifyDataSetChanged()
        } catch (ex: Exception) {
            LogUtils.e("--------Exception--------" + ex.message)
            notifyDataSetChanged()
        }
    }

    /**
     * The result depends only on position: for a non-empty list, it is true when the row is
     * neither a zone-video placeholder nor a style-2 header.
     */
    private fun checkItemNewZone(position: Int): Boolean {
        for (i in 0 until dataList.size) {
            if (!checkVideoView(position) && !isHeaderStyle2(position)) {
                return true
            }
        }
        return false
    }

    /**
     * For each pinned story, drops the first timeline item with the same newsId from the model's
     * own list.
     */
    private fun checkListDataTimeLine() {
        homeModel.homeNewsPosition?.data?.forEach{dataHome ->
            homeModel.timeLine?.data?.remove(homeModel.timeLine?.data?.firstOrNull{ it.newsId == dataHome.newsId })
        }
    }

    /**
     * A non-empty videoZoneType marks the placeholder rows that setDataNewZone adds for zone
     * videos.
     */
    private fun checkVideoView(position: Int): Boolean {
        return dataList[position].videoZoneType.isNotEmpty()
    }

    /**
     * Set on the first item of a zone with display style 2 or 3, and on the first box-media item.
     * getItemViewType shows these rows as zone headers (18).
     */
    private fun isHeaderStyle2(position: Int): Boolean {
        return dataList[position].isStyle2
    }

    /**
     * Set by setDataNewZone on the last item of each zone.
     */
    private fun isItemEnd(position: Int): Boolean {
        return dataList[position].isEnd
    }

    private fun isStyle3(position: Int): Boolean {
        return dataList[position].isStyle3
    }

    /**
     * For each ads response whose zone_id is 2020293, inserts a header ad at index 1. This moves
     * the pinned header story to index 2, and POS_HEADER and most other positions are raised by
     * one to follow their rows. The POS_HEADER == 1 test makes a second call add nothing until
     * setDefaultPosition resets it. The test sits outside the loop, so two matching responses in
     * one call both insert.
     */
    private fun setAdsHeader() {
        if (KeyTypeHome.POS_HEADER== 1) {
            adsData?.forEach {
                if ("${it.zone_id}"== "2020293"){
                        dataList.add(1, Data().apply {
                            idAds = Integer.parseInt("2020293")
                            notifyDataSetChanged()
                        })
                    KeyTypeHome.POS_HEADER ++
                    KeyTypeHome.POS_CATEGORY ++
                    KeyTypeHome.POS_VIDEO_STREAM_S1 ++
                    KeyTypeHome.POS_LATEST_NEWS ++
                    KeyTypeHome.POS_VIDEO_STREAM_S2 ++
                    KeyTypeHome.POS_VIDEO_STREAM_S3 ++
                    KeyTypeHome.POS_VIDEO_STREAM_S4 ++
                    KeyTypeHome.POS_VIDEO_STREAM_S5 ++
                    KeyTypeHome.POS_CARING ++
                    KeyTypeHome.POS_DONT_FORGET ++
                    KeyTypeHome.POS_PLUS ++
                    KeyTypeHome.POS_PLUS_VIDEO ++
                    KeyTypeHome.POS_EMBED_VIDEO ++
                    KeyTypeHome.POS_PODCAST_NLD ++
                }

            }

        }

    }

    /**
     * Appends the multimedia box items as zone rows named MEDIA, with the first flagged isStyle2
     * so it shows as the zone header. Nothing is added for a null or empty list. The flags are set
     * on the model's own objects, so they stay set across rebuilds.
     */
    private fun setDataMedia(data: BoxMultimedia?) {
        val listMedia = data?.data
        if (listMedia.isNullOrEmpty()) return

        for (i in listMedia.indices) {
            if (i == 0) {
                listMedia[i].apply {
                    isNewZone = true
                    name = "MEDIA"
                    isStyle2 = true
                    isBoxMedia = true
                }
            }else {
                listMedia[i].apply {
                    name = "MEDIA"
                    isNewZone = true
                    isBoxMedia = true
                }
            }
            dataList.add(listMedia[i])
        }
    }

    /**
     * Flattens the zones into listDataNewZone, marking each item's role for getItemViewType. It
     * then inserts placeholder rows for the tv-show and sport videos and appends everything to
     * dataList. An exception drops all zone rows, because dataList is only extended at the very
     * end.
     */
    private fun setDataNewZone(listZone: List<NewsByZone>) {
        try {
            var isFirstVideoTvShow = false
            var isFirstVideoSport = false
            // Insert positions of the video items, counted until their zone is found
            var positionTvShow  = 0
            var positionSport  = 0
            // Cleared together with both videos, so a rebuild keeps no rows or videos from the
            // previous model.
            listDataNewZone.clear()
            videoTvShow = null
            videoSport = null
            for (i in listZone.indices) {
                // Each count stops growing once its video zone is found. Example: zones of 5 and 4
                // items with tv-show second gives positionTvShow 9. If no zone is found, the count
                // is the total of all zone rows.
                val zoneRows = if (CommonUtils.isZoneHorizontal(listZone[i].zone?.id?.toInt())) minOf(listZone[i].data.size, 1) + 1 else listZone[i].data.size
                // zoneRows is the number of rows a zone adds. A horizontal zone gives its first
                // item plus one horizontal row: 1 + 1 = 2 when it has items, 0 + 1 = 1 when it is
                // empty. Any other zone gives one row per item.
                if (!isFirstVideoTvShow) positionTvShow += zoneRows
                if (!isFirstVideoSport) positionSport += zoneRows

                val idNewZone = listZone[i].zone?.id?.toInt()
                // A zone's rows are counted before its own shortUrl is checked, so the video
                // placeholder lands after that zone's rows.
                when (listZone[i].zone?.shortUrl) {
                    "tv-show" -> {
                        if (listZone[i].video != null){
                            videoTvShow = listZone[i].video
                            isFirstVideoTvShow = true
                        }
                    }
                    "sport"-> {
                        if (listZone[i].video != null){
                            videoSport = listZone[i].video
                            // The sport count gets one extra, which allows for the tv-show
                            // placeholder inserted first whenever that placeholder lands at or
                            // before this point. Example: zones of 3 and 6 items with sport second
                            // give 9 + 1 = 10.
                            positionSport ++
                            isFirstVideoSport = true
                        }
                    }
                }
                // Collects the second and later items of a horizontal zone into one row. The row
                // is added after the zone's first item even when it stays empty.
                val itemTemporage = Data()
                itemTemporage.isHorizontalHomeNld = true

                for (j in listZone[i].data.indices) {
                    listZone[i].data[j].isNewZone = true
                    listZone[i].data[j].zoneId = listZone[i].zone?.id?.toInt()
                    // The first item of the first zone is flagged for an ad. The binder sets that
                    // ad only if the row is bound as a zone header.
                    if (i == 0 && j == 0) {

                        listZone[i].data[j].isAdsNewZone = true
                        listZone[i].data[j].isNewZone = true
                        listZone[i].data[j].isFirstItemNewZone = true
                    }
                    // Display styles 2 and 3 both turn the first item into a header that carries
                    // the zone name.
                    if (j == 0 && listZone[i].settings?.displayStyle == 2) {
                        listZone[i].data[j].isStyle2 = true
                        listZone[i].data[j].isNewZone = true
                        listZone[i].data[j].name = listZone[i].zone?.name
                    }
                    if (j == 0 && listZone[i].settings?.displayStyle == 3) {
                        listZone[i].data[j].isStyle2 = true
                        listZone[i].data[j].isNewZone = true
                        listZone[i].data[j].name = listZone[i].zone?.name
                    }
                    // The last item of each zone is flagged isEnd, which the binder passes to
                    // NewZoneItemHolder.
                    if (j == listZone[i].data.size - 1) {
                        listZone[i].data[j].isNewZone = true
                        listZone[i].data[j].isEnd = true
                    }
                    // Style 3 hides the title on every item of the zone.
                    if (listZone[i].settings?.displayStyle == 3) {
                        for (p in listZone[i].data.indices) {
                            listZone[i].data[p].isShowTitleNews = false
                            listZone[i].data[j].isNewZone = true
                        }
                    }

                    // In a horizontal zone, every item except the first goes into the horizontal
                    // row; the first stays a row of its own.
                    if (CommonUtils.isZoneHorizontal(idNewZone) && j != 0){
                        listZone[i].data[j].isNewZone = true
                        itemTemporage.listHorizontalHomeNld.add(listZone[i].data[j])
                    }else {
                        listDataNewZone.add(listZone[i].data[j])

                    }
                }

                if (CommonUtils.isZoneHorizontal(idNewZone)) listDataNewZone.add(itemTemporage)

            }

            // The tv-show placeholder is inserted before the sport one. Neither placeholder holds
            // a video; the binder picks videoTvShow or videoSport by videoZoneType.
            if (videoTvShow != null){
                val item = Data()
                item.isNewZone = true
                item.videoZoneType = "tv-show"
                listDataNewZone.add(positionTvShow, item)
            }

            if (videoSport != null){
                val item = Data()
                item.isNewZone = true
                item.videoZoneType = "sport"
                listDataNewZone.add(positionSport, item)
            }
            dataList.addAll(listDataNewZone)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Default row indices used at the start of each build, where -1 marks a section not placed
     * yet. POS_CARING starts at 10, that is POS_CATEGORY 7 + 3.
     */
    private fun setDefaultPosition() {
        KeyTypeHome.POS_HEADER = 1
        KeyTypeHome.POS_NEWEST = 2
        KeyTypeHome.POS_CATEGORY = 7
        KeyTypeHome.POS_VIDEO_STREAM_S1 = 7
        KeyTypeHome.POS_LATEST_NEWS = -1
        KeyTypeHome.POS_VIDEO_STREAM_S2 = -1
        KeyTypeHome.POS_VIDEO_STREAM_S3 = -1
        KeyTypeHome.POS_VIDEO_STREAM_S4 = -1
        KeyTypeHome.POS_VIDEO_STREAM_S5 = -1
        KeyTypeHome.POS_CARING = KeyTypeHome.POS_CATEGORY + 3
        KeyTypeHome.POS_DONT_FORGET = -1
        KeyTypeHome.POS_PLUS = -1
        KeyTypeHome.POS_PLUS_VIDEO = -1
        KeyTypeHome.POS_EMBED_VIDEO = -1
        KeyTypeHome.POS_PODCAST_NLD = 4
    }

    /**
     * Removes the story with this id from every section of homeModel; model and homeModel are the
     * same object. It then rebuilds the list and inserts the header ad again from the stored
     * adsData. With a null id nothing is removed, but the rebuild still runs.
     */
    fun deletePost(deletePostId: String?) {
        val model = homeModel
        if (deletePostId != null) {
            if (homeModel.homeNewsPosition != null) model.homeNewsPosition?.removeNews(deletePostId)
            if (homeModel.timeLine != null) model.timeLine?.removeNews(deletePostId)
            if (homeModel.newestPost != null) model.newestPost?.removeNews(deletePostId)
            if (homeModel.dontForget != null) model.dontForget?.removeNews(deletePostId)
            if (homeModel.caring != null) model.caring?.removeNews(deletePostId)
            if (model.newsByZone != null && model.newsByZone!!.isNotEmpty()) {
                model.newsByZone?.let {
                    it.forEach{newzone ->
                        newzone.removeNews(deletePostId)
                    }
                }
            }
            if (model.lastestNews != null) model.lastestNews?.removeData(deletePostId)


        }
        addDataList()
        setAdsHeader()
        notifyDataSetChanged()
    }

    /**
     * Index of the header ad row, or -1 when setAdsHeader has not inserted one.
     */
    val adsHeaderPosition: Int get() {
        return dataList.indexOfFirst {
            it.idAds == Integer.parseInt("2020293")
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * Chooses a view type by checks in a fixed order, so a row that matches several flags takes
     * the first branch that fits. Index 0 and POS_HEADER are decided by position alone, whatever
     * the row holds.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 34
            position == KeyTypeHome.POS_HEADER -> 2
            dataList[position].podCast != null -> 38
            dataList[position].isHorizontalHomeNld ->  36

            (dataList[position].newestPost == null) -> {
                if (dataList[position].isBannerHome){
                    37
                }else if(dataList[position].boxGame != null){
                    21
                }  else if (dataList[position].boxInvestors != null) 10
                else if (dataList[position].boxMyCafeBiz != null) 22
                else if (dataList[position].lastestNews != null ) {
                    if ("nld".equals("nld",true)) 35
                    else 10
                } else if (dataList[position].videoStreamS1 != null || dataList[position].videoStreamS2 != null || dataList[position].videoStreamS3 != null
                    || dataList[position].videoStreamS4 != null || dataList[position].videoStreamS5 != null) {
                    5
                } else if (dataList[position].isCaring) {
                    11
                } else if (dataList[position].isDontForget) {
                    12
                } else if (dataList[position].isCarCost){
                    33
                } else if (dataList[position].isPlus) {
                    13
                } else if (dataList[position].isPlusVideo) {
                    14
                } else if (dataList[position].isEmbedVideo) {
                    32
                } else if (dataList[position].title != null && !dataList[position].isNewZone){
                    3
                } else if (dataList[position].isShowAdsNative){
                    16
                } else if ("${dataList[position].idAds}" == "2020293"){
                    17
                } else if (isHeaderStyle2(position)){
                    18
                } else if (checkVideoView(position)){
                    20
                } else if (checkItemNewZone(position)) {
                    19
                } else {
                    15
                }
            }
            else -> {1}
        }

    }
    /**
     * Swaps in a new model and rebuilds the list. Unlike deletePost, it does not insert the header
     * ad again.
     */
    fun refreshHomeModel(homeModel: HomeItem) {
        this.homeModel = homeModel
        addDataList()
    }
    /**
     * Copies the given list and refreshes only the row at POS_CAR_COST.
     */
    fun setListCar(listCar : List<vcc.mobilenewsreader.mutilappnews.model.car.Data>){
        listDataCar.clear()
        listDataCar.addAll(listCar)
        notifyItemChanged(KeyTypeHome.POS_CAR_COST)
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder created. Several holders read from
     * homeModel instead of from the row at position. HomeOtherHolder and HomeVideoHolder choose
     * their data by comparing position with KeyTypeHome values, so those values must match the
     * rows' current indices.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TrendHolder) {
            // Returns without binding when the model has no trend data.
            holder.setData(homeModel.trend?:return)
        }else if (holder is StandardNewsHolder) {

            holder.setData(dataList[position], callback, position, "10001", true, dataList[position].zoneId, true)

        }else if (holder is ZoneHorizontalHomeHolder){
            dataList[position].listHorizontalHomeNld?.let { holder.setData(context, it, callback, position) }
        }else if (holder is BannerHorizontalHomeHolder){
            holder.setData(dataList[position])
        }
        else if (holder is HomeCategoryHolder) {
            holder.setData(homeModel)
            holder.setAds(tagName, requestId, "2016060")
        }else if (holder is HomeBoxGameHolder) {
            holder.setData(context, homeModel.boxGameV2)
        }
        else if (holder is HomeMyCafeBizHolder) {
            holder.setData(homeModel.boxMyCafeBiz?.data, callback)
        }
        else if (holder is HomeNewsNldHolder) {
            // Passes isMore and the list size along with the latest-news data. Nothing is bound
            // when that data is null.
            homeModel.lastestNews?.data?.let { holder.setData(it, callback, isMore, it.size) }
        }
        else if (holder is HomeLastestHolder) {
            if ("nld".lowercase() == "autopro"){
                if (homeModel.caring?.data != null && homeModel.caring?.data!!.size >9){
                    holder.setData(homeModel.caring?.data?.subList(0,8),callback)
                } else {
                    holder.setData(homeModel.caring?.data, callback)
                }
            } else if ("nld".lowercase() == "cafef") {
                homeModel.boxInvestors?.let { holder.setData(it.data, callback) }
            } else {
                holder.setData(homeModel.lastestNews?.data, callback)
            }
            holder.setAds(tagName,requestId, "2016061")
        }
        else if (holder is HomePlusVideoHolder) {
            // Shows the first boxVideo item, or hides the video when the list is null or empty.
            // The ad is set in both cases.
            if (homeModel.boxVideo != null && homeModel.boxVideo?.isNotEmpty() == true) {
                holder.setData(homeModel.boxVideo?.get(0), position)
            } else {
                holder.hideVideo()
            }
            holder.setAds(tagName, requestId, "2020295"
            )
        }
        else if (holder is HomeEmbedVideoHolder) {
            // Binds the first embed video, or hides the view when there is none.
            homeModel.boxVideoEmbed?.firstOrNull()?.let {
                holder.setData(it, position)
            } ?: holder.hideVideo()
        }

        else if (holder is HomeCarCostHolder) {
            holder.setData(listDataCar)
        }
        else if (holder is HomeOtherHolder) {
            // Types 11 and 12 share this holder, so the row's role is told apart by position:
            // POS_CARING + 3 shows the caring box, POS_DONT_FORGET the paid-news box. At any other
            // position this holder gets no new data.
            if (position == KeyTypeHome.POS_CARING + 3) {
                val caring = homeModel.caring?.data

                if ("nld".lowercase() == "autopro"){
                    homeModel.boxReview?.let { holder.setData(
                        it.data,
                        context.getString(R.string.caring),
                        1,
                        null
                    ) }
                }else {
                    holder.setData(caring, context.getString(R.string.caring), 1, null)

                }
                holder.setAds(tagName,requestId, "2016062")
            }else if (position == KeyTypeHome.POS_DONT_FORGET) {
                // Paid news is shown only when its data is missing or non-empty and the freshly
                // parsed config enables it. An empty list, a disabled flag or a null config hides
                // the holder instead.
                if (homeModel.paidNews?.data == null || homeModel.paidNews?.data?.isNotEmpty() == true){
                    ConfigResponse.getResponseFromJson(context)?.let {
                        if (it.mObjectAds?.registerVip?.isShowPaidNews == true) {
                            holder.setData(homeModel.paidNews?.data, context.getString(R.string.paid_news), 2, homeModel.paidNews?.infoZone)
                            holder.setAds(tagName, requestId, "2020294")
                        } else {
                            holder.hideIfNotData()
                        }
                    } ?: holder.hideIfNotData()
                } else {
                    holder.hideIfNotData()
                }
            }
        }
        else if (holder is HomeVideoHolder) {
            // The stored s1 to s5 positions decide which video field the row shows. When position
            // matches none of them, nothing is rebound.
            when (position) {
                KeyTypeHome.POS_VIDEO_STREAM_S1 -> holder.setData(
                    dataList[position].videoStreamS1,
                    position
                )
                KeyTypeHome.POS_VIDEO_STREAM_S2 -> holder.setData(
                    dataList[position].videoStreamS2,
                    position
                )
                KeyTypeHome.POS_VIDEO_STREAM_S3 -> holder.setData(
                    dataList[position].videoStreamS3,
                    position
                )
                KeyTypeHome.POS_VIDEO_STREAM_S4 -> holder.setData(
                    dataList[position].videoStreamS4,
                    position
                )
                KeyTypeHome.POS_VIDEO_STREAM_S5 -> holder.setData(
                    dataList[position].videoStreamS5,
                    position
                )
            }
        }
        else if (holder is NewZoneHeaderHolder) {
            // The row is read at holder.layoutPosition, while position is passed along. The ad is
            // set only on the row flagged isAdsNewZone.
            holder.setData(dataList[holder.layoutPosition], position)
            if (dataList[holder.layoutPosition].isAdsNewZone) {
                holder.setAds(tagName,requestId, "2016064")
            }
        }
        else if (holder is NewZoneItemHolder) {
            holder.setData(dataList[position], isStyle3(position), isItemEnd(position), position, callback)
        }
        else if (holder is NewZoneVideoHolder) {
            // Sport placeholders get videoSport; every other placeholder gets videoTvShow.
            holder.setData(if (dataList[position].videoZoneType == "sport") videoSport else videoTvShow, position)
        }
        else if (holder is HomeNewsPodcastHolder){
            // Binds only when both the podcast and its data are present.
            homeModel.podCast?.let { podCast ->
                    podCast.data?.let {
                        holder.setData(it, homeModel.podCast, callback)
                    }

            }
        }
    }

    /**
     * Maps each view type from getItemViewType to a binding and a holder. Types 16 and 17 share
     * AdsSdkHolder, 11 and 12 share HomeOtherHolder, and 2 and 3 both create a StandardNewsHolder,
     * the header one with an extra 2. Any type without a case, such as 1, 13 or 15, gets
     * BlankHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            2 -> {
                val standardNewsHolder = ItemNewsHeaderBinding.inflate(inflater, parent, false)
                StandardNewsHolder(standardNewsHolder, context, 2)
            }
            3 -> {
                val standardNewsHolder = ItemNewsBinding.inflate(inflater, parent, false)
                StandardNewsHolder(standardNewsHolder, context)
            }
            4 -> {
                val categoryView = LayoutCategoryBinding.inflate(inflater, parent, false)
                HomeCategoryHolder(categoryView, context, callback)
            }
            5 -> {
                val itemVideoHomeBinding = ItemVideoStreamSBinding.inflate(inflater, parent, false)
                HomeVideoHolder(itemVideoHomeBinding, context, playerController, callback, navigationManager)
            }
            14 -> {
                val itemVideoHomeBinding = ItemNewsZoneVideoBinding.inflate(inflater, parent, false)
                HomePlusVideoHolder(itemVideoHomeBinding, context, callback, playerController, navigationManager)
            }
            32 -> {
                val itemVideoHomeBinding = ItemNewsZoneVideo2Binding.inflate(inflater, parent, false)
                HomeEmbedVideoHolder(itemVideoHomeBinding, context, callback, playerController, navigationManager)
            }
            10 -> {
                val itemNewsLastestBinding = LayoutNewsLastestBinding.inflate(inflater, parent, false)
                HomeLastestHolder(itemNewsLastestBinding, context, callback)
            }
            33 -> {
                val carCostBinding = ViewSearchCarCostBinding.inflate(inflater, parent, false)
                HomeCarCostHolder(carCostBinding, context, callback)
            }
            11, 12 -> {
                val itemNewsViewpagerBinding =
                    LayoutNewsViewpagerBinding.inflate(inflater, parent, false)
                HomeOtherHolder(itemNewsViewpagerBinding, context, callback)
            }
            22 -> {
                val itemMyCafeBizBinding =
                    ItemMyCafeBizBinding.inflate(inflater, parent, false)
                HomeMyCafeBizHolder(itemMyCafeBizBinding, context)
            }
            35 -> {
                val nldBinding =
                    ItemNewsNldBinding.inflate(inflater, parent, false)
                HomeNewsNldHolder(nldBinding, context, callback)
            }
            36 ->
            {
                val zoneHorizontalHomeBinding =
                    ItemZoneHorizontalHomeBinding.inflate(LayoutInflater.from(context), parent, false)
                ZoneHorizontalHomeHolder(zoneHorizontalHomeBinding, false)
            }
            38 ->
            {
                val layoutNewsPodCastBinding = LayoutHomePodcastHolderBinding.inflate(LayoutInflater.from(context), parent, false)
                HomeNewsPodcastHolder(layoutNewsPodCastBinding, context)
            }
            37 ->
            {
                val layoutBannerHomeNldBinding =
                    LayoutBannerNldBinding.inflate(inflater, parent, false)
                BannerHorizontalHomeHolder(layoutBannerHomeNldBinding, context, callback)
            }
            21 -> {
                val boxGameBinding =
                    ItemBoxgameHomeBinding.inflate(inflater, parent, false)
                HomeBoxGameHolder(context, boxGameBinding, callback)
            }
            34 -> {
                val trendingNewsBinding =
                    ItemTrendLayoutBinding.inflate(inflater, parent, false)
                TrendHolder(
                    context,
                    trendingNewsBinding,
                    callback
                )
            }
            16, 17 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_ads_sdk, parent, false)
                // onBindViewHolder passes no data to this holder.
                AdsSdkHolder(view)
            }
            18 -> {
                val newZoneHeaderBinding = ItemNewsZoneHeaderBinding.inflate(inflater, parent, false)
                NewZoneHeaderHolder(newZoneHeaderBinding, context, callback)
            }
            19 ->
            {
                val newZoneItemBinding = ItemNewsZoneBinding.inflate(inflater, parent, false)
                NewZoneItemHolder(newZoneItemBinding, context)
            }
            20 -> {
                val itemVideoHomeBinding =
                    VideoBasicBinding.inflate(inflater, parent, false)
                NewZoneVideoHolder(itemVideoHomeBinding, context, callback, playerController, navigationManager)
            }
            else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_blank, parent, false)
                BlankHolder(view)
            }

        }
    }

    /**
     * Passed to HomeNewsNldHolder on each bind, so a change has no effect until that row is
     * rebound.
     */
    var isMore = false

    /**
     * Copies total view counts, matched by exact newsId, into the caring items, and in the cafebiz
     * branch into the dont-forget items too. It then refreshes only the rows holding those boxes.
     * Items with no match keep their count, and a match with a null total gets 0. Nothing happens
     * when the box row is absent.
     */
    fun updateTotalViews(views: ArrayList<DataTotalViews>) {
        when("nld".lowercase()){
            "kenh14","afamily","gamek","genk","cafef" -> {
                val positionView = dataList.indexOfFirst { it.isCaring }
                if (positionView != -1){
                    homeModel.caring?.apply {
                        for (dataCaring in this.data ?: return@apply) {
                            val capingTotalViews =
                                views.find { it.newsId.equals(dataCaring.newsId, false) }
                                    ?: continue
                            dataCaring.socicalCount = capingTotalViews.totalView ?: 0L
                        }
                    }
                    notifyItemChanged(positionView)
                }

            }
            "cafebiz" ->{
                val positionView = dataList.indexOfFirst { it.isCaring }
                if (positionView != -1){
                    homeModel.caring?.apply {
                        for (dataCaring in this.data ?: return@apply) {
                            val capingTotalViews =
                                views.find { it.newsId.equals(dataCaring.newsId, false) }
                                    ?: continue
                            dataCaring.socicalCount = capingTotalViews.totalView ?: 0L
                        }
                    }
                    notifyItemChanged(positionView)
                }

                val positionView2 = dataList.indexOfFirst { it.isDontForget }
                if (positionView2 != -1){
                    homeModel.dontForget?.apply {
                        for (dataDontForget in this.data ?: return@apply) {
                            val dontforgetTotalViews =
                                views.find { it.newsId.equals(dataDontForget.newsId, false) }
                                    ?: continue
                            dataDontForget.socicalCount = dontforgetTotalViews.totalView ?: 0L
                        }
                    }
                    notifyItemChanged(positionView2)
                }
            }
        }

    }

    /**
     * Runs the same steps for each of the five video slots. It finds the first row holding that
     * slot and looks for an analysis entry whose key equals the MD5 of the video's fileNameOrigin.
     * On a match it stores the play count (0 if null) as socialCount and refreshes that one row. A
     * slot with no row or no matching key is skipped.
     */
    fun updateVideoAnalysis(views: ArrayList<VideoAnalysis>) {
        val positionVideoS1 = dataList.indexOfFirst { it.videoStreamS1 != null  }
        if (positionVideoS1 != -1){
            val dataVideoS1 = views.find { it.key == dataList.getOrNull(positionVideoS1)?.videoStreamS1?.fileNameOrigin?.toMD5()  }
            if (dataVideoS1 != null){
                dataList.getOrNull(positionVideoS1)?.videoStreamS1?.socialCount = dataVideoS1.play ?: 0L
                notifyItemChanged(positionVideoS1)

            }
        }


        val positionVideoS2 = dataList.indexOfFirst { it.videoStreamS2 != null  }
        if (positionVideoS2 != -1){
            val dataVideoS2 = views.find { it.key == dataList.getOrNull(positionVideoS2)?.videoStreamS2?.fileNameOrigin?.toMD5()  }
            if (dataVideoS2 != null){
                dataList.getOrNull(positionVideoS2)?.videoStreamS2?.socialCount = dataVideoS2.play ?: 0L
                notifyItemChanged(positionVideoS2)

            }
        }

        val positionVideoS3 = dataList.indexOfFirst { it.videoStreamS3 != null  }
        if (positionVideoS3 != -1){
            val dataVideoS3 = views.find { it.key == dataList.getOrNull(positionVideoS3)?.videoStreamS3?.fileNameOrigin?.toMD5()  }
            if (dataVideoS3 != null){
                dataList.getOrNull(positionVideoS3)?.videoStreamS3?.socialCount = dataVideoS3.play ?: 0L
                notifyItemChanged(positionVideoS3)

            }
        }

        val positionVideoS4 = dataList.indexOfFirst { it.videoStreamS4 != null  }
        if (positionVideoS4 != -1){
            val dataVideoS4 = views.find { it.key == dataList.getOrNull(positionVideoS4)?.videoStreamS4?.fileNameOrigin?.toMD5()  }
            if (dataVideoS4 != null){
                dataList.getOrNull(positionVideoS4)?.videoStreamS4?.socialCount = dataVideoS4.play ?: 0L
                notifyItemChanged(positionVideoS4)

            }
        }

        val positionVideoS5 = dataList.indexOfFirst { it.videoStreamS5 != null  }
        if (positionVideoS5 != -1){
            val dataVideoS5 = views.find { it.key == dataList.getOrNull(positionVideoS5)?.videoStreamS5?.fileNameOrigin?.toMD5()  }
            if (dataVideoS5 != null){
                dataList.getOrNull(positionVideoS5)?.videoStreamS5?.socialCount = dataVideoS5.play ?: 0L
                notifyItemChanged(positionVideoS5)

            }
        }
    }

}
