/*
 * Binds trend tags as "#"-prefixed text chips in a RecyclerView whose item layout is passed in.
 * When each item is first shown, its view is logged and the flag is saved on the Data object
 * itself. On a detail screen with native type, user font preferences restyle the tag. A click
 * hands the Data back through OnClickItemTrend after its adapter position has been stored on it.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemTrend
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.event.Data as TrackingData
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

/**
 * layoutRes must contain a view with id tv_item_trend_tag. Otherwise the holder's text view is
 * null and every binding step that touches it does nothing.
 */
class TrendAdapter(
    val context: Context,
    @LayoutRes private val layoutRes: Int,
    private val dataList: MutableList<Data>,
    private val onClickItemTrend: OnClickItemTrend?,
    private val isDetail: Boolean,
    private val isNativeType: Boolean,
    private val isHome: Boolean

) :
    RecyclerView.Adapter<TrendAdapter.ViewHolder>() {
    /**
     * All display choices are made inside the holder from the adapter's fixed flags plus the
     * item's position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(
            dataList[position],
            isDetail,
            context,
            isNativeType,
            isHome,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view, onClickItemTrend)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View, private var onClickItemTrend: OnClickItemTrend?) :
        RecyclerView.ViewHolder(itemView) {
        private var tvItemTrendTag: AppCompatTextView? = null

        init {
            tvItemTrendTag = itemView.findViewById(R.id.tv_item_trend_tag)
        }

        fun setData(
            data: Data,
            isDetail: Boolean,
            context: Context,
            isNativeType: Boolean,
            isHome: Boolean,
            position: Int
        ) {
            try {
                // The logged flag lives on the Data object, not the holder, so rebinding or
                // scrolling back logs each item only once. isHome selects the pair 1 and "10001",
                // otherwise 2 and "10010".
                if (!data.isShowlog) {
                    Module.getInstance(context)
                        .logItemTag(
                            TrackingData.Event.VIEW_TAG.id,
                            if (isHome == true) 1 else 2,
                            data.id,
                            if (isHome == true) "10001" else "10010"
                        );
                    data.isShowlog = true;
                }

                // The title is used when it is present, otherwise the name. For example, a null
                // title with the name "Covid" shows "# Covid".
                tvItemTrendTag?.text = "# ${data.title ?: data.name}"
                // The font type and size are stored as strings with defaults "0" and "1". A
                // non-numeric stored value makes toInt throw, and the catch below then skips the
                // rest of this binding, including the click listener.
                if (isDetail == true && isNativeType == true) {
                    val selectTypeFont = PrefsUtil.getInstance(context)
                        .getPref(AppConstants.ThemeApp.SELECT_TYPE_FONT_POPUP, "0").toInt()
                    val selectSizeFont = PrefsUtil.getInstance(context)
                        .getPref(AppConstants.ThemeApp.SELECT_BG_TEXTSIZE_POPUP, "1").toInt()
                    CommonUtils.changeFontTextViewNormal12(
                        context,
                        tvItemTrendTag,
                        selectTypeFont,
                        selectSizeFont,
                        false,
                        11
                    )
                }
                // The position is written onto the Data before the listener is set, so the click
                // handler receives an object that carries its current adapter position.
                data.positionLog2 = position
                // The listener is replaced on every bind, so a recycled view always reports the
                // Data it currently shows.
                tvItemTrendTag?.setOnClickListener {
                    onClickItemTrend?.onClickItemTrend(data)
                }

                // App variant check: only the afamily variant uses this text color
                if ("nld".equals("afamily", true)) {
                    tvItemTrendTag?.setTextColor(Color.parseColor("#555555"))
                }
                // The config is parsed from JSON on every bind. The grey background and dark text
                // are applied only when isChangeTheme is true.
                tvItemTrendTag?.let { tag ->
                    val response = ConfigResponse.getResponseFromJson(context)
                    if (response?.mObjectAds?.isChangeTheme == true) {
                        tag.setBackgroundDrawable(context.getDrawable(R.drawable.background_item_trend_grey))
                        tag.setTextColor(context.getColor(R.color.dark_gray))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
