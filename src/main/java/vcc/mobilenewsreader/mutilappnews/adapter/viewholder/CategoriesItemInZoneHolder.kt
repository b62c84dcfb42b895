/*
 * Binds one zone category chip. It colors the label by the item's isSelect flag and, on tap,
 * forwards the item to the zone view held by the presenter.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryZoneHeaderBinding
import vcc.mobilenewsreader.mutilappnews.model.ItemChildZone
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneManager
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZonePresenterImpl

class CategoriesItemInZoneHolder(
    private val binding: ItemCategoryZoneHeaderBinding,
    private val mvpPresenter: ZonePresenterImpl?
) : RecyclerView.ViewHolder(binding.root) {
    fun setData(itemChildZone: ItemChildZone) {
        val binding = binding
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the colors of the item it showed before.
        if (itemChildZone.isSelect) {
            binding.itemCategoryZoneHeader.setBackgroundColor(binding.root.context.resources.getColor(R.color.color_app))
            binding.itemCategoryZoneHeader.setTextColor(binding.root.context.resources.getColor(R.color.white))
        } else {
            binding.itemCategoryZoneHeader.setBackgroundColor(binding.root.context.resources.getColor(R.color.color_bg_inpage))
            binding.itemCategoryZoneHeader.setTextColor(binding.root.context.resources.getColor(R.color.text_color_stickybar))
        }
        binding.itemCategoryZoneHeader.text = itemChildZone.name
        binding.itemCategoryZoneHeader.setOnClickListener {
            // A null presenter, or a presenter whose view is null, makes the tap do nothing.
            if(mvpPresenter!=null){
                // The cast throws ClassCastException if the presenter's view is not a
                // ZoneManager.View.
                val mvpView = mvpPresenter.mvpView as ZoneManager.View?
                if (mvpView != null) {
                    mvpView.onclickCateHeaderInZone(itemChildZone)
                }
            }
        }
    }


}
