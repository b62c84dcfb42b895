/*
 * Binds one RecyclerView row for several list layouts: standard and header news rows, e-magazine
 * rows and coupon rows, each chosen by the constructor whose binding type is passed. News rows are
 * filled by the seven-argument setData, e-magazine rows by the three-argument setData, and coupon
 * rows by setDataCoupon. The comment/share bar reports relation toggles through onClickRelation,
 * which calls changeRelation to request, cache and animate the item's related-news strip. Read
 * state comes from a saved preference string and is shown by recoloring the text. Taps on the row
 * or on a related item go back through OnClickItemLatestNew, and relation scrolls and opens are
 * sent to tracking through Module.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.daimajia.easing.Glider
import com.daimajia.easing.Skill

import java.util.Locale

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.RelationAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.ItemEmagazineBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemListCouponBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsHeaderBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsScreenZoneBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemCoupon
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemEmagazine
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.request.DataListSt
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.ui.CustomLayoutCommentShare
import vcc.mobilenewsreader.mutilappnews.ui.VerticalImageSpan
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

/**
 * Every view field below is looked up by id in whatever layout was inflated, so a field is null
 * when that layout lacks the view; every use goes through a safe call for that reason.
 */
class StandardNewsHolder : RecyclerView.ViewHolder, CustomLayoutCommentShare.OnClickViewListener,
        RelationAdapter.OnClickRelationLatestNew {
    /**
     * Created lazily on the first news bind and kept across rebinds. changeRelation returns early
     * while it is still null.
     */
    var relationLatestAdapter: RelationAdapter? = null
    /**
     * Sent as the page id in the OpenNew event when a related item is opened. It stays "-1" until
     * the news setData overwrites it.
     */
    var pageid: String = "-1"
    /**
     * Holds the item that is currently bound. changeRelation compares against it to spot a load
     * that finishes after the holder was rebound to another item.
     */
    private lateinit var dataItemNews: Data
    private var dataItemCoupon: DataListSt? = null

    private var llCmtShareItemLatestNew: CustomLayoutCommentShare? = itemView.findViewById(R.id.ll_cmt_share_item_latest_new)
    private var imgAvatarItemLatestNew: AppCompatImageView? = itemView.findViewById(R.id.img_avatar_item_latest_new)
    private var tvTitleItemLatestNew: AppCompatTextView? = itemView.findViewById(R.id.tv_title_item_latest_new)
    private var tvSapoItemLatestNew: AppCompatTextView? = itemView.findViewById(R.id.tv_sapo_item_latest_new)
    private var tvTimeItemLatestNew: AppCompatTextView? = itemView.findViewById(R.id.tv_time_item_latest_new)
    private var tvLabelType: AppCompatTextView? = itemView.findViewById(R.id.tv_label_type)
    private var tvNothing: AppCompatTextView? = itemView.findViewById(R.id.tv_nothing)
    private var ivLiveGif: AppCompatImageView? = itemView.findViewById(R.id.iv_live_gif)
    private var imgAvatarEmagazine: AppCompatImageView? = itemView.findViewById(R.id.imgAvatarEmagazine)
    private var imgItemCoupon: AppCompatImageView? = itemView.findViewById(R.id.img_item_coupon)
    private var ctlRelationItemLatestNew: ConstraintLayout? = itemView.findViewById(R.id.ctl_relation_item_latest_new)
    private var layoutParentLatestNew: ConstraintLayout? = itemView.findViewById(R.id.layoutParent_LatestNew)
    private var layoutPrEmagazine: ConstraintLayout? = itemView.findViewById(R.id.layoutParent_Emagazine)
    private var layoutPrCoupon: ConstraintLayout? = itemView.findViewById(R.id.layoutParent_Coupon)
    private var txtTitleEmagazine: TextView? = itemView.findViewById(R.id.txtTitleEmagazine)
    private var txtSapoEmagazine: TextView? = itemView.findViewById(R.id.txtSapoEmagazine)
    private var txtTimeEmagazine: TextView? = itemView.findViewById(R.id.txtTimeEmagazine)
    private var rvRelation: RecyclerView? = itemView.findViewById(R.id.rvRelation)
    private var imgTypeNews: ImageView? = itemView.findViewById(R.id.img_typenews)
    private var srcCoupon: AppCompatTextView? = itemView.findViewById(R.id.source_coupon)
    private var titleItemCoupon: AppCompatTextView? = itemView.findViewById(R.id.title_item_coupon)
    private var numberItemCoupon: AppCompatTextView? = itemView.findViewById(R.id.number_item_coupon)
    private var pbRelation: ProgressBar? = itemView.findViewById(R.id.pb_relation)
    private var btnReceiveGift: Button? = itemView.findViewById(R.id.btn_receive_gift)
    private var relItemPaidNewsHeader: ConstraintLayout? = itemView.findViewById(R.id.rel_item_paid_news_header)
    private var relItemPaidNewsStandard: ConstraintLayout? = itemView.findViewById(R.id.rel_item_paid_news_standard)
    private var viewOverlayGift: FrameLayout? = itemView.findViewById(R.id.view_overlay_gift)
    private var context: Context? = null
    private var tagName: String? = null

    /**
     * Position of the current bind. It is passed back with relation requests.
     */
    private var pos = 0
    lateinit var onClickItemLatestNew: OnClickItemLatestNew
    /**
     * Highest first-visible index already reported by the relation scroll listener. Each news bind
     * resets it to 0.
     */
    var positionIndex = 0
    private var zoneId: Int? = 0
    /**
     * Only the header constructor sets this. Values 2 and 3 switch the news bind to the header
     * image path, and the default 0 takes the standard path.
     */
    private var typeView: Int = 0

    /**
     * Standard news row. Registering this holder on the bar lets relation toggles reach
     * onClickRelation.
     */
    constructor(binding: ItemNewsBinding, context: Context?) : super(binding.root) {
        binding.llCmtShareItemLatestNew.setOnClickViewListener(this)
        this.context = context
    }

    /**
     * Fills a news row. It needs a non-null context for label colors, the live icon and read
     * coloring. It also replaces the row click, the bar listener and the scroll listener on every
     * call, so a recycled holder never keeps handlers from an earlier item.
     */
    @SuppressLint("SetTextI18n")
    fun setData(dataItem: Data, onClickItemLatestNew: OnClickItemLatestNew, position: Int, pageId: String,
                showItem: Boolean, zoneId: Int?, sendLog: Boolean) {
        // For a tagged list whose tag is not the news_header string, the comment/share bar is
        // hidden. This method never makes it visible again.
        if (tagName != null && tagName != context?.resources?.getString(R.string.news_header)) {
            llCmtShareItemLatestNew?.visibility = View.GONE
        }
        this.dataItemNews = dataItem
        this.pos = position
        this.pageid = pageId
        positionIndex = 0
        // The type badge is touched only when showItem and sendLog are both true; otherwise it
        // keeps whatever state it had. Type 1002 or 1013 selects the live icon, 1003 the image
        // icon, and any other type hides it.
        if (imgTypeNews != null && showItem && sendLog) {
            imgTypeNews?.visibility = View.VISIBLE
            if ((dataItem.type == 1002 || dataItem.type == 1013)) {
                imgTypeNews?.setImageResource(R.drawable.ic_item_home_live_nld)
            } else if (dataItem.type == 1003) {
                imgTypeNews?.setImageResource(R.drawable.ic_item_home_img_nld)
            } else {
                imgTypeNews?.visibility = View.GONE
            }
        }
        this.onClickItemLatestNew = onClickItemLatestNew

        // Header layouts get a device-computed image height before loading, and the paid header
        // banner is decided only here.
        if (typeView == 3 || typeView == 2) {

            imgAvatarItemLatestNew?.layoutParams?.height = DeviceUtil.getInstance().getHeightHeaderImage(context)
            ImageUtils.loadGlide(context, dataItem.avatar, imgAvatarItemLatestNew)

            // Paid-content zone: the banner shows only to users who are not logged in
            if (zoneId == 1961639) {
                val login = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
                if (zoneId == 1961639 && login) {
                    relItemPaidNewsHeader?.visibility = View.GONE
                } else if (zoneId == 1961639 && !PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
                    relItemPaidNewsHeader?.visibility = View.VISIBLE
                }
            } else {
                relItemPaidNewsHeader?.visibility = View.GONE
            }
        } else {
            // A tag containing "SearchFragment" loads the avatar with loadGlide; every other
            // standard row uses loadGlideConverted.
            if (this.tagName != null && tagName!!.contains("SearchFragment")) {
                ImageUtils.loadGlide(context, dataItem.avatar, imgAvatarItemLatestNew)
            } else {
                ImageUtils.loadGlideConverted(context, dataItem.avatar, imgAvatarItemLatestNew)
            }
        }
        // Same login test as above, applied to the standard paid banner. Any other zone hides that
        // banner.
        if (zoneId == 1961639) {
            val login = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
            if (zoneId == 1961639 && login) {
                relItemPaidNewsStandard?.visibility = View.GONE
            } else if (zoneId == 1961639 && !PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
                relItemPaidNewsStandard?.visibility = View.VISIBLE
            }
        } else {
            relItemPaidNewsStandard?.visibility = View.GONE
        }
        tvTitleItemLatestNew?.text = dataItem.title
        tvSapoItemLatestNew?.text = dataItem.sapo

        // zoneName is only read by the else branch below. A non-empty zone name is upper-cased, so
        // "sports" becomes "SPORTS". Otherwise a source that is non-blank after trimming gives
        // "Theo " plus the source, and anything else gives "".
        val zoneName = if (dataItem.zoneName.isNullOrEmpty()) {
            if (dataItem.source.isNullOrEmpty().not() && dataItem.source?.trim().isNullOrEmpty().not()) {
                "Theo " + dataItem.source
            } else {
                ""
            }
        } else {
            CommonUtils.checkNullString(dataItem.zoneName).uppercase(Locale.ROOT)
        }

        // A null source still produces the text "Theo " with nothing after it.
        llCmtShareItemLatestNew?.setSourceName("Theo ${dataItem.source ?: ""}")
        if ("nld".equals("nld", true)) {
            CommonUtils.handleTextZone(tvTimeItemLatestNew, TimeUtils.convertStringToTime(dataItem.distributionDate).lowercase(Locale.ROOT), context)
        } else {
            CommonUtils.handleTextHome(tvTimeItemLatestNew, zoneName, TimeUtils.convertStringToTime(dataItem.distributionDate).lowercase(Locale.ROOT), context)
        }
        // The row shows the item's own relation list, which changeRelation fills.
        if (relationLatestAdapter == null) relationLatestAdapter = context?.let { RelationAdapter(it) }
        // A null newsRelation leaves whatever list the reused adapter already holds.
        dataItem.newsRelation?.let { relationLatestAdapter?.setListData(it) }
        relationLatestAdapter?.setOnClickRelationLatestNew(this)
        // The scroll listener below casts this manager to LinearLayoutManager, so
        // MyUtil.getLayoutHorirontal must return one, or the first scroll throws.
        rvRelation?.layoutManager = MyUtil.getInstance().getLayoutHorirontal(context)
        // A labelled item gets a colored tag: a label that matches str_update after lower-casing
        // uses color_update, and any other label uses color_live. The title is then prefixed with
        // a placeholder token that addImage swaps for an icon, and the animated live indicator is
        // shown.
        if (dataItem.labelValue.isNullOrEmpty().not()) {
            tvLabelType?.visibility = View.VISIBLE
            if (dataItem.labelValue.toString().lowercase(Locale.ROOT) == context?.getString(R.string.str_update)) {
                tvLabelType?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_update))
            } else {
                tvLabelType?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_live))
            }
            tvLabelType?.text = dataItem.labelValue
            tvTitleItemLatestNew?.text = "[icon_live] ${dataItem.title}"

            tvTitleItemLatestNew?.addImage("[icon_live]", R.drawable.ic_mail_detail, context!!.resources.getDimension(R.dimen.size_27).toInt(), context!!.resources.getDimension(R.dimen.size_25).toInt())
            ivLiveGif?.let {
                Glide.with(context!!).load(R.drawable.ic_live_indicator).into(it)
            }
            ivLiveGif?.visibility = View.VISIBLE

        } else {
            tvLabelType?.visibility = View.GONE
            ivLiveGif?.visibility = View.GONE
        }
        // Tracks forward scrolling only. With positionIndex at 0, a first-visible index moving
        // 0→1→2 reports items 1 and 2. Scrolling back to 1 reports nothing, because 1 is not
        // greater than the stored 2.
        rvRelation?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManger = rvRelation?.layoutManager as LinearLayoutManager
                if (positionIndex < layoutManger.findFirstVisibleItemPosition()) {
                    positionIndex = (rvRelation?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    Module.getInstance(context).scrollRelation(dataItem.newsRelation?.get(positionIndex)?.newsId,
                            "10001",
                            positionIndex,
                            AppConstants.ifads,
                            dataItem.dspId ?: -1,
                            dataItem.algid, PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                            "10001", dataItem.box)

                }
            }
        })
        // The adapter is attached after the data and click listener are set, so the strip never
        // shows an unconfigured adapter.
        rvRelation?.adapter = relationLatestAdapter
        // The arrow and the strip both follow isShowRelation. An item that was left expanded opens
        // expanded again when it is rebound.
        llCmtShareItemLatestNew?.changeArrow(if (dataItem.isShowRelation) View.VISIBLE else View.GONE)
        if (dataItem.isShowRelation) {
            ctlRelationItemLatestNew?.visibility = View.VISIBLE
            rvRelation?.visibility = View.VISIBLE
        } else {
            ctlRelationItemLatestNew?.visibility = View.GONE
            rvRelation?.visibility = View.GONE
        }
        // Must run after dataItemNews is assigned, since markRead reads its newsId.
        markRead()
        layoutParentLatestNew?.setOnClickListener {
            // Paid items are not recolored as read on tap. Other items turn grey right away,
            // before the click handler opens them.
            if (dataItemNews.isPaidNews != true) {
                setRead()
            }
            onClickItemLatestNew.onCLickLatestNew(dataItem, position, true)
        }
        llCmtShareItemLatestNew?.setOnClickViewListener(this)
    }

    /**
     * Header news row. typeView selects the header branches in setData.
     */
    constructor(binding: ItemNewsHeaderBinding, context: Context?, typeView: Int) : super(binding.root) {
        binding.llCmtShareItemLatestNew.setOnClickViewListener(this)
        this.context = context
        this.typeView = typeView
    }

    /**
     * Standard news row with a tag that changes bar visibility and the image loader in setData.
     */
    constructor(binding: ItemNewsBinding, context: Context?, tagName: String?) : super(binding.root) {
        binding.llCmtShareItemLatestNew.setOnClickViewListener(this)
        this.context = context
        this.tagName = tagName
    }

    /**
     * Only recolors the text; persisting the read id is left to other code.
     */
    fun setRead() {
        tvTitleItemLatestNew?.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_mark_read))
        tvSapoItemLatestNew?.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_mark_read))
        tvTimeItemLatestNew?.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_mark_read))
    }

    /**
     * E-magazine bind. The avatar is center-cropped, and the click recolors the row before the
     * nullable listener is called.
     */
    fun setData(dataItem: Data, onClickItemEmagazine: OnClickItemEmagazine?, position: Int) {
        this.dataItemNews = dataItem
        this.pos = position
        imgAvatarEmagazine?.let {
            Glide.with(itemView.context).load(dataItem.avatar).centerCrop().into(
                    it
            )
        }
        txtTitleEmagazine?.text = dataItem.title
        txtSapoEmagazine?.text = dataItem.sapo
        txtTimeEmagazine?.text = TimeUtils.convertStringToTime(dataItem.distributionDate).lowercase(Locale.ROOT)
        markReadEmagazine()
        layoutPrEmagazine?.setOnClickListener {
            setReadEmagazine()
            onClickItemEmagazine?.onClickItemEmagazine(dataItem, position)
        }
    }

    /**
     * The e-magazine, coupon and screen-zone constructors register no bar listener, so
     * onClickRelation is never called for these rows.
     */
    constructor(binding: ItemEmagazineBinding, context: Context?) : super(binding.root) {
        this.context = context
    }

    constructor(binding: ItemListCouponBinding, context: Context?) : super(binding.root) {
        this.context = context
    }

    constructor(binding: ItemNewsScreenZoneBinding, context: Context?) : super(binding.root) {
        this.context = context
    }

    private fun setReadEmagazine() {
        txtTitleEmagazine?.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_mark_read))
        txtSapoEmagazine?.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_mark_read))
        txtTimeEmagazine?.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_mark_read))
    }

    /**
     * A read post is found by a plain substring search of the saved SAVE_READ_POST string. Unlike
     * markRead there is no empty-id check, so a null newsId is searched as the text "null".
     */
    private fun markReadEmagazine() {
        val list = PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.SAVE_READ_POST, "")
        if (list.contains(dataItemNews.newsId.toString())) {
            setReadEmagazine()
        } else {
            txtTitleEmagazine?.setTextColor(ContextCompat.getColor(context!!, R.color.notify_text_time))
            txtSapoEmagazine?.setTextColor(ContextCompat.getColor(context!!, R.color.notify_text_time))
            txtTimeEmagazine?.setTextColor(ContextCompat.getColor(context!!, R.color.notify_text_time))
        }
    }

    /**
     * Replaces the first occurrence of atText with a vertically aligned image of the given size.
     * The only caller puts the token at index 0 right before calling, so it is always found there.
     * mutate keeps state changes on this drawable from spreading to other users of the same
     * resource. A missing drawable leaves the text untouched.
     */
    private fun TextView.addImage(atText: String, @DrawableRes imgSrc: Int, imgWidth: Int, imgHeight: Int) {
        val ssb = SpannableStringBuilder(this.text)
        val drawable = ContextCompat.getDrawable(context, imgSrc) ?: return
        drawable.mutate()
        drawable.setBounds(0, 0, imgWidth, imgHeight)
        ssb.setSpan(VerticalImageSpan(drawable), this.text.indexOf(atText), atText.length + this.text.indexOf(atText), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Runs when the bar toggles relations. It stores the choice on the item so a rebind restores
     * it. On the first show it displays a progress bar and asks the click listener to load the
     * items. Later shows reuse the cached list and replay the slide-in.
     */
    private fun changeRelation(isShow: Boolean) {
        if (relationLatestAdapter == null) {
            return
        }
        dataItemNews.isShowRelation = isShow
        if (isShow) {
            if (!dataItemNews.isLoadedRelation) {
                ctlRelationItemLatestNew?.visibility = View.VISIBLE
                pbRelation?.visibility = View.VISIBLE
                rvRelation?.visibility = View.GONE
                tvNothing?.visibility = View.GONE
                // Captured so the callback can tell whether the holder still shows the item that
                // made the request.
                val requested = dataItemNews
                onClickItemLatestNew.onClickRelationTagOnItem(dataItemNews, pos, object : OnLoadRelationNews {
                    override fun onLoadFinish(datas: List<NewsRelation>) {
                        // If the holder was rebound while the request was pending, the results are
                        // kept only on the original item and no views are changed, except that the
                        // progress bar is hidden. isLoadedRelation is set only when that list ends
                        // up non-empty.
                        if (requested !== dataItemNews) {
                            requested.newsRelation?.addAll(datas)
                            if (requested.newsRelation?.size != 0) requested.isLoadedRelation = true
                            hideProgressBar()
                            return
                        }
                        dataItemNews.newsRelation?.addAll(datas)
                        // An empty result shows the "nothing" text and leaves isLoadedRelation
                        // false, so the next show sends a new request.
                        if (dataItemNews.newsRelation?.size == 0) {
                            rvRelation?.visibility = View.GONE
                            tvNothing?.visibility = View.VISIBLE
                        } else {
                            dataItemNews.isLoadedRelation = true
                            rvRelation?.visibility = View.VISIBLE
                            tvNothing?.visibility = View.GONE
                            relationLatestAdapter?.notifyDataSetChanged()
                            showAnimation()
                        }
                        hideProgressBar()

                    }
                })
            } else {
                ctlRelationItemLatestNew?.visibility = View.VISIBLE
                rvRelation?.visibility = View.VISIBLE
                showAnimation()
            }
        } else {
            ctlRelationItemLatestNew?.visibility = View.GONE
        }
    }

    /**
     * Expands the related-news strip by triggering the bar's relation click. It acts only while
     * the strip is hidden and the bar is visible, so calling it on an already expanded row does
     * nothing.
     */
    fun autoShowRelation() {
        if (ctlRelationItemLatestNew != null && ctlRelationItemLatestNew?.visibility == View.GONE) {
            if (llCmtShareItemLatestNew != null && llCmtShareItemLatestNew?.visibility == View.VISIBLE) {
                llCmtShareItemLatestNew?.clickRelation()
            }
        }
    }

    fun hideProgressBar() {
        pbRelation?.visibility = View.GONE
    }

    override fun onClickRelation(isShow: Boolean) {
        changeRelation(isShow)
    }

    override fun onClickShare() {}

    /**
     * Opens a related item by building a Data with only the id, type, url, box and algorithm id
     * copied, using position -1. The OpenNew event then links it to the parent item's id and url
     * and to its index in the strip.
     */
    override fun onClickRelationLatestNew(newsRelation: NewsRelation, positionRelation: Int) {
        val data = Data()
        data.newsId = newsRelation.newsId
        data.type = newsRelation.type
        data.url = newsRelation.url
        data.box = newsRelation.box
        data.algid = newsRelation.alg_id
        onClickItemLatestNew.onCLickLatestNew(data, -1, true)
        Module.getInstance(context).track(OpenNew(newsRelation.newsId, "${newsRelation.type}", "", newsRelation.box,
                pageid, -1, newsRelation.alg_id, PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                true, dataItemNews.newsId, dataItemNews.url, positionRelation))
    }

    /**
     * Binds a coupon. Logged-out users see neither the button nor the overlay. Otherwise the saved
     * STORAGE_ID picks the state. For 0 with couponRemain 3, the button is enabled, shows the
     * receive label and has no overlay. For a value equal to this coupon's storageId, the button
     * shows the received label under the overlay. Any other value disables the button.
     */
    fun setDataCoupon(dataItem: DataListSt, onClickItemCoupon: OnClickItemCoupon, position: Int) {
        this.dataItemCoupon = dataItem
        this.pos = position
        imgItemCoupon?.let {
            Glide.with(itemView.context).load(dataItem.storageAvatar).into(
                    it
            )
        }
        srcCoupon?.text = dataItem.storageBranch
        titleItemCoupon?.text = dataItem.storageTitle
        numberItemCoupon?.text = dataItem.couponRemain.toString()
        layoutPrCoupon?.setOnClickListener {
            onClickItemCoupon.onClickItemCoupon(dataItem, position)
        }
        btnReceiveGift?.setOnClickListener {
            onClickItemCoupon.onClickGetCoupon(dataItem, position)
        }
        if (!PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
            btnReceiveGift?.visibility = View.GONE
            viewOverlayGift?.visibility = View.GONE
            return
        }
        val value = PrefsUtil.getInstance(itemView.context).getPref(AppConstants.KeySharePreferences.STORAGE_ID, 0)
        btnReceiveGift?.visibility = View.VISIBLE
        viewOverlayGift?.visibility = View.VISIBLE
        if (value != null) {
            // A stored 0 with couponRemain 0 or null falls through to the next test, which matches
            // only when this coupon's storageId is also 0.
            if (value == 0 && dataItem.couponRemain != null && dataItem.couponRemain!! > 0) {
                btnReceiveGift?.isEnabled = true
                btnReceiveGift?.text = "Nhận quà"
                viewOverlayGift?.visibility = View.GONE

            } else if (value == dataItem.storageId) {
                btnReceiveGift?.isEnabled = true
                btnReceiveGift?.text = "Đã nhận"
                viewOverlayGift?.visibility = View.VISIBLE

            } else {
                btnReceiveGift?.isEnabled = false
                btnReceiveGift?.text = "Nhận quà"
                viewOverlayGift?.visibility = View.GONE

            }
        } else {
            // This branch leaves the button text unchanged from the layout or from an earlier
            // bind.
            btnReceiveGift?.isEnabled = true
            viewOverlayGift?.visibility = View.GONE
        }
    }

    /**
     * Rows whose newsId is null or empty skip both branches and keep the text colors from the
     * previous bind of this holder.
     */
    private fun markRead() {
        if (dataItemNews.newsId?.isNotEmpty() == true) {
            val list = PrefsUtil.getInstance(context)
                    .getPref(AppConstants.KeySharePreferences.SAVE_READ_POST, "")
            if (list.contains(dataItemNews.newsId.toString())) {
                setRead()
            } else {
                tvTitleItemLatestNew?.setTextColor(ContextCompat.getColor(context!!, R.color.notify_text_time))
                tvSapoItemLatestNew?.setTextColor(ContextCompat.getColor(context!!, R.color.notify_text_time))
                tvTimeItemLatestNew?.setTextColor(ContextCompat.getColor(context!!, R.color.notify_text_time))
            }
        }
    }

    /**
     * Slides the strip down from 100 px above its resting place to 0 over 1000 ms, using the
     * ExpoEaseOut curve that Glider applies to the animator.
     */
    fun showAnimation() {
        if (rvRelation == null) return
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                Glider.glide(Skill.ExpoEaseOut, 1000f,
                        ObjectAnimator.ofFloat(rvRelation, "translationY", -100f, 0f))
        )
        animatorSet.duration = 1000
        animatorSet.start()
    }
}
