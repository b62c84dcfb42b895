/*
 * Lists related news rows in a RecyclerView through view binding, each with an avatar, title,
 * formatted distribution date and type badge. Replacing items triggers autoNotify with the old and
 * new lists. A row tap passes that row's Data to the action lambda.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.detailnews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

import vcc.mobilenewsreader.mutilappnews.databinding.ItemRelationNewsNldBinding
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils
import vcc.mobilenewsreader.mutilappnews.utils.autoNotify

class NewsDetailAdapter(private val context: Context, private val action: (Data) -> Unit) :
    RecyclerView.Adapter<NewsDetailAdapter.ViewHolder>() {
    /**
     * Each assignment hands the old and new lists to autoNotify, which matches items by equality
     * (==) to issue change notifications.
     */
    var items by Delegates.observable(emptyList<Data>()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { old, new -> old == new }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the item by the holder's layoutPosition rather than the position argument.
        val data = items[holder.layoutPosition]
        // The type badge is shown only for news of type 1013
        holder.imgType.visibility = when (data.type) {
            1013 -> View.VISIBLE
            else -> View.GONE
        }
        ImageUtils.loadGlide(context, data.avatar, holder.img)
        holder.title.text = data.title
        holder.time.text = TimeUtils.convertStringToTime(data.distributionDate)
        // The listener captures the Data bound here, so a recycled row is rebound to its new item
        // on every bind.
        holder.itemView.setOnClickListener {
            action.invoke(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRelationNewsNldBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = items.size
    class ViewHolder(binding: ItemRelationNewsNldBinding) : RecyclerView.ViewHolder(binding.root) {
        val img = binding.imgContent
        val title = binding.content
        val time = binding.time
        val imgType = binding.imgTypenews
    }
}
