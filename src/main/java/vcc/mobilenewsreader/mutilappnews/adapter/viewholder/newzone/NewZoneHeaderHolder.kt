/*
 * Binds the header row of a news zone list: one lead article with its zone name, icon, avatar and
 * title, plus an optional ads container and a spacer. setData is the only entry point. It first
 * applies zone colors through CommonUtils.setColorZone, then fills in the content. After that, the
 * box-media branch and the per-zone overrides replace earlier icon and color choices, so the order
 * of these blocks decides which value wins. Because the holder is reused across rows, each branch
 * resets what the other branch changes, using layout defaults captured at construction. Clicks go
 * to the OnClickHomeListener with the data and position.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

import vcc.mobilenewsreader.libs.AppConstants
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneHeaderBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class NewZoneHeaderHolder(
    private val binding: ItemNewsZoneHeaderBinding,
    val context: Context,
    val callback: OnClickHomeListener
) : AdsSdkHolder(binding.root) {

    init {
        // Runs before any setData call, so AppConstants.imageRes is filled when the zone icon is
        // looked up.
        AppConstants.initImageRes()
    }

    // Layout values of the avatar card, extra line and divider, restored for rows without box media.
    private val defaultAvatarRadius = binding.cardZoneAvatar.radius
    private val defaultLineVisibility = binding.viewLine.visibility
    private val defaultDividerVisibility = binding.viewNewsZoneDividerHeader.visibility

    @SuppressLint("ResourceAsColor")
    fun setData(data: Data?, position: Int) {
        try {
            binding.viewSpace.visibility = View.GONE
            // Restored before setColorZone, which hides it again for horizontal zones.
            binding.viewNewsZoneDividerHeader.visibility = defaultDividerVisibility

            val containerZoneHeader = binding.containerZoneHeader
            CommonUtils.setColorZone(
                data,
                containerZoneHeader, binding.tvZoneCategory,
                binding.tvItemZoneTitle, binding.viewNewsZoneDividerHeader
            )

            if (position == 0) {
                binding.viewSpace.visibility = View.GONE
            }

            val layoutParams = binding.imgItemZoneAvatar.layoutParams
            // The height from DeviceUtil is written into the existing params object on every bind;
            // a view without params is left unchanged.
            layoutParams?.height = DeviceUtil.getInstance().getHeightNewZone(context)

            if (data != null) {
                binding.tvZoneCategory.text = data.name
                // A null zoneId is looked up as -1. This icon may later be replaced by the
                // box-media icon or a zone-specific one.
                binding.imgIconZoneHome.setImageResource(
                    AppConstants.imageRes.get(
                        data.zoneId ?: -1
                    )
                )
                ImageUtils.loadGlide(context, data.avatar, binding.imgItemZoneAvatar)
                binding.tvItemZoneTitle.text = data.title
            }

            // Shown only for the first item of a zone that carries ads. Every other case hides it,
            // which also clears it on a reused row.
            if (data?.isFirstItemNewZone == true && data.isAdsNewZone) {
                binding.containerAds.visibility = View.VISIBLE
            } else {
                binding.containerAds.visibility = View.GONE
            }

            // Starting from the GONE set at the top, the first item stays GONE and a later item
            // without ads becomes VISIBLE. A later item with ads also stays GONE: for example,
            // isFirstItemNewZone=false and isAdsNewZone=true leaves no spacer.
            if (data?.isFirstItemNewZone == true) {
                binding.viewSpace.visibility = View.GONE
            } else if (!data?.isAdsNewZone!!) {
                binding.viewSpace.visibility = View.VISIBLE
            }

            binding.lnTitle.setOnClickListener {
                callback.onClickItemCategoty(data, position)
            }

            binding.root.setOnClickListener {
                callback.onCLickLatestNew(data, position, false)
            }

            // Made visible first so a row hidden by an earlier bind can show the badge again; only
            // the listed type values keep it.
            binding.imgTypenewsHeader.visibility = View.VISIBLE

            when (data.type) {
                1002, 1013 -> {
                    binding.imgTypenewsHeader.setImageResource(R.drawable.ic_item_home_live_nld)
                }
                1003 -> {
                    binding.imgTypenewsHeader.setImageResource(R.drawable.ic_item_home_img_nld)
                }
                else -> {
                    binding.imgTypenewsHeader.visibility = View.GONE
                }
            }

            // Box-media rows overwrite the colors from setColorZone, square the avatar corners and
            // drop the dropdown click. The else branch undoes each of these for normal rows.
            if (data.isBoxMedia) {
                binding.imgIconZoneHome.setImageResource(R.drawable.ic_media_home)
                binding.ivTransaction.setImageResource(R.drawable.ic_right_arrow_white)
                binding.tvZoneCategory.setTextColor(context.resources.getColor(R.color.white))
                binding.cardZoneAvatar.radius = 0f
                // Cleared so a reused row does not keep the dropdown listener from a previous
                // normal bind.
                binding.ivTransaction.setOnClickListener(null)
                binding.tvItemZoneTitle.setTextColor(context.resources.getColor(R.color.white))
                binding.viewLine.visibility = View.VISIBLE
                binding.containerZoneHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bg_line_media
                    )
                )
                binding.viewNewsZoneDividerHeader.visibility = View.GONE
                binding.viewLine.setBackgroundColor(
                    context.resources.getColor(
                        R.color.color_line_item_news_media
                    )
                )
            } else {
                binding.cardZoneAvatar.radius = defaultAvatarRadius
                binding.viewLine.visibility = defaultLineVisibility
                binding.viewLine.setBackgroundResource(R.color.color_E5)
                // setPadding takes pixels, so these offsets do not scale with screen density.
                binding.lnTitle.setPadding(0, 18, 0, 20)
                binding.ivTransaction.setImageResource(R.drawable.drop_down_zone_home)
                binding.ivTransaction.setOnClickListener {
                    // Taps that ViewUtils canClick rejects are dropped.
                    if (ViewUtils.getInstance().canClick()) {
                        callback.onClickItemDropwdown(data, position)
                    }
                }
            }

            // Zones with their own header icon
            when (data.zoneId) {
                // Runs after the box-media branch, so for these zone ids the icon and the
                // ivTransaction image replace what either branch set.
                1961427 -> {
                    binding.imgIconZoneHome.setImageResource(R.drawable.category_phu_nu_white)
                    binding.ivTransaction.setImageResource(R.drawable.open_popup_zone_color)
                }
                1961026 -> {
                    binding.imgIconZoneHome.setImageResource(R.drawable.category_the_thao)
                    binding.ivTransaction.setImageResource(R.drawable.open_popup_zone_color)
                }
                1961580 -> {
                    binding.imgIconZoneHome.setImageResource(R.drawable.category_du_lich_home)
                    binding.ivTransaction.setImageResource(R.drawable.open_popup_zone_color)
                }
            }
        } catch (e: Exception) {
            // The error is logged and click listeners are cleared so the row cannot open an
            // earlier item. Other views keep whatever was set before the exception.
            e.printStackTrace()
            binding.lnTitle.setOnClickListener(null)
            binding.root.setOnClickListener(null)
            binding.ivTransaction.setOnClickListener(null)
        }
    }
}
