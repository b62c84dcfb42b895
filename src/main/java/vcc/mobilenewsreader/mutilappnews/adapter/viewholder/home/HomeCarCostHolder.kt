/*
 * Lists the given car makers' names in a horizontal row and passes the tapped maker's data to the
 * callback. The layout manager is set once at construction. Each setData call installs a new
 * adapter over the list it receives, and the rows are plain platform text rows.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ViewSearchCarCostBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.model.car.Data

/**
 * Car price box: the car makers side by side; a tap opens the prices of that maker.
 */
class HomeCarCostHolder(
    private val binding: ViewSearchCarCostBinding,
    private val context: Context,
    private val callback: OnClickItemLatestNew
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rclCarCost.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setData(listCar: List<Data>) {
        // A new adapter on each call replaces the previous one, so the rows follow the latest
        // list. An empty list gives no rows.
        binding.rclCarCost.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = listCar.size

            // The root of simple_list_item_1 is a TextView, which is what makes the cast in
            // onBindViewHolder work. viewType is ignored because every row looks the same.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val car = listCar[position]
                (holder.itemView as TextView).text = car.company
                // The listener is set again on every bind, so a recycled row reports the car now
                // at its position, not the one it showed before.
                holder.itemView.setOnClickListener { callback.onClickFindCarCost(car) }
            }
        }
    }
}
