package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ViewSearchCarCostBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.model.car.Data

/**
 * Car price search box: pick a car maker, then the search button opens its price list.
 */
class HomeCarCostHolder(
    private val binding: ViewSearchCarCostBinding,
    private val context: Context,
    private val callback: OnClickItemLatestNew
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(listCar: List<Data>) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listCar.map { it.company ?: "" })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnCarCompany.adapter = adapter
        binding.btnFindCarCost.setOnClickListener {
            callback.onClickFindCarCost(listCar.getOrNull(binding.spnCarCompany.selectedItemPosition))
        }
    }
}
