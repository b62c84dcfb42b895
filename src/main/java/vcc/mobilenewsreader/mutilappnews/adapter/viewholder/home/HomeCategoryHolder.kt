/*
 * Shows the home screen's category box as a sideways-scrolling grid with two rows. The init block
 * sets up the RecyclerView once for each holder. Each setData call builds a new
 * CategoriesHomeAdapter from the item's categoriesBox data and hands category taps on to the
 * OnClickHomeListener.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import vcc.mobilenewsreader.mutilappnews.adapter.home.CategoriesHomeAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutCategoryBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.HomeItem
import vcc.mobilenewsreader.mutilappnews.ui.GridSpacingItemDecoration

class HomeCategoryHolder(private val binding: LayoutCategoryBinding, val context: Context, val callback: OnClickHomeListener) :
    AdsSdkHolder(binding.root) {

    init {
        // A span count of 2 with HORIZONTAL orientation gives two rows, and the columns grow
        // sideways as items are added.
        val manager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        getItemViewHolder()
        binding.rclCategory.layoutManager = manager
        // RecyclerView keeps every decoration that is added, so this is done once here; adding it
        // on each bind would stack the spacing.
        binding.rclCategory.addItemDecoration(GridSpacingItemDecoration(20))
        binding.rclCategory.isNestedScrollingEnabled = false
        binding.rclCategory.setHasFixedSize(true)
    }

    fun setData(homeItem: HomeItem) {

        // Each bind replaces the adapter; a null categoriesBox passes null data straight to the
        // adapter.
        val adapter = CategoriesHomeAdapter(context, homeItem.categoriesBox?.data)
        binding.rclCategory.adapter = adapter

        adapter.setOnClickItem(object : OnClickRecycleItem {
            override fun onClickItem(data: Data, position: Int) {
                // Items without an id are ignored
                data.id?.let {
                    // The id text is parsed as an integer into zoneId before the callback runs.
                    data.zoneId = it.toInt()
                    // The listener gets the list entry looked up by position, not the clicked
                    // object; a tap at position 2 sends get(2) and 2.
                    callback.onClickItemCategoty(homeItem.categoriesBox?.data?.get(position), position)

                }
            }

            override fun onClickViewAllPodcast(url: String?, position: Int) {

            }

        })

    }

}
