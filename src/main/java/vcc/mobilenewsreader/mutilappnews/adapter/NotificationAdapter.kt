/*
 * Displays a fixed list of DataNotification items and picks a row layout from the displayType
 * string in each item's customData. getItemViewType maps that string to one of the two companion
 * constants, and onCreateViewHolder builds the matching holder. onBindViewHolder then hands every
 * holder the item, its position and the shared click listener. The adapter holds a read-only List
 * and has no methods to change it.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.FooterHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.NotifyNewHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.NotifyTypeOneHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.NotifyTypeTwoHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadingBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNotiBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNotifyDisplaytypeOneBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNotifyDisplaytypeTwoBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickNotifyListenener
import vcc.mobilenewsreader.mutilappnews.model.notification.DataNotification

class NotificationAdapter(private val context: Context, private val listData: List<DataNotification>, private val onClickListenener: OnClickNotifyListenener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These are view type codes returned by getItemViewType; they are not the displayType
         * strings themselves.
         */
        const val ITEM_NOTIFY_DISPLAY_ONE = 1
        const val ITEM_NOTIFY_DISPLAY_TWO = 2
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun getItemViewType(position: Int): Int {
        val customData = listData[position].data?.customData
        val displayType = customData?.displayType
        // "0" maps to 1 and "1" maps to 2. Any other value, including a null customData or
        // displayType, falls back to 1, so "2" for example renders as a type-one row.
        if (displayType == "0") {
            return ITEM_NOTIFY_DISPLAY_ONE
        } else if (displayType == "1") {
            return ITEM_NOTIFY_DISPLAY_TWO
        }
        return ITEM_NOTIFY_DISPLAY_ONE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // All three holder types take the same arguments, and a holder of any other class is left
        // unbound.
        val data: DataNotification = listData[position]
        if (holder is NotifyNewHolder) {
            holder.setData(data, position, onClickListenener)
        }
        else if (holder is NotifyTypeTwoHolder) {
            holder.setData(data, position,onClickListenener)
        }
        else if (holder is NotifyTypeOneHolder){
                holder.setData(data, position, onClickListenener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Row holders inflate from the parent's context but receive the adapter's context as their
        // second argument.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_NOTIFY_DISPLAY_ONE ->{

                if ("nld".equals("cafef",ignoreCase = true)){
                    NotifyNewHolder(ItemNotiBinding.inflate(inflater,parent,false),context)
                }else{
                    NotifyTypeOneHolder(ItemNotifyDisplaytypeOneBinding.inflate(inflater,parent, false),context)
                }
            }
            ITEM_NOTIFY_DISPLAY_TWO -> NotifyTypeTwoHolder(ItemNotifyDisplaytypeTwoBinding.inflate(inflater, parent,false),context)
            else -> {
                FooterHolder(ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false),context)
            }
        }
    }

}
