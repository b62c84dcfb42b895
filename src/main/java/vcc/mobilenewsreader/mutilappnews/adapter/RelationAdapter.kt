/*
 * Binds each NewsRelation of its list to an ItemOtherBinding card showing the title and the avatar
 * loaded through ImageUtils.loadGlide. setListData swaps in the list and redraws every card.
 * setNativeType and setTypeBG only set flags that are read when a card is bound, so they take
 * effect on cards bound after the call. The click listener is looked up on each tap, not fixed at
 * bind time.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemOtherBinding
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

/**
 * The related news opened under a news row, as a horizontal list of cards. A tap reports the
 * news and its index through OnClickRelationLatestNew.
 */
class RelationAdapter(private val context: Context) : RecyclerView.Adapter<RelationAdapter.RelationHolder>() {
    /**
     * The caller's own list, not a copy, so the caller's later edits show up on the next bind.
     */
    private var listData: MutableList<NewsRelation> = mutableListOf()
    /**
     * Together with typeBG, this picks the title colour; neither setter notifies the adapter.
     */
    private var isNativeType = false
    private var typeBG = 0
    private var onClickRelationLatestNew: OnClickRelationLatestNew? = null

    interface OnClickRelationLatestNew {
        fun onClickRelationLatestNew(newsRelation: NewsRelation, positionRelation: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListData(listData: MutableList<NewsRelation>) {
        this.listData = listData
        notifyDataSetChanged()
    }

    fun setNativeType(isNativeType: Boolean) {
        this.isNativeType = isNativeType
    }

    /** Background of the article (4 is the dark one); only native articles follow it. */
    fun setTypeBG(typeBG: Int) {
        this.typeBG = typeBG
    }

    fun setOnClickRelationLatestNew(onClickRelationLatestNew: OnClickRelationLatestNew?) {
        this.onClickRelationLatestNew = onClickRelationLatestNew
    }

    override fun getItemCount(): Int = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationHolder =
        RelationHolder(ItemOtherBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RelationHolder, position: Int) {
        holder.setData(listData[position], position)
    }

    inner class RelationHolder(private val binding: ItemOtherBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(newsRelation: NewsRelation, position: Int) {
            binding.tvItemRelationTitle.text = newsRelation.title
            ImageUtils.loadGlide(context, newsRelation.avatar, binding.imgItemRelationAvatar)
            // Light grey only when the article is native and typeBG is 4; native with typeBG 2, or
            // any non-native article, gets black.
            binding.tvItemRelationTitle.setTextColor(
                Color.parseColor(if (isNativeType && typeBG == 4) "#e5e5e5" else "#000000")
            )
            // The listener is read when the tap happens, so one set after binding still receives
            // it; with no listener, taps do nothing.
            binding.root.setOnClickListener {
                onClickRelationLatestNew?.onClickRelationLatestNew(newsRelation, position)
            }
        }
    }
}
