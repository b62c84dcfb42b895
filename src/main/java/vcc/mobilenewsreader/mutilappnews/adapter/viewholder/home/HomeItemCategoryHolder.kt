/*
 * Binds one category tile: the name, plus either a bundled drawable or a loaded logo. Taps go to
 * the given OnClickRecycleItem with the tile's data and position. Null data leaves the view as the
 * last bind set it.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.libs.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryHomeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

class HomeItemCategoryHolder(private val binding: ItemCategoryHomeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Silences the lint warning raised by loading the drawable through resources.getDrawable
     * below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setData(data: Data?, position: Int, onClickItem: OnClickRecycleItem?) {
        data?.let {
            try {
                // The text view is reached with safe calls, so when it is null the text and the
                // width are skipped.
                binding.tvItemCategory?.text = data.name
                binding.tvItemCategory?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // A category with id "0" gets the fixed category_video image from the libs module
                // instead of a logo fetched from data.logo.
                if (data.id == "0") {
                    binding.imgItemCategory.setImageDrawable(binding.root.context.resources.getDrawable(R.drawable.category_video))
                } else {
                    ImageUtils.loadGlideCate(
                        binding.root.context,
                        data.logo,
                        binding.imgItemCategory
                    )
                }
                // The listener is replaced on each bind, so a recycled tile reports its current
                // data and position; a null onClickItem turns taps into no-ops.
                binding.root.setOnClickListener {
                    onClickItem?.onClickItem(data, position)
                }


            } catch (e: java.lang.Exception) {
                // Errors while binding are printed and swallowed.
                e.printStackTrace()
            }
        }
    }
}
