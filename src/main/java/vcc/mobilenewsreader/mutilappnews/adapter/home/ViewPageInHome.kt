/*
 * Supplies the pages of a ViewPager on the home screen, one per Data item. The layout for each
 * page is chosen by type: 1 uses the "don't forget" layout and any other value uses the "caring"
 * layout. The caller sets both layout ids through the setters before pages are created. Each page
 * builds a new ViewPagerCafeBiz-style holder that fills ratings, time, title, zone, first tag,
 * avatar and view count, logs the first impression on the Data, and sends clicks to
 * OnClickRecycleItem.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.TagsInfo
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

/**
 * type is fixed at construction and decides the page layout, the box label written onto each Data,
 * and the variant of the view-count text.
 */
class ViewPageInHome(
    val type: Int,
    context: Context,
    listData: List<Data>?,
    private val mCallback: OnClickRecycleItem
) : PagerAdapter() {
    /**
     * Both ids start at 0. The matching id must be set before the pager asks for a page, because
     * the layout is inflated from it.
     */
    private var layoutIdCaring = 0
    private var layoutIdDonForget = 0
    val context: Context = context
    val listData: List<Data>? = listData

    /**
     * The setter is renamed on the JVM because the generated name setLayoutCaring would clash with
     * the explicit setLayoutCaring(Int) method below.
     */
    var layoutCaring: Int
        get() {
            return layoutIdCaring
        }
        @JvmName("assignLayoutCaring") set(value) {
            layoutIdCaring = value
        }

    var layoutDonForget: Int
        get() {
            return layoutIdDonForget
        }
        @JvmName("assignLayoutDonForget") set(value) {
            layoutIdDonForget = value
        }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * listData must be non-null once the pager queries the count, because the !! throws on null.
     */
    override fun getCount(): Int {
        return listData!!.size
    }

    /**
     * Inflating with a null parent ignores the layout's root layout params. The view itself is
     * added to the container and returned as the page key, and isViewFromObject and destroyItem
     * rely on that same view instance.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = if (type == 1) {
            LayoutInflater.from(context).inflate(layoutDonForget, null)
        } else {
            LayoutInflater.from(context).inflate(layoutCaring, null)
        }
        val biz = ViewHolderPagerCafeBiz(view)
        val data = listData?.get(position)
        data?.let {
            biz.setData(view, context, data, mCallback, position, type)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    /**
     * A new holder is created for every instantiated page and is not kept or recycled. All lookups
     * run once against the freshly inflated view.
     */
    class ViewHolderPagerCafeBiz(itemView: View) {
        private val tvRating: AppCompatTextView? =
            itemView.findViewById(R.id.tv_rating)
        private val tvMaxPoint: AppCompatTextView? = itemView.findViewById(R.id.tv_max_point)
        private val tvTime: AppCompatTextView? = itemView.findViewById(R.id.tvTime)
        private val tvItemRelationTitle: AppCompatTextView? =
            itemView.findViewById(R.id.tv_item_relation_title)
        private val tvAuthor: AppCompatTextView? = itemView.findViewById(R.id.tv_author)
        private val tvTag: AppCompatTextView? = itemView.findViewById(R.id.tv_tag)
        private val tvItemRelationCount: AppCompatTextView? =
            itemView.findViewById(R.id.tv_item_relation_count)
        private val imgBgReview: AppCompatImageView? = itemView.findViewById(R.id.img_bg_review)
        private val imgItemRelationAvatar: AppCompatImageView? =
            itemView.findViewById(R.id.img_item_relation_avatar)
        private val imgIconRelation: AppCompatImageView? =
            itemView.findViewById(R.id.img_icon_relation)
        private val relItemRelationCount: RelativeLayout? =
            itemView.findViewById(R.id.rel_item_relation_count)

        private val itemView: View = itemView

        // App variant check: the cafebiz variant uses an eye icon for type 1
        private fun getDrawable(type: Int): Int {
            return if ("nld".equals("cafebiz", true)) {
                if (type == 1) R.drawable.ic_eye_gray else R.drawable.ic_box_view
            } else R.drawable.ic_box_view
        }

        /**
         * At 1000 or more views the count is divided by 1000 and rounded by MyUtil.round. The dot
         * is then replaced by a comma and "k" is appended; for instance, a rounded value of 1.5
         * becomes "1,5k" inside R.string.l_view. Below 1000, the raw count goes into that string.
         */
        private fun setViewCount(context: Context, viewCount: Long, type: Int): String {
            return if (viewCount >= 1000) {
                val strViewCount =
                    (MyUtil.round(viewCount.toDouble() / 1000, 1)).toString()
                if ("nld".equals("cafebiz", true)) {
                    if (type == 1) "${strViewCount.replace(".", ",")}k"
                    else context.getString(
                        R.string.l_view,
                        "${strViewCount.replace(".", ",")}k"
                    )
                } else {
                    context.getString(R.string.l_view, "${strViewCount.replace(".", ",")}k")
                }
            } else {
                if ("nld".equals("cafebiz", true)) {
                    "$viewCount"
                } else {
                    "${context.getString(R.string.l_view, "$viewCount")}"
                }
            }
        }

        fun setData(
            view: View,
            context: Context,
            data: Data,
            callBack: OnClickRecycleItem,
            position: Int,
            type: Int
        ) {
            // The box label is written onto the Data before logging, so scrollRelation receives
            // the label that matches this pager's type.
            try {
                data.box = if (type == 1) context?.resources?.getString(R.string.box_dont_forget) else context?.resources?.getString(
                    R.string.box_caring
                )
                // isFirstLog is stored on the Data, so recreating the same page after the pager
                // destroys it does not log it again.
                if (!data.isFirstLog) {
                    Module.getInstance(context)
                        .scrollRelation(
                            data.newsId.toString(),
                            data.zoneId.toString(),
                            position,
                            AppConstants.ifads,
                            -1,
                            "-1",
                            PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                            "10001",
                            data.box
                        );
                    data.isFirstLog = true;
                }
                // The rating, max point and background stay hidden when reviewPoint is null, empty
                // or exactly "0". Any other string, such as "8.5", is shown as it is.
                if (data.reviewPoint.isNullOrEmpty() || data.reviewPoint == "0") {
                    tvRating?.visibility = View.GONE
                    tvMaxPoint?.visibility = View.GONE
                    imgBgReview?.visibility = View.GONE
                } else {
                    tvRating?.visibility = View.VISIBLE
                    tvMaxPoint?.visibility = View.VISIBLE
                    imgBgReview?.visibility = View.VISIBLE
                    val point = data.reviewPoint
                    tvRating?.text = point
                }
                data.distributionDate?.let {
                    tvTime?.text = TimeUtils.convertStringToTime(
                        it
                    )
                }
                data.title?.let { tvItemRelationTitle?.setText(it) }
                if ("nld".equals("cafebiz", true)) {
                    tvItemRelationTitle?.textSize = 14f
                }
                data.zoneName?.let { tvAuthor?.text = it }
                // Only the first tag's name is shown, prefixed with "#". An empty tag list leaves
                // tvTag with its layout default.
                if (data.tags.isNotEmpty()) {
                    val listTag = data.tags as MutableList<TagsInfo>
                    val tag = listTag.firstOrNull()
                    tvTag?.text = "#${tag?.name}"
                }
                ImageUtils.loadGlide(context, data.avatar, imgItemRelationAvatar)

                // The count container first copies the page view's visibility. The socicalCount
                // check below then sets it again in every case.
                if ("nld".equals("autopro", true)) {
                    relItemRelationCount?.visibility = View.GONE
                } else {
                    relItemRelationCount?.visibility = view.visibility
                }
                // The click reports the page position, which matches the index in listData.
                view.setOnClickListener {
                    callBack.onClickItem(data, position)
                }
                try {
                    // A positive count shows the container with the formatted text and an icon.
                    // Zero or a negative count hides the container, the text and the icon.
                    if (data.socicalCount > 0) {
                        relItemRelationCount?.visibility = View.VISIBLE
                        tvItemRelationCount?.text = setViewCount(context, data.socicalCount, type)
                        imgIconRelation?.setBackgroundResource(getDrawable(type))
                    } else {
                        relItemRelationCount?.visibility = View.GONE
                        tvItemRelationCount?.visibility = View.GONE
                        imgIconRelation?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These explicit setters write the same fields as the layoutCaring and layoutDonForget
     * properties. Either way must be used before pages are instantiated.
     */
    fun setLayoutCaring(idLayout: Int) {
        layoutIdCaring = idLayout
    }

    fun setLayoutDonForget(idLayout: Int) {
        layoutIdDonForget = idLayout
    }
}
