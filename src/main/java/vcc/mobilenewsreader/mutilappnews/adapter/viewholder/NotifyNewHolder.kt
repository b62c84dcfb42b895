package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.content.Context
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNotiBinding

/** A notification in the item_noti layout. */
class NotifyNewHolder(binding: ItemNotiBinding, context: Context) :
    NotifyTypeOneHolder(binding.root, binding.tvTitleNoti, binding.tvTimeNoti, binding.viewUnreadNoti, context)
