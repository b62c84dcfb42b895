/*
 * Lists category names in a header strip, with a home icon shown only on the first entry. Taps on
 * a name pass the item and its position to the listener, and taps on the icon call the listener's
 * home action.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryHeaderHomeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemCategoryHeader
import vcc.mobilenewsreader.mutilappnews.model.Data

class CategoryAdapter(
    private val dataList: List<Data>?,
    private val onCLickItemCategoryHeader: OnClickItemCategoryHeader?
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        if (dataList != null) {
            // Only position 0 shows the home icon; every other row hides it, which also clears the
            // icon on recycled holders.
            if(position==0){
                holder.binding.imgIcHome.visibility=View.VISIBLE
                holder.binding.txtNameCategory.text=dataList[position].name.toString()
            }else{
                holder.binding.imgIcHome.visibility=View.GONE
                holder.binding.txtNameCategory.text=dataList[position].name.toString()
            }

            holder.setData(dataList[position])
        }
    }




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val binding =
            ItemCategoryHeaderHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(
            binding
        )
    }

    /**
     * A null list yields zero items, so onBindViewHolder never runs against it.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * An inner class, so its listeners can reach the adapter's callback.
     */
    inner class CategoryViewHolder(
        val binding: ItemCategoryHeaderHomeBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun setData(data: Data) {
            binding.txtNameCategory.setOnClickListener {
                // position is read when the tap happens, so it reflects the holder's current place
                // rather than its place at bind time.
                onCLickItemCategoryHeader?.onClickItemCategory(data,position)
            }
            binding.imgIcHome.setOnClickListener {
                onCLickItemCategoryHeader?.onClickIconHome()
            }
        }
    }
}
