/*
 * Binds one article row inside a news zone list from a Data item. The caller controls layout
 * through two flags: isStyle3 shows the zone title bar, spacer and top divider, and isItemEnd
 * hides the bottom divider. Zone colors come first from CommonUtils.setColorZone. The box-media
 * block after the try runs last and overrides them, even when binding inside the try failed.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

class NewZoneItemHolder(private val binding: ItemNewsZoneBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(
        data: Data?,
        isStyle3: Boolean,
        isItemEnd: Boolean,
        position: Int,
        onClickHomeListener: OnClickHomeListener?
    ) {
        // Null data skips all binding.
        if (data != null) {
            try {
                val clParent = binding.clParent
                CommonUtils.setColorZone(
                    data,
                    clParent, binding.tvZoneCategory,
                    binding.tvItemZoneSapo, null
                )

                // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the
                // same height as the others.
                binding.viewNewsZoneDivider.visibility = if (isItemEnd) View.INVISIBLE else View.VISIBLE

                if (isStyle3) {
                    binding.lnTitle.visibility = View.VISIBLE
                    binding.viewSpace.visibility = View.VISIBLE
                    binding.dividerTop.visibility = View.VISIBLE
                    binding.tvZoneCategory.text = data.name
                } else {
                    binding.lnTitle.visibility = View.GONE
                    binding.viewSpace.visibility = View.GONE
                    binding.dividerTop.visibility = View.GONE
                }

                ImageUtils.loadGlideConverted(context, data.avatar, binding.imgItemZoneAvatar)

                // With isShowTitleNews, the title and sapo fill their own views. Otherwise the
                // title view is hidden and the title text moves into the sapo view.
                if (data.isShowTitleNews) {
                    binding.tvItemZoneTitle.visibility = View.VISIBLE
                    binding.tvItemZoneTitle.text = data.title
                    binding.tvItemZoneSapo.text = data.sapo
                    binding.tvItemZoneSapo.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color
                        )
                    )
                } else {
                    binding.tvItemZoneTitle.visibility = View.GONE
                    // The sapo view's text color is not set here, so it keeps whatever
                    // setColorZone or an earlier bind gave it.
                    binding.tvItemZoneSapo.text = data.title
                }

                // If the listener is null, taps do nothing.
                binding.lnTitle.setOnClickListener {
                    onClickHomeListener?.onClickItemCategoty(data, position)
                }

                binding.root.setOnClickListener {
                    onClickHomeListener?.onCLickLatestNew(data, position, false)
                }

            } catch (e: Exception) {
                e.stackTrace
            }
        }

        // Runs outside the try and after setColorZone. For box-media rows, its white text and
        // background replace the zone colors and the text_color set above.
        if (data?.isBoxMedia == true) {
            binding.tvItemZoneSapo.setTextColor(context.resources?.getColor(R.color.white)!!)
            binding.clParent.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_line_media))
            context.resources?.getColor(R.color.color_line_item_news_media)?.let {
                binding.viewNewsZoneDivider.setBackgroundColor(
                    it
                )
            }
        }
    }
}
