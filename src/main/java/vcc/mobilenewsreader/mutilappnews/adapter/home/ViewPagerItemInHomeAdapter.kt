/*
 * Feeds a ViewPager with one page per Data item. Each page is inflated from item_other and bound
 * by a ViewHolder that shows the title, the avatar and a social-count badge. The pager calls
 * instantiateItem for a position, which builds the holder, binds the data, adds the view and
 * returns that same view as the page key; destroyItem removes it again. Binding also writes a box
 * label onto the Data, chosen by typeView. It logs one tracking event per item, using the Data's
 * own isFirstLog flag as the shared state. Clicks reach the callback with the bound Data and the
 * page position.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import java.util.Locale
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

/**
 * typeView is compared against the companion constants; any value other than TYPE_VIEW_DONT_FORGET
 * is labelled like TYPE_VIEW_CARING.
 */
class ViewPagerItemInHomeAdapter(private val context: Context, private val listData: List<Data>,
                                 private val mCallback: OnClickRecycleItem, private val typeView: Int) :
        PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return listData.size
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fresh view is inflated for every page, so visibility changes made by an earlier bind
        // never carry over to a newly instantiated page.
        val view = layoutInflater.inflate(R.layout.item_other, container, false)
        val holder = ViewHolder(view, position, mCallback)
        // The container tag is overwritten on each call, so it holds only the holder of the most
        // recently instantiated page.
        container.tag = holder
        holder.setData(context, listData[position], typeView, position)
        container.addView(view)
        // The returned view is the page key that the pager later hands back to isViewFromObject
        // and destroyItem.
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key object is the page view itself, so an identity check is enough.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Position and callback are fixed when the holder is built, and data is filled in later by
     * setData.
     */
    class ViewHolder(view: View, position: Int, mCallback: OnClickRecycleItem?) {
        private val img_item_relation_avatar: ImageView = view.findViewById(R.id.img_item_relation_avatar)

        private val tv_item_relation_title: TextView = view.findViewById(R.id.tv_item_relation_title)

        private val tv_item_relation_count: TextView = view.findViewById(R.id.tv_item_relation_count)

        private var data: Data? = null
        private val rel_item_relation_count: RelativeLayout = view.findViewById(R.id.rel_item_relation_count)
        private val img_icon_relation: ImageView = view.findViewById(R.id.img_icon_relation)

        init {
            // Clicks that arrive before setData has stored a Data are ignored; the position
            // reported is the one captured at construction.
            view.setOnClickListener {
                if (data != null) {
                    mCallback?.onClickItem(data!!, position)
                }
            }
        }

        fun setData(context: Context, data: Data, typeView: Int, position: Int) {
            try {
                // The label is written into the Data object from the adapter's list, so the
                // tracking call below and any later reader of that item see it. For example,
                // typeView 2 gives box_dont_forget, while 1 or any other value gives box_caring.
                when(typeView){
                    TYPE_VIEW_DONT_FORGET-> {
                        data.box = context.resources?.getString(R.string.box_dont_forget)
                    }
                    TYPE_VIEW_CARING-> {
                        data.box = context.resources?.getString(R.string.box_caring)
                    }
                    else->{
                        data.box = context.resources?.getString(R.string.box_caring)
                    }
                }
                this.data = data
                // Each item is reported to tracking only once
                if (!data.isFirstLog) {
                    run {
                        // The flag lives on the Data rather than on the holder. When a page is
                        // destroyed and re-instantiated after swiping back, setData runs again but
                        // skips this call.
                        Module.getInstance(context)
                                .scrollRelation(
                                        data.newsId.toString(),
                                        data.zoneId.toString(),
                                        position,
                                        AppConstants.ifads,
                                        -1,
                                        "-1",
                                        PrefsUtil.getInstance(context)
                                                .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                        "10001",
                                        data.box)
                        // This is set only after scrollRelation returns; if that call throws, the
                        // catch is reached with the flag still false and the next bind tries
                        // again.
                        data.isFirstLog = true
                    }
                }
                tv_item_relation_title.text = data.title
                tv_item_relation_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                ImageUtils.loadGlide(context, data.avatar, img_item_relation_avatar)
                // The badge logic runs when typeView is not TYPE_VIEW_DONT_FORGET, or when the
                // lowercase literal matches none of the three names listed.
                if (typeView != TYPE_VIEW_DONT_FORGET ||
                        !("nld".lowercase(Locale.ROOT) == "cafef" ||
                                "nld".lowercase(Locale.ROOT) == "kenh14" || "nld".lowercase(Locale.ROOT) == "afamily")) {
                    if ("nld".lowercase(Locale.ROOT) == "soha" && typeView == TYPE_VIEW_CARING) {
                    } else {
                        when {
                            // A missing or empty socialType, or a negative count, hides the whole
                            // badge; a count of zero still shows it.
                            data.socialType == null || data.socialType!!.isEmpty() || data.socicalCount < 0 -> {
                                rel_item_relation_count.visibility = View.GONE
                            }
                            else -> {
                                // socialType values other than comment, share and view leave the
                                // badge as it was inflated.
                                when(data.socialType) {
                                    "comment" -> {
                                        img_icon_relation.setBackgroundResource(R.drawable.ic_box_comment)
                                        // The count is converted to text and inserted into the
                                        // l_comment string resource.
                                        tv_item_relation_count.text = context.getString(R.string.l_comment, data.socicalCount.toString())
                                    }
                                    "share" -> {
                                        img_icon_relation.setBackgroundResource(R.drawable.ic_box_fb)
                                        tv_item_relation_count.text = context.getString(R.string.l_share, data.socicalCount.toString())
                                    }
                                    "view" -> {
                                        if (typeView == TYPE_VIEW_DONT_FORGET){
                                            tv_item_relation_count.visibility = View.GONE
                                            img_icon_relation.visibility = View.GONE
                                            rel_item_relation_count.visibility = View.GONE
                                        }else{
                                            tv_item_relation_count.visibility = View.GONE
                                            img_icon_relation.visibility = View.GONE
                                            rel_item_relation_count.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure during binding is only printed; instantiateItem still adds the view,
                // showing whatever was set before the failure.
                e.printStackTrace()
            }
        }
    }

    companion object{
        /**
         * These are the values expected for the constructor's typeView argument.
         */
        const val TYPE_VIEW_DONT_FORGET = 2
        const val TYPE_VIEW_CARING = 1
    }

}
