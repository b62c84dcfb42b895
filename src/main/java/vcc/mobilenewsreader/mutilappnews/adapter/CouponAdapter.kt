/*
 * Lists DataListSt items as coupon rows. It inflates ItemListCouponBinding into a
 * StandardNewsHolder and binds each row with its item, the listener from setOnClickItemCoupon, and
 * its position. View type 1 inflates a footer layout into FooterHolder instead, which
 * onBindViewHolder does not bind.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.FooterHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemListCouponBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadmoreEmagazineBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.DataListSt

class CouponAdapter(private var context: Context, private val listDataStorageCp: List<DataListSt>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnClickItemCoupon is called.
     */
    private var onClickItemCoupon: OnClickItemCoupon? = null

    override fun getItemCount(): Int {
        return listDataStorageCp.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding = ItemLoadmoreEmagazineBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            holder = FooterHolder(binding, context)
        } else {
            val binding = ItemListCouponBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            holder = StandardNewsHolder(binding, context)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only coupon holders are bound; any other holder stays as it was inflated.
        if (holder is StandardNewsHolder) {
            val data = listDataStorageCp[position]
            // The !! means setOnClickItemCoupon must be called before the first coupon row binds,
            // or binding throws a NullPointerException.
            holder.setDataCoupon(data, onClickItemCoupon!!, position)
        }
    }

    fun setOnClickItemCoupon(onClickItemCoupon: OnClickItemCoupon) {
        this.onClickItemCoupon = onClickItemCoupon
    }
}
