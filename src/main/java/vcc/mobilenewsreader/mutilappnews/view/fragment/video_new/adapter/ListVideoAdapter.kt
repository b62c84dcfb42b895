/*
 * Shows ListVideoConverter items in a RecyclerView, drawing the first row as a header and every
 * other row as a normal video item. The row kind depends only on position, not on the item's type
 * field. onCreateViewHolder inflates the matching binding and gives each holder the shared click
 * callback. onBindViewHolder then passes the item's News to that holder. Any unknown view type
 * falls back to a blank holder.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.BlankHolder
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutItemHeaderListVideoBinding
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutItemNormalListVideoBinding
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.OnClickListVideo
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.converter.ListVideoConverter
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.holder.ListVideoHeaderHolder
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.holder.ListVideoNormalHolder

class ListVideoAdapter(
        private val context: Context,
        private val listData: List<ListVideoConverter>,
        private val playerController: PlayerController?,
        private val onClickListVideo: OnClickListVideo)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var positionFocus = -1
    override fun getItemCount(): Int = listData.size

    /**
     * Position 0 gives 1 (header) and position 3 gives 2 (normal); an empty list never asks for a
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_HEADER_LIST_VIDEO
        } else {
            ITEM_NORMAL_LIST_VIDEO
        }
    }

    /**
     * Dispatches on the holder's class, so a BlankHolder is left unbound; the News passed on may
     * be null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listData[position].data
        when (holder) {
            is ListVideoHeaderHolder -> holder.bind(data)
            is ListVideoNormalHolder -> holder.bind(data, context)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                ITEM_HEADER_LIST_VIDEO -> {
                    val binding = LayoutItemHeaderListVideoBinding.inflate(LayoutInflater.from(context), parent, false)
                    ListVideoHeaderHolder(binding, onClickListVideo)
                }
                ITEM_NORMAL_LIST_VIDEO -> {
                    val binding = LayoutItemNormalListVideoBinding.inflate(LayoutInflater.from(context), parent, false)
                    ListVideoNormalHolder(binding, onClickListVideo)
                }
                else -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_blank, parent, false)
                    BlankHolder(view)
                }
            }

    /**
     * The two codes returned by getItemViewType; any other value maps to the blank layout.
     */
    companion object {
        const val ITEM_HEADER_LIST_VIDEO = 1
        const val ITEM_NORMAL_LIST_VIDEO = 2
    }
}
