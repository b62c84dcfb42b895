/*
 * Fills a two-slot row of news items held in one inflated layout: setData1 fills the left slot and
 * setData2 the right. Each slot loads its image and title, shows a type badge and wires clicks to
 * OnClickHomeListener. Title colour reflects read state from the SAVE_READ_POST preference, and
 * this is applied only when the item's isNewZone is false.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemZoneNewsHorizontalBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

class NewsHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Created once in init and attached to this view, so every setter writes into the same child
     * views.
     */
    var binding: ItemZoneNewsHorizontalBinding

    init {
        binding =
            ItemZoneNewsHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The read check is a plain substring test over the whole stored string, not a split into
     * entries. When isZoneHome is true the colour is left untouched.
     */
    private fun markRead(isZoneHome: Boolean, v: TextView, newsId: String) {
        if (!isZoneHome) {
            val color: Int = if (PrefsUtil.getInstance(context)
                    .getPref(
                        AppConstants.KeySharePreferences.SAVE_READ_POST,
                        ""
                    ).contains(newsId)
            ) {
                R.color.text_color_mark_read
            } else {
                R.color.notify_text_time
            }
            v.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * Recolours the title immediately on tap. Nothing is written to preferences here.
     */
    private fun setRead(isZoneHome: Boolean, view: TextView) {
        if (!isZoneHome) {
            view.setTextColor(ContextCompat.getColor(context, R.color.text_color_mark_read))
        }
    }

    /**
     * Hides the separator only when the argument is false.
     */
    fun hiddenLine(isZoneHome: Boolean) {
        if (!isZoneHome) {
            binding.lineSpace.visibility = View.GONE
        }
    }

    fun setData1(data1: Data, callBack: OnClickHomeListener?, position: Int) {
        // A new-zone item hides the separator. Nothing here makes it visible again.
        if (data1.isNewZone) binding.lineSpace.visibility = View.GONE
        CommonUtils.setColorZone(
            data1, binding.layoutParentLatestNew, binding.tvTitleNew2, binding.tvTitleNew, null
        )
        ImageUtils.loadGlide(context, data1.avatar, binding.imgItemLatestNew)
        binding.tvTitleNew.text = data1.title
        // The badge is reset to visible before the switch, and the else branch hides it. Types
        // 1013 and 1002 get the live icon, 1003 gets the image icon, and 1005, for example, gets
        // no badge.
        binding.imgTypenews1.visibility = View.VISIBLE
        when (data1.type) {
            1013, 1002 -> binding.imgTypenews1.setImageResource(R.drawable.ic_item_home_live_nld)

            1003 -> binding.imgTypenews1.setImageResource(R.drawable.ic_item_home_img_nld)

            else -> binding.imgTypenews1.visibility = View.GONE
        }
        // The card and the title trigger the same callback, with the row's position and false.
        binding.cvl.setOnClickListener {
            callBack?.onCLickLatestNew(data1, position, false)
            setRead(data1.isNewZone, binding.tvTitleNew)
        }
        binding.tvTitleNew.setOnClickListener {
            callBack?.onCLickLatestNew(data1, position, false)
            setRead(data1.isNewZone, binding.tvTitleNew)
        }
        // A null newsId is checked as "-1".
        markRead(data1.isNewZone, binding.tvTitleNew, data1.newsId ?: "-1")
    }

    /**
     * Mirrors setData1 for the right slot, but makes no setColorZone call.
     */
    fun setData2(data2: Data, callBack: OnClickHomeListener?, position: Int) {
        if (data2.isNewZone) binding.lineSpace.visibility = View.GONE
        ImageUtils.loadGlide(context, data2.avatar, binding.imgItemLatestNew2)
        binding.tvTitleNew2.text = data2.title
        binding.cvr.setOnClickListener {
            callBack?.onCLickLatestNew(data2, position, false)
            setRead(data2.isNewZone, binding.tvTitleNew2)
        }
        binding.tvTitleNew2.setOnClickListener {
            callBack?.onCLickLatestNew(data2, position, false)
            setRead(data2.isNewZone, binding.tvTitleNew2)
        }
        binding.imgTypenews2.visibility = View.VISIBLE
        when (data2.type) {
            1013, 1002 -> binding.imgTypenews2.setImageResource(R.drawable.ic_item_home_live_nld)

            1003 -> binding.imgTypenews2.setImageResource(R.drawable.ic_item_home_img_nld)
            else -> binding.imgTypenews2.visibility = View.GONE
        }
        markRead(data2.isNewZone, binding.tvTitleNew2, data2.newsId ?: "-1")
    }
}
