package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.content.Context
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNotifyDisplaytypeTwoBinding

/** A notification in the second display layout. */
class NotifyTypeTwoHolder(binding: ItemNotifyDisplaytypeTwoBinding, context: Context) :
    NotifyTypeOneHolder(binding.root, binding.tvTitleNoti, binding.tvTimeNoti, binding.viewUnreadNoti, context)
