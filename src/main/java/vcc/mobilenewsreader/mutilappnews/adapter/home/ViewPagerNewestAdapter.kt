/*
 * Feeds a ViewPager with one page per News item. Each page is inflated from item_news_child_post
 * and bound by an inner ViewHolder that shows the title, sapo, source and formatted date.
 * instantiateItem builds the holder, binds the News, adds the view and returns it as the page key;
 * destroyItem removes it. A click turns the bound News into a minimal Data and passes it to the
 * callback together with the page position.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

class ViewPagerNewestAdapter(private val context: Context, private val listData: List<News>?,
                             private val mCallback: OnClickRecycleItem) :
        PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        // A null list yields zero pages, so the pager never calls instantiateItem and the non-null
        // assertion there is not reached.
        return if (listData != null) listData.size else 0
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.item_news_child_post, container, false)
        val holder = ViewHolder(view, position, mCallback)
        // The container tag is overwritten each time, so it holds only the latest holder.
        container.tag = holder
        holder.setData(listData!![position])
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The class is inner so that setData can reach the adapter's context for image loading.
     */
    inner class ViewHolder(view: View, position: Int, mCallback: OnClickRecycleItem?) {

        var tvTitle: TextView = view.findViewById(R.id.tv_item_title)

        var tvDate: TextView = view.findViewById(R.id.tv_item_date)
        var tvDate2: TextView = view.findViewById(R.id.tv_item_date_2)

        var tvCategory: TextView = view.findViewById(R.id.tv_item_category)

        var tvCmtCount: TextView? = null

        var tvIconRelation: TextView = view.findViewById(R.id.tv_item_icon_relation)

        var tvSapo: TextView = view.findViewById(R.id.tv_item_sapo)

        var tvSourceName: TextView = view.findViewById(R.id.tv_source_name)

        private val img_item_avatar: ImageView = view.findViewById(R.id.img_item_avatar)

        private var news: News? = null

        init {
            view.setOnClickListener {
                if (mCallback != null && news != null) {
                    // Only newsId, avatar and url are copied into the new Data, and the url is
                    // taken from urlShare.
                    val data = Data().apply {
                        newsId = news!!.newsId
                        avatar = news!!.avatar
                        url = news!!.urlShare
                    }
                    mCallback.onClickItem(data, position)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(news: News) {
            this.news = news
            tvTitle.text = news.title
            tvSapo.text = news.sapo

            // With a null source, the category view keeps its inflated text; a source of "ABC"
            // shows "Theo ABC".
            news.source?.let {
                tvCategory.text = "Theo $it"
            }
            // The date string is converted by TimeUtils and then prefixed with a dash and a space.
            tvDate.text = "- ${TimeUtils.convertStringToTime(news.date)}"
            ImageUtils.loadGlide(context, news.avatar, img_item_avatar)
        }
    }
}
