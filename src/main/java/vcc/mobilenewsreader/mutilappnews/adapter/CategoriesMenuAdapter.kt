package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryZoneHeaderBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnMenuListenener
import vcc.mobilenewsreader.mutilappnews.model.Childs
import vcc.mobilenewsreader.mutilappnews.model.menu.Category

/**
 * The categories of the menu screen, one name per cell; a tap opens the category. An entry that
 * lists other apps (childs) gives one cell per app, and a tap on it opens that app's store page.
 */
class CategoriesMenuAdapter(
    private val context: Context,
    private val listData: List<Category>,
    private val listener: OnMenuListenener
) : RecyclerView.Adapter<CategoriesMenuAdapter.CategoryHolder>() {

    private val rows: List<Pair<Category, Childs?>>
        get() = listData.flatMap { c -> c.childs?.takeIf { it.isNotEmpty() }?.map { c to it } ?: listOf(c to null) }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(ItemCategoryZoneHeaderBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val (category, app) = rows[position]
        holder.binding.itemCategoryZoneHeader.text = app?.name ?: category.name
        holder.binding.itemCategoryZoneHeader.setOnClickListener {
            if (app != null) listener.onClickItemOtherNew(app, position) else listener.onClickItemCategoty(category, position)
        }
    }

    class CategoryHolder(val binding: ItemCategoryZoneHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
