/*
 * Binds each Data of a fixed list to a HomeItemCategoryHolder. A null list counts as zero items.
 * The click listener is handed to the holder when a row is bound.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeItemCategoryHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryHomeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

/**
 * The home categories grid: logo and name of each category. A null list shows nothing.
 */
class CategoriesHomeAdapter(private val context: Context, private val dataList: List<Data>?) :
    RecyclerView.Adapter<HomeItemCategoryHolder>() {
    private var onClickItem: OnClickRecycleItem? = null

    /**
     * A row keeps the listener it was bound with, so set this before rows bind, or rebind them
     * afterwards.
     */
    fun setOnClickItem(onClickItem: OnClickRecycleItem?) {
        this.onClickItem = onClickItem
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemCategoryHolder =
        HomeItemCategoryHolder(ItemCategoryHomeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: HomeItemCategoryHolder, position: Int) {
        // The list is non-null here, because a null list gives zero items and this is never
        // called.
        holder.setData(dataList?.get(position), position, onClickItem)
    }
}
