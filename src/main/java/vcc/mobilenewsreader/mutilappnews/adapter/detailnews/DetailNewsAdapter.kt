package vcc.mobilenewsreader.mutilappnews.adapter.detailnews

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.child.BottomRelationNewsAdapter
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.BlankHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.FooterHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailBodyHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailGiftPhotoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailReadMoreHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailShareBottomHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailTagHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailWebViewHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemDetailNativeHeaderBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadingBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemRelationInChildDetailBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemShareBottomBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemTagNativeBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemWebViewDetailBinding
import vcc.mobilenewsreader.mutilappnews.databinding.VideoBasicBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants

/**
 * The article screen's rows: one row per ChildNewsDetailNative of dataList, which is the
 * fragment's own list (the fragment adds to it and notifies), so adapter positions and list
 * indexes are the same. The row kind comes from the item's type; body blocks (text, photos,
 * quotes) share DetailBodyHolder, and other rows without a holder of their own stay empty.
 */
class DetailNewsAdapter(
    private val activity: Activity,
    val dataList: MutableList<ChildNewsDetailNative>,
    private val typeUINews: Int,
    private var isMagazine: Boolean,
    private var callback: OnClickDetailNative?,
    tagName: String,
    private val handlerAudio: Handler,
    nativeType: Boolean,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val isSetAudioListener: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_BLANK = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_WEBVIEW = 2
        private const val TYPE_TAG = 3
        private const val TYPE_SHARE_BOTTOM = 4
        private const val TYPE_RELATION = 5
        private const val TYPE_RELATION_LIST = 6
        private const val TYPE_GIF = 7
        private const val TYPE_VIDEO = 8
        private const val TYPE_ADS = 9
        private const val TYPE_FOOTER = 10
        private const val TYPE_BODY = 11
        /** Body block types of setUpListNew and the photo rows built from albums. */
        private val BODY_TYPES = setOf("p", "div", "a", "h1", "h2", "h3", "h4", "h5", "h6", "content", "contentv2",
            "simpleQuote", "photo", "caption_grib_album", "grib_album_1_size_2", "grib_album_1_size_3", "grib_album_1_plus")
        /** Ad zone of the row above the article header. */
        private const val ZONE_ADS_HEADER = 2020293
    }

    /** Ad tag of the screen; rows ask for their ads under it. */
    var tagName: String = tagName
        @JvmName("assignTagName") set

    /** Native articles apply the chosen text size, font and background to their rows. */
    var nativeType: Boolean = nativeType
        @JvmName("assignNativeType") set

    /** Row whose video may play; the fragment moves it as the list settles. */
    var positionFocus = 0

    private var requestIdAds: String? = null
    private var zoneInpage: String? = null
    private var isShowingAdsInPage = false
    private var oneOrTwoAdsLv2 = 0
    private var zoneSponsor = ""

    fun setTagName(tagName: String) {
        this.tagName = tagName
    }

    fun setNativeType(nativeType: Boolean) {
        this.nativeType = nativeType
    }

    fun setMagazine(isMagazine: Boolean) {
        this.isMagazine = isMagazine
    }

    fun setCallbackDetail(callback: OnClickDetailNative?) {
        this.callback = callback
    }

    fun setRequestIdAds(requestIdAds: String?) {
        this.requestIdAds = requestIdAds
    }

    fun setZoneInpage(zoneInpage: String) {
        this.zoneInpage = zoneInpage
    }

    /** The in-page ad has arrived: its row is bound again to take it. */
    fun setShowingAdsInPage() {
        isShowingAdsInPage = true
        val position = dataList.indexOfFirst { it.showInpage }
        if (position >= 0) notifyItemChanged(position)
    }

    /** How many sponsor ads (0, 1 or 2) the related-news list of a child article carries. */
    fun setOneOrTwoAdsLv2(oneOrTwoAdsLv2: Int) {
        this.oneOrTwoAdsLv2 = oneOrTwoAdsLv2
    }

    /** The sponsor zone used when only one sponsor ad came. */
    fun setZoneSponsor(zoneSponsor: String) {
        this.zoneSponsor = zoneSponsor
    }

    /** Puts the header ad row first, once, before the article rows are added. */
    fun setAdsHeader() {
        if (dataList.none { it.type == null && it.idAds == ZONE_ADS_HEADER }) {
            dataList.add(0, ChildNewsDetailNative().apply { idAds = ZONE_ADS_HEADER })
        }
    }

    /** Drops the loading rows that the scroll listener appended at the end. */
    @SuppressLint("NotifyDataSetChanged")
    fun hideFooter() {
        if (dataList.removeAll { it.type == "type_footer" }) notifyDataSetChanged()
    }

    /** Shows the article's comment count (first entry of the list) on the share row. */
    fun updateLikeComment(list: List<DataComment>) {
        val count = list.firstOrNull()?.comment_count ?: return
        val position = dataList.indexOfFirst { it.type == "type_BottomShare" }
        if (position < 0) return
        dataList[position].commentCount = count
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when (item.type) {
            "type_Header" -> TYPE_HEADER
            "type_webview", "type_WebviewUnderBottomShare" -> TYPE_WEBVIEW
            "type_Tag" -> TYPE_TAG
            "type_BottomShare" -> TYPE_SHARE_BOTTOM
            // A child article lists its related news in one row, the others one row per news.
            "Relation_Tag_List" ->
                if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) TYPE_RELATION_LIST else TYPE_RELATION
            "gifPhoto" -> TYPE_GIF
            "videoStream", "videoStreamSquare" -> TYPE_VIDEO
            "type_ads_in_relation" -> TYPE_ADS
            "type_footer" -> TYPE_FOOTER
            null -> if (item.showInpage || item.idAds != 0) TYPE_ADS else TYPE_BLANK
            in BODY_TYPES -> TYPE_BODY
            else -> TYPE_BLANK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            TYPE_HEADER -> DetailHeaderHolder(
                ItemDetailNativeHeaderBinding.inflate(inflater, parent, false).root,
                activity, callback, handlerAudio, lifecycleScope
            )
            TYPE_WEBVIEW -> DetailWebViewHolder(ItemWebViewDetailBinding.inflate(inflater, parent, false), activity, callback)
            TYPE_TAG -> DetailTagHolder(ItemTagNativeBinding.inflate(inflater, parent, false), activity, callback)
            TYPE_SHARE_BOTTOM -> DetailShareBottomHolder(ItemShareBottomBinding.inflate(inflater, parent, false), activity, callback)
            TYPE_RELATION -> DetailReadMoreHolder(ItemNewsBinding.inflate(inflater, parent, false), activity)
            TYPE_RELATION_LIST -> RelationListHolder(ItemRelationInChildDetailBinding.inflate(inflater, parent, false))
            TYPE_GIF -> DetailGiftPhotoHolder(VideoBasicBinding.inflate(inflater, parent, false), activity, callback)
            TYPE_VIDEO -> DetailVideoStreamHolder(VideoBasicBinding.inflate(inflater, parent, false), activity, callback)
            TYPE_ADS -> AdsSdkHolder(inflater.inflate(R.layout.item_ads_sdk, parent, false))
            TYPE_BODY -> DetailBodyHolder(inflater.inflate(R.layout.item_detail_body, parent, false), callback)
            TYPE_FOOTER -> FooterHolder(ItemLoadingBinding.inflate(inflater, parent, false), activity)
            else -> BlankHolder(inflater.inflate(R.layout.item_blank, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (holder) {
            is DetailHeaderHolder -> holder.setData(item, nativeType, callback, isSetAudioListener)
            is DetailWebViewHolder -> holder.setData(item)
            is DetailBodyHolder -> holder.setData(item, nativeType)
            is DetailTagHolder -> holder.setData(item, nativeType)
            is DetailShareBottomHolder -> holder.setData(item)
            is DetailReadMoreHolder -> holder.setData(item, callback, position, nativeType)
            is RelationListHolder -> holder.setData(item)
            is DetailVideoStreamHolder -> holder.setData(item, position)
            is AdsSdkHolder -> {
                // The in-page row waits until its ad has arrived; other ad rows carry their zone.
                if (item.showInpage) {
                    if (isShowingAdsInPage) holder.setAds(tagName, requestIdAds, zoneInpage ?: "")
                } else {
                    holder.setAds(tagName, requestIdAds, item.idAds.toString())
                }
            }
        }
    }

    /**
     * The related news of a child article as one row: a list that may end with sponsor ads.
     */
    inner class RelationListHolder(private val binding: ItemRelationInChildDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: ChildNewsDetailNative) {
            binding.rclRelation.layoutManager = LinearLayoutManager(activity)
            binding.rclRelation.adapter = BottomRelationNewsAdapter(
                nativeType, activity, item.relationList ?: mutableListOf(), callback,
                tagName, requestIdAds, oneOrTwoAdsLv2, zoneSponsor
            )
        }
    }
}
