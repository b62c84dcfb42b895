/*
 * Fills one row with two news items side by side, data[0] in the left views and data[1] in the
 * right. Each half loads its image, sets its title, tints the title from the stored read list,
 * shows a type icon and a paid badge, and routes taps on its card or title to the presenter's
 * view. The left half reports true and the right half reports false, so the receiver knows which
 * half was tapped. setRead can later recolor that half without a rebind.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemZoneNewsHorizontalBinding
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZonePresenterImpl

class CategoriesZoneHorizontalHolder(
    val binding: ItemZoneNewsHorizontalBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Sends the tapped item, the adapter position and true for the left half; clickView2 sends
     * false for the right half.
     */
    private fun clickView1(data: Data, mvpView: ZonePresenterImpl, pos: Int) {
        mvpView.mvpView?.onclickitemZone(data, pos, true)
    }

    private fun clickView2(data: Data, mvpView: ZonePresenterImpl, pos: Int) {
        mvpView.mvpView?.onclickitemZone(data, pos, false)
    }

    /**
     * Reads the SAVE_READ_POST preference string and checks whether it contains the id as a
     * substring. A match gives the read color; otherwise the title gets the normal time-text
     * color.
     */
    fun markRead(v: TextView, newsId: String?) {
        val pref =
            PrefsUtil.getInstance(binding.root.context).getPref(AppConstants.KeySharePreferences.SAVE_READ_POST, "")
        val colorRes = if (pref.contains(newsId ?: "")) {
            R.color.text_color_mark_read
        } else {
            R.color.notify_text_time
        }
        v.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: List<Data>, mvpView: ZonePresenterImpl?, position: Int) {
        ImageUtils.loadGlide(binding.root.context, data[0].avatar, binding.imgItemLatestNew)
        binding.tvTitleNew.text = data[0].title
        binding.cvl.setOnClickListener {
            if (mvpView != null) {
                clickView1(data[0], mvpView, position)
            }
        }

        binding.tvTitleNew.setOnClickListener {
            if (mvpView != null) {
                clickView1(data[0], mvpView, position)
            }
        }


        markRead(binding.tvTitleNew, data[0].newsId)


        // Visibility is reset to VISIBLE first because a recycled holder may still have the icon
        // hidden from an earlier item.
        binding.imgTypenews1.visibility = View.VISIBLE
        when (data[0].type) {
            // Types 2 and 1013 share the same icon, and any type without a case hides it.
            2,1013 -> {
                binding.imgTypenews1.setImageResource(R.drawable.ic_item_home_live_nld)
            }
            3 -> {
                binding.imgTypenews1.setImageResource(R.drawable.ic_item_home_img_nld)

            }
            else -> {
                binding.imgTypenews1.visibility = View.GONE
            }
        }
        // The badge shows only for zone 1961639 when LOGIN_SUCCESS is false or missing. For
        // example, zoneId 1961639 with no stored login gives VISIBLE, and any other zone gives
        // GONE.
        if (data[0].zoneId != 1961639) {
            binding.relItemPaidNewsItem1.visibility = View.GONE
        } else if (data[0].zoneId == 1961639 && PrefsUtil.getInstance(binding.root.context)
                .getPref(
                    AppConstants.KeySharePreferences.LOGIN_SUCCESS, false
                )
        ) {
            binding.relItemPaidNewsItem1.visibility = View.GONE
        } else if (data[0].zoneId == 1961639 && !PrefsUtil.getInstance(binding.root.context)
                .getPref(
                    AppConstants.KeySharePreferences.LOGIN_SUCCESS, false
                )
        ) {
            binding.relItemPaidNewsItem1.visibility = View.VISIBLE
        }


        // The right half repeats the left half's steps with data[1] and the second set of views.
        ImageUtils.loadGlide(binding.root.context, data[1].avatar, binding.imgItemLatestNew2)
        binding.tvTitleNew2.text = data[1].title
        binding.cvr.setOnClickListener {
            if (mvpView != null) {
                clickView2(data[1], mvpView, position)
            }
        }

        binding.tvTitleNew2.setOnClickListener {
            if (mvpView != null) {
                clickView2(data[1], mvpView, position)
            }
        }

        markRead(binding.tvTitleNew2, data[1].newsId)

        binding.imgTypenews2.visibility = View.VISIBLE
        when (data[1].type) {
            2,1013 -> {
                binding.imgTypenews2.setImageResource(R.drawable.ic_item_home_live_nld)
            }
            3 -> {
                binding.imgTypenews2.setImageResource(R.drawable.ic_item_home_img_nld)

            }
            else -> {
                binding.imgTypenews2.visibility = View.GONE
            }
        }
        if (data[1].zoneId != 1961639) {
            binding.relItemPaidNewsItem2.visibility = View.GONE
        } else if (data[1].zoneId == 1961639 && PrefsUtil.getInstance(binding.root.context)
                .getPref(
                    AppConstants.KeySharePreferences.LOGIN_SUCCESS, false
                )
        ) {
            binding.relItemPaidNewsItem2.visibility = View.GONE
        } else if (data[1].zoneId == 1961639 && !PrefsUtil.getInstance(binding.root.context)
                .getPref(
                    AppConstants.KeySharePreferences.LOGIN_SUCCESS, false
                )
        ) {
            binding.relItemPaidNewsItem2.visibility = View.VISIBLE
        }
    }

    /**
     * Only recolors the chosen title and does not write the read list, so the next setData sets
     * the color from preferences again.
     */
    fun setRead(isLeft: Boolean) {
        if (isLeft) {
            binding.tvTitleNew.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.text_color_mark_read
                )
            )
        } else {
            binding.tvTitleNew2.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.text_color_mark_read
                )
            )
        }
    }
}
