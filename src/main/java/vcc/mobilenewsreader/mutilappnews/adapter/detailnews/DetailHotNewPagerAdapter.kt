/*
 * Shows a list of Data items as pages in a ViewPager, one page per item, each inflated from
 * item_other. instantiateItem builds a ViewHolder that fills in the title, social counter and
 * avatar, then applies the configured text size when native mode is on. The page view itself is
 * the key object, so isViewFromObject and destroyItem work on that same view. setNative,
 * setTextSize and setType only affect pages created after they are called. Clicks go through
 * OnClickRecycleItem with the item and its page position.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.detailnews

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

/**
 * listData must be non-null before the pager asks for its count or pages, since both reads use !!.
 */
class DetailHotNewPagerAdapter(private val context : Context? = null, val listData : List<Data>? = null, private val mCallback : OnClickRecycleItem? = null) : PagerAdapter() {
    private var type : Int = 0
    private var isNative = false
    private var textSize = 0
    override fun destroyItem(container : ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return listData!!.size
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_other, container, false)
        val holder = ViewHolder(view,position, mCallback)
        // Each new page overwrites the container tag, so the tag holds the holder of the most
        // recently created page, not the visible one.
        container.tag = holder
        val data = listData!![position]
        holder.setData(context,data)
        // This runs after setData, so in native mode the size from changeTextSize replaces the
        // fixed 14sp that setData put on the title.
        if (isNative) {
            if (type == 3 || type == 2) {
                type = 1
            }
            CommonUtils.changeTextSize(textSize, holder.title, 13)
        }
        container.addView(view)

        return view
    }
    fun setNative(aNative: Boolean) {
        isNative = aNative
    }

    fun setTextSize(textSize: Int) {
        this.textSize = textSize
    }
    fun setType(type: Int) {
        this.type = type
    }
    /**
     * The identity check works because instantiateItem returns the inflated view as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view ==  `object`
    }
    class ViewHolder(view : View, position: Int, mCallback: OnClickRecycleItem?) {
        private val clRoot : ConstraintLayout = view.findViewById(R.id.cl_root_relation)
        private val avatar : ImageView = view.findViewById(R.id.img_item_relation_avatar)
        val title : TextView = view.findViewById(R.id.tv_item_relation_title)

        private val relCount : RelativeLayout = view.findViewById(R.id.rel_item_relation_count)
        private val tvCount : TextView = view.findViewById(R.id.tv_item_relation_count)
        private val imgIconRelation : ImageView = view.findViewById(R.id.img_icon_relation)
        /**
         * setData fills this in, and the click listener reads it at click time, so a tap before
         * binding does nothing.
         */
        private var data : Data ?= null
        fun setData(context : Context?, data: Data){
            try {
                this.data=data
                title.text = data.title
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
               if(data.socialType != null){
                   when(data.socialType){
                       "comment" -> {
                           imgIconRelation.setBackgroundResource(R.drawable.ic_box_comment)
                           tvCount.text = context!!.getString(R.string.l_comment, data.socicalCount.toString())
                       }
                       "share" -> {
                           imgIconRelation.setBackgroundResource(R.drawable.ic_box_fb)
                           tvCount.text = context!!.getString(R.string.l_share, data.socicalCount.toString())
                       }
                       "view" -> {
                           imgIconRelation.setBackgroundResource(R.drawable.ic_box_view)
                           // Views are shown in whole thousands, truncated: a count of 12500
                           // becomes "12K", and anything under 1000 shows "0K".
                           tvCount.text = context!!.getString(R.string.l_view, (data.socicalCount / 1000).toInt().toString() + "K")
                       }
                       else -> {}
                   }
               }
                else{
                    relCount.visibility=View.GONE
               }
                LogUtils.d("DetailHotNewPagerAdapter" + " avatar  " + data.avatar)
                ImageUtils.loadGlide(context, data.avatar, avatar)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        init {
            view.setOnClickListener {
                if (mCallback != null) {
                    data?.let { mCallback.onClickItem(it, position) }
                }
            }
        }
    }
}
