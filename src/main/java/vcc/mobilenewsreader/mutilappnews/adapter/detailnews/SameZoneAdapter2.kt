/*
 * Shows up to three news items, each with an avatar, a title and a divider that is hidden under
 * the last visible row. NormalHolder is an inner class, so it reads the adapter's context,
 * isNative flag and type string directly. In native mode the title size comes from the stored
 * text-size preference on every bind. A row tap reports the item's id, type and url to
 * OnClickDetailNative, labelled by the adapter's type.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.detailnews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneDetailBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

class SameZoneAdapter2(
    private var context: Context,
    private var listData: List<Data>,
    private var type : String,
    private val callbackDetailNative: OnClickDetailNative?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_VIEW_PLUS = 3
    }

    private var isNative = false

    /**
     * Caps the list at three rows: five items give a count of 3, two items give 2.
     */
    override fun getItemCount(): Int {
        return if (listData.size < 3) {
            listData.size
        } else {
            3
        }
    }

    /**
     * Every row uses the same holder, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val data = listData[position]
            when (holder) {
                is SameZoneAdapter2.NormalHolder -> holder.setData(data, position, callbackDetailNative)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemNewsZoneDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalHolder(binding)
    }

    fun setNative(aNative: Boolean) {
        isNative = aNative
    }

    inner class NormalHolder(private val binding: ItemNewsZoneDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: Data?, position: Int, callbackDetailNative: OnClickDetailNative?) {
            try {
                data ?: return
                val pref = PrefsUtil.getInstance(context)
                // The preference defaults to "1". A non-numeric stored value makes toInt throw,
                // and the catch below then skips the rest of the bind.
                val textSize = (pref.getPref(AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1")).toInt()
                if (isNative) {
                    CommonUtils.changeTextSize(textSize, binding.tvItemZoneSapo, 13)
                }
                ImageUtils.loadGlide(context, data.avatar, binding.imgItemZoneAvatar)
                data.title?.let {
                    binding.tvItemZoneSapo.text = data.title
                }
                LogUtils.d("NormalHolder " + " position $position" + " itemCount $itemCount")
                // itemCount here is the adapter's capped count, so with 5 items, position 2 is the
                // last row shown and loses its divider.
                binding.viewNewsZoneDivider.visibility =
                    if(position == itemCount - 1){
                        View.GONE
                    }else{
                        View.VISIBLE
                    }
                itemView.rootView.setOnClickListener {
                    callbackDetailNative?.onClickRelationNews(
                        data.newsId ?: "",
                        data.type.toString(),
                        data.url ?: "",
                        if(type == "1"){"SameZone"} else {"DetailHotNews"},
                        null,
                        "-1",
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
