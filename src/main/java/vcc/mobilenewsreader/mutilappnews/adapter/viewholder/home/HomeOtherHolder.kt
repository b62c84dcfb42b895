/*
 * Binds one home-page section that shows a list of Data items in a horizontally paged ViewPager,
 * with a tab indicator and a title. setData first restores the view visibilities captured at
 * construction. It then builds a pager adapter, styles the header for the section type, and
 * replaces any earlier page-change listener with one that adjusts side padding for the selected
 * page. The adapter builders call hideIfNotData when the list is empty, so the restore step has to
 * run before them. Item clicks go to OnClickHomeListener.onClickItemNativeOther together with the
 * section type.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.Locale
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.ViewPageInHome
import vcc.mobilenewsreader.mutilappnews.adapter.home.ViewPagerItemInHomeAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutNewsViewpagerBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.InfoZone
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil

class HomeOtherHolder(
    private val binding: LayoutNewsViewpagerBinding,
    val context: Context,
    val callback: OnClickHomeListener
) : AdsSdkHolder(binding.root), View.OnClickListener {

    /**
     * With clipToPadding off, the next page shows inside the padding area. The first page starts
     * with right-side padding only, the same padding setPadding gives position 0.
     */
    init {
        binding.layoutViewPager.clipToPadding = false
        binding.layoutViewPager.setPadding(0, 0, paddingItem, 0)

    }


    /**
     * Kept so the next setData can detach the listener it added. Without this, each rebind of a
     * recycled holder would add another listener that still holds an older data list.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Snapshot of each view's visibility when the holder was created. Only visibility is restored
     * from it, so colours, icons and text set by one bind stay until a later bind overwrites them.
     */
    private val initialVisibility: Map<View, Int> = listOf<View>(
        binding.layoutLlRootChild,
        binding.layoutViewPager,
        binding.tvReadMore,
        binding.viewSpace,
        binding.viewDivider,
        binding.layoutIndicator
    ).associateWith { it.visibility }

    override fun onClick(v: View?) {
    }

    /**
     * Recomputed on every read from the current display metrics: 45% of the screen width is kept
     * for the page and half of the rest becomes padding. On a 1080 px wide screen, 1080 * 0.45 =
     * 486, so (1080 - 486) / 2 = 297 px. Without metrics the padding is 0.
     */
    private val paddingItem: Int
        get() {
            val displayMetrics = DeviceUtil.getDisplayMetrics(context)
            var itemPadding: Int? = null
            if (displayMetrics != null) {
                val paddingWidth = (displayMetrics.widthPixels * 0.45).toInt()
                itemPadding = (displayMetrics.widthPixels - paddingWidth) / 2
            }
            return itemPadding ?: 0
        }


    fun setData(data: List<Data>?, titleParam: String?, type: Int, infoZone: InfoZone?) {
        // A null list leaves the previous bind's adapter, title and visibilities in place.
        if (data == null) {
            return
        }
        // Undoes any hideIfNotData from an earlier bind. It must come before the adapter builders,
        // which may hide the views again for an empty list.
        initialVisibility.forEach { (view, visibility) -> view.visibility = visibility }
        try {
            // The value is lowercased and matched against theme names. With "nld" neither themed
            // case matches, so the default adapter is built.
            val currentDomain = "nld"
            when (currentDomain.lowercase(Locale.ROOT)) {
                "cafebiz" -> {
                    binding.layoutViewPager.adapter = viewPagerCafeBiz(data, type)
                }
                "autopro" -> {
                    binding.layoutViewPager.adapter = viewPagerAutoPro(data, type)
                }
                else -> {
                    binding.layoutViewPager.adapter = viewPagerDefault(data, type, infoZone)
                }
            }
            // Linked after the new adapter is set so the indicator reflects the new page count.
            binding.layoutIndicator.setupWithViewPager(binding.layoutViewPager)
            binding.tvTitle.text = titleParam
            pageChangeListener?.let { binding.layoutViewPager.removeOnPageChangeListener(it) }
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Uses this bind's list, whose size decides which page counts as the last one.
                    setPadding(position, data)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            }
            pageChangeListener = listener
            binding.layoutViewPager.addOnPageChangeListener(listener)


        } catch (e: Exception) {
            // Any exception is printed and dropped, so the section can be left partly bound, for
            // example with a new adapter but no page-change listener.
            e.printStackTrace()
        }

    }

    /**
     * The first page pads only on the right, the last page only on the left, and middle pages
     * split the padding. With paddingItem 297, a middle page gets 148 px on each side (integer
     * halves). A one-item list always takes the position-0 branch.
     */
    fun setPadding(position: Int, data: List<Data>) {
        if (position == 0) {
            binding.layoutViewPager.setPadding(0, 0, paddingItem, 0)
        } else if (position == data.size - 1) {

            binding.layoutViewPager.setPadding(paddingItem, 0, 0, 0)
        } else {
            binding.layoutViewPager.setPadding(paddingItem / 2, 0, paddingItem / 2, 0)
        }
    }

    /**
     * Pager adapter for the autopro theme
     */
    private fun viewPagerAutoPro(data: List<Data>, type: Int): PagerAdapter {
        // Item clicks are forwarded with the section type so the listener can tell sections apart;
        // podcast clicks do nothing here.
        val adapter = ViewPageInHome(type, context, data, object : OnClickRecycleItem {
            override fun onClickItem(
                clickedData: Data,
                position: Int
            ) {
                callback.onClickItemNativeOther(clickedData, position, type)
            }

            override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {

            }
        })
        // Only types 1 and 2 get an item layout, an icon and the empty-list hiding; any other type
        // keeps the adapter's defaults.
        when (type) {
            1 -> {
                //Đừng để quên 1
                if (data.isEmpty()) {
                    this.hideIfNotData()
                }
                adapter.layoutDonForget = R.layout.item_review_car
                binding.imgIconTitle.setImageResource(R.drawable.ic_home_review_car)
            }
            2 -> {
                // Chăm sóc
                adapter.layoutCaring = R.layout.item_other

                if (data.isEmpty()) {
                    this.hideIfNotData()
                }
                binding.imgIconTitle.setImageResource(R.drawable.ic_trend)
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.layoutViewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                binding.tvTitle.setTextColor(Color.WHITE)

            }
        }
        return adapter
    }

    /**
     * Pager adapter for the cafebiz theme
     */
    private fun viewPagerCafeBiz(data: List<Data>, type: Int): PagerAdapter {
        // Same flow as viewPagerAutoPro; only the item layouts, icons and colours differ.
        val adapter = ViewPageInHome(type, context, data, object : OnClickRecycleItem {
            override fun onClickItem(
                clickedData: Data,
                position: Int
            ) {
                callback.onClickItemNativeOther(clickedData, position, type)
            }

            override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {

            }
        })
        when (type) {
            1 -> {
                //Đừng để quên 1
                if (data.isEmpty()) {
                    this.hideIfNotData()
                }
                adapter.layoutDonForget = R.layout.item_caring_cafe_biz
                binding.imgIconTitle.setImageResource(R.drawable.ic_trend_color)
            }
            2 -> {
                // Chăm sóc
                adapter.layoutCaring = R.layout.item_other

                if (data.isEmpty()) {
                    this.hideIfNotData()
                }
                binding.imgIconTitle.setImageResource(R.drawable.ic_pin)
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.layoutRelRootViewpager.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        return adapter
    }


    private fun viewPagerDefault(data: List<Data>, type: Int, infoZone: InfoZone?): PagerAdapter {
        // Unlike the themed builders, this one passes type to the adapter's constructor and sets
        // no item layout on it.
        val adapter = ViewPagerItemInHomeAdapter(context, data, object : OnClickRecycleItem {
            override fun onClickItem(clickedData: Data, position: Int) {
                callback.onClickItemNativeOther(clickedData, position, type)
            }

            override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {}
        }, type)

        when (type) {
            1 -> {

                // Chăm sóc
                if (data.isEmpty()) {
                    this.hideIfNotData()
                }
                binding.imgIconTitle.setImageResource(R.drawable.ic_caring)
                binding.layoutRelRootViewpager.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_background_holer
                    )
                )


            }
            2 -> {
                // Đọc Báo Trả Phí

                if (data.isEmpty()) {
                    this.hideIfNotData()
                }
                binding.imgIconTitle.setImageResource(R.drawable.ic_for_member_vip)
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_color_title_emagazine))
                binding.layoutRelRootViewpager.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_background_box_paid_news
                    )
                )

                // For the paid section, tapping anywhere on the item view opens the zone. If
                // infoZone is null, the tap does nothing.
                this.itemViewHolder.setOnClickListener {
                    if (infoZone != null)
                        callback.onClickOpenZonePaidNews(infoZone)
                }
                binding.imgNextPaidNews.visibility = View.VISIBLE
            }
        }
        return adapter
    }

    /**
     * GONE rather than INVISIBLE, so the section takes no space. setData restores their initial
     * visibility on the next bind.
     */
    fun hideIfNotData() {
        // Hides the same views listed in initialVisibility, so the restore at the start of setData
        // reverses every change made here.
        binding.layoutLlRootChild.visibility = View.GONE
        binding.layoutViewPager.visibility = View.GONE
        binding.tvReadMore.visibility = View.GONE
        binding.viewSpace.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE
        binding.tvReadMore.visibility = View.GONE
        binding.layoutIndicator.visibility = View.GONE
    }
}
