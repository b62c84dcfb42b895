/*
 * Binds one news item into a row of the latest-news list. It tags the item with a box label taken
 * from string resources and sends a tracking impression the first time the item is bound. It then
 * fills the title and number views and routes taps on the row to the given OnClickRecycleItem,
 * passing the item and its position. There are two numbering styles: a zero-prefixed number with a
 * two-line plain title, or an "n." number with the title and its distribution time rendered as
 * HTML. Any exception during binding is caught and printed, so a failed bind leaves the row partly
 * filled instead of crashing the list.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

class HomeItemLastestHolder(itemViewHolder: View, private val context: Context) :
    RecyclerView.ViewHolder(itemViewHolder) {
    /**
     * Each view is nullable and null-checked before every use, so this holder can bind layouts
     * that lack some of these ids.
     */
    private val imgPlus: AppCompatImageView? = itemViewHolder.findViewById(R.id.img_plus)
    private val tvItemMyCafeBizTitle: AppCompatTextView? =
        itemViewHolder.findViewById(R.id.tv_item_my_cafe_biz_title)
    private val tvStt: AppCompatTextView? = itemViewHolder.findViewById(R.id.tv_stt)
    private val tvItemNewsLastestTitle: AppCompatTextView? =
        itemViewHolder.findViewById(R.id.tv_item_news_lastest_title)

    /**
     * Has no initializer and is assigned in the init block at the end of the class. The
     * findViewById calls above read the constructor parameter, not this field.
     */
    private val itemViewHolder: View
    fun getContext(): Context {
        return context
    }

    fun setData(
        data: Data,
        position: Int,
        mCallback: OnClickRecycleItem
    ) {
        try {
            // If the context or its resources are null, box is null and data.box goes to tracking
            // as null.
            val box: String? = if (itemViewHolder.context != null && itemViewHolder.context.resources != null) itemViewHolder.context.resources
                .getString(R.string.box_lastest) else null
            data.box = box
            try {
                // Log the impression only once per item
                if (!data.isFirstLog()) {
                    // The stored user id falls back to "-1" when the preference is absent. The ids
                    // are sent as strings.
                    vcc.mobilenewsreader.mutilappnews.tracking.Module.getInstance(itemViewHolder.context)
                        .scrollRelation(
                            data.newsId.toString(),
                            data.zoneId.toString(), position,
                            AppConstants.ifads,
                            -1, "-1",
                            PrefsUtil.getInstance(itemViewHolder.context)
                                .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                "10001",
                            data.box
                        )
                    // The flag is set only after scrollRelation returns. If that call throws, the
                    // flag stays false and the next bind tries again.
                    data.setFirstLog(true)
                }
            } catch (e: Exception) {
                // A tracking failure is swallowed here so the title and click binding below still
                // run.
                e.printStackTrace()
            }
            val title: String? = data.title
            if (tvItemMyCafeBizTitle != null) {
                // When the title is null, setText is skipped and the view keeps the text it
                // already had.
                title?.let { tvItemMyCafeBizTitle.setText(it) }
            }
            // Each bind replaces the listener, so a recycled row reports the newly bound data and
            // position.
            itemViewHolder.rootView.setOnClickListener {
                mCallback.onClickItem(data, position)
            }
            // A comparison between two fixed literals chooses the numbering style for the row.
            if ("nld".equals("autopro", ignoreCase = true)) {
                if (tvStt != null) {
                    tvStt.visibility = itemViewHolder.visibility
                }
                ("0" + (position + 1)).also {
                    if (tvStt != null) {
                        tvStt.text = it
                    }
                }
                if (tvItemNewsLastestTitle != null) {
                    tvItemNewsLastestTitle.maxLines = 2
                }
                if (tvItemNewsLastestTitle != null) {
                    tvItemNewsLastestTitle.text = data.title
                }
            } else {
                if (tvStt != null) {
                    tvStt.visibility = itemViewHolder.visibility
                }
                if (tvStt != null) {
                    // For example, position 0 shows "1." and position 9 shows "10.".
                    tvStt.text = "${position + 1}."
                }
                if (tvItemNewsLastestTitle != null) {
                    // A null title sets the text to null, which clears the view.
                    tvItemNewsLastestTitle.text = data.title?.let {
                        formatText(
                            it, TimeUtils.convertStringToTime(data.distributionDate)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds HTML with the title in dark text, two line breaks, then the time in smaller grey
     * text. For example, title "A" and time "T" show "A", a blank line, then a small grey "T".
     */
    private fun formatText(title: String, time: String): Spanned {
        return Html.fromHtml(
            "<font color=#111111> " + title + "</font>"
                    + "<br><br>" + "<font color=#888888><small> " + time + "</small></font>"
        )
    }

    init {
        this.itemViewHolder = itemViewHolder
    }
}
