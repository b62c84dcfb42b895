/*
 * One holder type serves three footer layouts. Each constructor takes a different loading or
 * load-more binding and uses its root as the item view; the holder keeps no other state.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadMoreBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadingBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadmoreEmagazineBinding

class FooterHolder : RecyclerView.ViewHolder {
    constructor(binding: ItemLoadmoreEmagazineBinding, context: Context?) : super(binding.root)
    constructor(binding: ItemLoadMoreBinding, context: Context?) : super(binding.root)
    constructor(binding: ItemLoadingBinding, context: Context?) : super(binding.root)
}
