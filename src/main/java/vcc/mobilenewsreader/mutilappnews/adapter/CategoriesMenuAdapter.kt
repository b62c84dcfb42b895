package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryZoneHeaderBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnMenuListenener
import vcc.mobilenewsreader.mutilappnews.model.menu.Category

/**
 * The categories of the menu screen, one name per cell; a tap opens the category.
 */
class CategoriesMenuAdapter(
    private val context: Context,
    private val listData: List<Category>,
    private val listener: OnMenuListenener
) : RecyclerView.Adapter<CategoriesMenuAdapter.CategoryHolder>() {

    override fun getItemCount(): Int = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(ItemCategoryZoneHeaderBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = listData[position]
        holder.binding.itemCategoryZoneHeader.text = category.name
        holder.binding.itemCategoryZoneHeader.setOnClickListener {
            listener.onClickItemCategoty(category, position)
        }
    }

    class CategoryHolder(val binding: ItemCategoryZoneHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
