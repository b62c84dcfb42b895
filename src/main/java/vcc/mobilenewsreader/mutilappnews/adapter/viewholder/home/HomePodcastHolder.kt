/*
 * Binds one podcast entry of the home feed into either a header card or a regular list card,
 * depending on the adapter position passed to setData. The two constructors accept the two layout
 * bindings, and both keep the context and callback. Every view field is looked up by id on the
 * inflated root, so ids missing from that layout stay null and the safe calls in setData skip
 * them. setData loads the avatar, fills the title and duration, and wires clicks to the callback
 * passed to it.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.HomePodcastItemNldBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemHomeHeaderPodcastNldBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.PodCast
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

class HomePodcastHolder : RecyclerView.ViewHolder {
    constructor(binding: ItemHomeHeaderPodcastNldBinding, context: Context, callback: OnClickRecycleItem) : super(
        binding.root
    ) {
        // Property initializers, including the findViewById lookups, run before this body, so
        // itemView is already set when the view fields resolve.
        this.callback = callback
        this.context = context
    }

    constructor(binding: HomePodcastItemNldBinding, context: Context, callback: OnClickRecycleItem) : super(
        binding.root
    ) {
        this.callback = callback
        this.context = context
    }

    private var callback: OnClickRecycleItem? = null
    private var context: Context? = null
    private val imgHeaderPodcast: ImageView? = itemView.findViewById(R.id.imgHeaderPodcast)
    private val txtTitlePodcast: AppCompatTextView? = itemView.findViewById(R.id.txtTitlePodcast)
    private val txtTimePodcastHeader: TextView? = itemView.findViewById(R.id.txtTimePodcastHeader)
    private val itemHomePodcastNld: ConstraintLayout? = itemView.findViewById(R.id.itemHomePodcastNld)
    private val viewAllPodcast: LinearLayout? = itemView.findViewById(R.id.viewAllPodcast)
    private val imgItemPodcast: ImageView? = itemView.findViewById(R.id.imgItemPodcast)
    private val txtTitleItemPodcast: TextView? = itemView.findViewById(R.id.txtTitleItemPodcast)
    private val txtTimeItemPodcast: TextView? = itemView.findViewById(R.id.txtTimeItemPodcast)
    private val itemPodcast: ConstraintLayout? = itemView.findViewById(R.id.itemPodcast)

    @SuppressLint("SimpleDateFormat")
    private fun convertTime(time: String?): String {
        return try {
            val inFormat: DateFormat = SimpleDateFormat("HH:mm:ss.SSS")
            val outFormat: DateFormat = SimpleDateFormat("HH:mm:ss")
            val date: Date = inFormat.parse(time)

            outFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun setData(data: Data, position: Int, urlHome: PodCast?, callback: OnClickRecycleItem) {
        // Position 0 fills the header views and also wires the view-all button; every other
        // position fills only the item views.
        if (position == 0) {
            ImageUtils.loadGlide(
                context,
                data.avatar,
                imgHeaderPodcast
            )
            // A null name or duration leaves whatever text the recycled view last showed.
            if (data.name != null) {
                txtTitlePodcast?.text = data.name
            }
            if (data.duration != null) {
                txtTimePodcastHeader?.text = convertTime(data.duration)
            }
            itemHomePodcastNld?.setOnClickListener { callback.onClickItem(data, position) }
            viewAllPodcast?.setOnClickListener {
                // The URL is read at click time from the PodCast passed in, and is null if that
                // PodCast or its extension is null.
                val url = urlHome?.extension?.url
                callback.onClickViewAllPodcast(url, position)
            }
        } else {
            ImageUtils.loadGlide(
                context,
                data.avatar,
                imgItemPodcast
            )
            if (data.name != null) {
                txtTitleItemPodcast?.text = data.name
            }
            if (data.duration != null) {
                txtTimeItemPodcast?.text = convertTime(data.duration)
            }
            itemPodcast?.setOnClickListener { callback.onClickItem(data, position) }
        }
    }

}
