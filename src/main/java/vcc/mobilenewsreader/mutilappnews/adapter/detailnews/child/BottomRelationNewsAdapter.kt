/*
 * Shows related-news items in a RecyclerView and, when oneOrTwoAds is 1 or 2, turns one or two
 * rows near the end into ad rows. getItemCount picks the row count from the list size and ad mode,
 * and onBindViewHolder decides per position whether to call ItemHolder.setAdsLv2 or
 * ItemHolder.setData. RecyclerView reuses holders between ad rows and news rows, so each of those
 * two methods resets the views the other one set. listData is a public mutable list, read again on
 * every count and bind.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.detailnews.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemRelationBottomBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.viv.ads.transport.VccAds

class BottomRelationNewsAdapter(
    val isNativeType: Boolean,
    private val context: Context,
    val listData: MutableList<NewsRelation>,
    private val onClickDetailNative: OnClickDetailNative?,
    val tagName: String,
    val requestId: String?,
    private val oneOrTwoAds: Int,
    private val zoneSponsor: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For oneOrTwoAds 1 or 2 the count is always made even: an odd list loses one row with two ads
     * or gains one with one ad. Example: 7 items gives 6 rows with two ads, so index 6 is never
     * shown, and 8 rows with one ad, where position 7 has no list entry and holds the ad.
     */
    override fun getItemCount(): Int {
        return when {
            listData.size % 2 == 0 -> listData.size
            oneOrTwoAds == 2 -> listData.size - 1
            oneOrTwoAds == 1 -> listData.size + 1
            else -> listData.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // lastPotion is the final row and lastPotion2 the row two above it; with 6 rows they are 5
        // and 3.
        val lastPotion = itemCount - 1
        val lastPotion2 = itemCount - 1 - 2
        // Only these two rows can become ads, and only when oneOrTwoAds is not 0; every other row
        // binds listData[position].
        if((position == lastPotion || position == lastPotion2) && oneOrTwoAds != 0){
            if (itemCount % 2 == 0) {
                // Two ads: with 6 rows, position 5 gets the ad under "2020413" and position 3 the
                // one under "2020412", so listData[3] and listData[5] are covered and not shown.
                if (oneOrTwoAds == 2) {
                    if (position == lastPotion )   (holder as ItemHolder).setAdsLv2(tagName, requestId, "2020413")
                    else if (position == lastPotion2 ) (holder as ItemHolder).setAdsLv2(tagName, requestId, "2020412")

                } else if (oneOrTwoAds == 1) {
                    // One ad: only the final row shows the zoneSponsor ad, and the row two above
                    // it still binds its news item. With 8 rows built from 7 items, position 7 is
                    // the ad and position 5 shows listData[5].
                    if (position == lastPotion) (holder as ItemHolder).setAdsLv2(tagName, requestId, zoneSponsor)
                    else (holder as ItemHolder).setData(listData[position], position, isNativeType)

                }
            } else {
                if (oneOrTwoAds == 2) {

                    listData.removeAt(lastPotion)
                    notifyItemRemoved(lastPotion)

                    if (position == listData.size - 1) (holder as ItemHolder).setAdsLv2(tagName, requestId, "2020413")
                    else  if (position == listData.size - 3) (holder as ItemHolder).setAdsLv2(tagName, requestId, "2020412")


                } else if (oneOrTwoAds == 1) {
                    listData.add(listData.size, NewsRelation())
                    notifyItemInserted(listData.size - 1)
                    if (position == lastPotion) (holder as ItemHolder).setAdsLv2(tagName, requestId, zoneSponsor)
                    else (holder as ItemHolder).setData(listData[position], position, isNativeType)

                }

            }
        }
        else (holder as ItemHolder).setData(listData[position], position, isNativeType)

    }


    /**
     * Every row uses the same layout and holder type, so viewType is ignored and any holder can
     * later be bound either as news or as an ad.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bindingDetail =
            ItemRelationBottomBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemHolder(bindingDetail, context, onClickDetailNative)
    }

    /**
     * Binds one row either as an ad through setAdsLv2 or as a news item through setData; callback
     * receives news clicks and may be null.
     */
    class ItemHolder(
        binding: ItemRelationBottomBinding,
        context: Context,
        val callback: OnClickDetailNative?
    ) : AdsSdkHolder(binding.root) {
        private val binding: ItemRelationBottomBinding
        val context: Context

        init {
            this.binding = binding
            this.context = context

        }

        /**
         * id receives the adapter's tagName. Title, image and row click are cleared first, so a
         * reused news row shows no stale content. If any id is empty or requestId is null, the
         * method stops there without loading an ad. Any exception from the ads SDK is caught and
         * printed.
         */
        fun setAdsLv2(id: String, requestId: String?, zoneId: String) {
            try {
                binding.tvTitle.text = ""
                binding.imgAvatar.setImageDrawable(null)
                itemViewHolder.rootView.setOnClickListener(null)
                if (id.isEmpty() || requestId == null || requestId.isEmpty() || zoneId.isEmpty()) return
                // Stores the shared VccAds instance on the holder, then adAdd places the ad into
                // viewAdsSdk, which is made visible only when that instance is present.
                setVccAds(VccAds.getInstance())
                getVccAds()?.let { vccAds ->
                    vccAds.adAdd(binding.viewAdsSdk, id, requestId, zoneId)
                }
                getVccAds()?.let {
                    binding.viewAdsSdk.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * set data item lên giao diện
         *
         * @param data         : data item
         * @param position     : vị trí item
         * @param isNativeType : áp dụng cỡ chữ và font đã chọn
         */
        fun setData(
            data: NewsRelation,
            position: Int,
            isNativeType: Boolean
        ) {
            // firstLog lives on the item itself, so the scrollRelation tracking event fires once
            // per NewsRelation object even when its row is bound again while scrolling. The user
            // id pref falls back to "-1" when unset.
            if (!data.firstLog) {
                data.firstLog = true
                Module.getInstance(context).scrollRelation(
                    data.newsId,
                    data.zoneId.toString(),
                    position,
                    AppConstants.ifads,
                    -1,
                    data.alg_id,
                    PrefsUtil.getInstance(context).getPref(
                        AppConstants.KeySharePreferences.ID_VIETID,
                        "-1"
                    ),
                    "10010",
                    data.box
                )
            }
            // Hides the ad container that a reused ad row may have shown.
            binding.viewAdsSdk.visibility = View.GONE
            binding.tvTitle.text  = data.title
            ImageUtils.loadGlide(context, data.avatar, binding.imgAvatar)
            // The click reports the position captured at bind time; nothing happens if callback is
            // null.
            itemViewHolder.rootView.setOnClickListener {
                callback?.onClickBottomRelationNews(data, position)
            }


            // Applies the saved text size and font only for native type. Both prefs are stored as
            // strings, with defaults "1" and "0", and are parsed with toInt, which throws
            // NumberFormatException on a non-numeric value.
            if (isNativeType) {
                val textSize = PrefsUtil.getInstance(context).getPref(
                    AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP,
                    "1"
                ).toInt()

                val typeFont = PrefsUtil.getInstance(context)
                    .getPref(AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0").toInt()
                CommonUtils.changeFontTextViewNormal(
                    context,
                    binding.tvTitle,
                    typeFont,
                    textSize,
                    true
                )

            }
        }
    }
}
