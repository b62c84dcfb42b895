/*
 * Fills a title, a time and an unread marker from a DataNotification. The views are passed to the
 * constructor, which lets layouts with the same three views reuse this binding logic.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNotifyDisplaytypeOneBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickNotifyListenener
import vcc.mobilenewsreader.mutilappnews.model.notification.DataNotification
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

/**
 * One notification: its title, how long ago it came, and a dot while unread (isRead 0). The
 * other notification layouts show the same through this class.
 */
open class NotifyTypeOneHolder(
    root: View,
    private val tvTitle: TextView,
    private val tvTime: TextView,
    private val viewUnread: View,
    private val context: Context
) : RecyclerView.ViewHolder(root) {

    /**
     * Takes the three views from the item_notify_displaytype_one binding.
     */
    constructor(binding: ItemNotifyDisplaytypeOneBinding, context: Context) :
            this(binding.root, binding.tvTitleNoti, binding.tvTimeNoti, binding.viewUnreadNoti, context)

    fun setData(data: DataNotification, position: Int, listener: OnClickNotifyListenener) {
        // If any link of the nested chain is null, the title is set to null and shows empty.
        tvTitle.text = data.data?.extension?.notification?.title
        tvTime.text = TimeUtils.convertStringToTime(data.updateTime)
        // Only isRead 0 counts as unread. Any other value, 1 or otherwise, gets the read colour
        // and hides the dot.
        tvTitle.setTextColor(
            ContextCompat.getColor(context, if (data.isRead == 0) R.color.noti_color_text else R.color.text_color_mark_read)
        )
        viewUnread.visibility = if (data.isRead == 0) View.VISIBLE else View.GONE
        // The position is captured at bind time, so it is the row's index as of the last bind.
        itemView.setOnClickListener { listener.onClickItemNotify(data, position) }
    }
}
