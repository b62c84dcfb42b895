/*
 * Adapts a zone's news list to a RecyclerView, using one mutable list of Data that the caller
 * passes in. Each element maps to one row, and getItemViewType picks its kind from the element's
 * fields: car-cost widget, SDK ad marker, header, load-more footer, horizontal category strip, or
 * the element's own typeData. showFooter, hideFooter and setAdsData change that list in place. Car
 * data is kept in a separate list, and setListCar refreshes only the car row.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.CategoriesZoneHorizontalHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.FooterHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.StandardNewsHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.HomeCarCostHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemLoadMoreBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsHeaderBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsScreenZoneBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ItemZoneNewsHorizontalBinding
import vcc.mobilenewsreader.mutilappnews.databinding.ViewSearchCarCostBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemLatestNew
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZonePresenterImpl

class ZoneAdapter(
    private var context: Context,
    private var listZoneNew: MutableList<Data>,
    private var onClickItemLatestNew: OnClickItemLatestNew,
    private var mvpPresenter: ZonePresenterImpl?,
    val tagName: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the values getItemViewType returns alongside each item's own typeData.
     * onCreateViewHolder sends any value outside these constants to the standard news row.
     */
    private val TYPE_LOADMORE = 1
    private val TYPE_ID_ADS_SKD = 30
    private val TYPE_HEADER_ADS = 3
    private val TYPE_REMOVE_CATEGORY_NLD_CATEGORY = 4
    private val TYPE_CAR_COST: Int = 33

    /**
     * Passed with every ad-holder bind.
     */
    var requestId: String = "1"
    /**
     * Kept apart from listZoneNew; the car row reads it each time it is bound.
     */
    var listDataCar: MutableList<vcc.mobilenewsreader.mutilappnews.model.car.Data> =
        ArrayList()


    /**
     * Finds the first ad marker. When there is none, find gives null and indexOf then returns -1.
     */
    fun getAdsHeaderPosition(): Int {
        return this.listZoneNew.indexOf(this.listZoneNew.find { it.idAds == "2020293".toInt() })
    }

    override fun getItemCount(): Int {
        return listZoneNew.size
    }

    /**
     * The order of the checks decides the type. A car-cost flag beats everything, then the ad
     * marker, then the header, then the footer (type 1). The header is position 0, or position 1
     * when position 0 is the ad. Example: for [ad, A, B], row 0 is the ad, row 1 the header, and
     * row 2 follows B's fields.
     */
    override fun getItemViewType(position: Int): Int {
        if (listZoneNew[position].isCarCost) return TYPE_CAR_COST
        return if (listZoneNew[position].idAds.toString() == "2020293") {
            TYPE_ID_ADS_SKD
        } else if (position == 0 && listZoneNew!![position].idAds.toString() != "2020293" || position == 1 && listZoneNew!![0].idAds.toString() == "2020293") {
            TYPE_HEADER_ADS
        } else if (listZoneNew!![position].type != null && listZoneNew!![position].type == 1) {
            TYPE_LOADMORE
        } else {
            if (listZoneNew!![position].isHorizontalHomeNld) TYPE_REMOVE_CATEGORY_NLD_CATEGORY else listZoneNew!![position].typeData
        }
    }

    /** Adds the load-more row (type 1, the row [hideFooter] removes). */
    fun showFooter() {
        listZoneNew.add(Data(type = 1))
        notifyItemInserted(listZoneNew.size - 1)
    }

    /**
     * Removes the last row only if it is the type-1 footer, so a second call, or a call with no
     * footer, changes nothing. For a size-5 list, index 4 is removed and the notify uses the new
     * size 4, which is the old index.
     */
    fun hideFooter() {
        if (listZoneNew!!.size > 0 && listZoneNew!![listZoneNew!!.size - 1].type != null
            && listZoneNew!![listZoneNew!!.size - 1].type == 1
        ) {
            listZoneNew!!.removeAt(listZoneNew!!.size - 1)
            notifyItemRangeRemoved(listZoneNew!!.size, 1)
        }
    }

    /**
     * The footer gets no binding. The ad holder reads idAds at its layout position rather than at
     * the position argument. Any holder not matched here is cast to StandardNewsHolder and bound
     * with fixed arguments.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
        } else {

            if (holder is AdsSdkHolder) {
                val adsSdkHolder = holder
                adsSdkHolder.setAds(
                    tagName, requestId,
                    listZoneNew!![adsSdkHolder.getLayoutPosition()].idAds.toString()
                )
            } else if (holder is HomeCarCostHolder) {
                // The car row is bound from the shared listDataCar, not from its list element.
                holder.setData(listDataCar)
            } else if (holder is CategoriesZoneHorizontalHolder) {
                // A null horizontal list skips binding, so the recycled holder keeps its previous
                // content.
                var listZoneNewHorizontalHomeNld = listZoneNew[position].listHorizontalHomeNld
                listZoneNewHorizontalHomeNld?.let {
                    holder.setData(it, mvpPresenter, position)
                }
            } else {
                (holder as StandardNewsHolder).setData(
                    listZoneNew!![position],
                    onClickItemLatestNew,
                    position,
                    "10004",
                    true,
                    listZoneNew!![position].zoneId ?: -1,
                    true
                )
            }

        }
    }

    /**
     * Each type constant maps to one layout. The header reuses StandardNewsHolder and passes it
     * the viewType. Every other value, including each item's typeData, gets the standard zone row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)
        holder = when (viewType) {
            TYPE_LOADMORE -> {
                val footerBinding = ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                FooterHolder(footerBinding, context)
            }
            TYPE_ID_ADS_SKD -> {
                val v: View =
                    LayoutInflater.from(this.context).inflate(R.layout.item_ads_sdk, parent, false)
                AdsSdkHolder(v)
            }

            TYPE_HEADER_ADS -> {
                val headerBinding: ItemNewsHeaderBinding =
                    ItemNewsHeaderBinding.inflate(inflater, parent, false)
                StandardNewsHolder(headerBinding, context, viewType)
            }
            TYPE_CAR_COST -> {
                val searchCarCostBinding: ViewSearchCarCostBinding =
                    ViewSearchCarCostBinding.inflate(inflater, parent, false)
                HomeCarCostHolder(
                    searchCarCostBinding,
                    context,
                    onClickItemLatestNew
                )
            }
            TYPE_REMOVE_CATEGORY_NLD_CATEGORY -> {
                val itemZoneNewsHorizontalBinding = ItemZoneNewsHorizontalBinding.inflate(
                   LayoutInflater.from(context), parent, false
                )
                CategoriesZoneHorizontalHolder(itemZoneNewsHorizontalBinding)


            }
            else -> {
                val binding: ItemNewsScreenZoneBinding =
                    ItemNewsScreenZoneBinding.inflate(inflater, parent, false)
                StandardNewsHolder(binding, context)
            }
        }
        return holder
    }

    fun setAdsData() {
        // Inserts a marker at index 0 without notifying, so the caller must refresh the list. Each
        // call adds another marker, and the header row moves from position 0 to position 1.
        listZoneNew!!.add(0, Data().apply { idAds = "2020293".toInt() })
    }

    /**
     * The contents are replaced in place and the list reference kept, because the car holder was
     * bound with this same list. Only the first car-cost row is notified; if there is none,
     * nothing is redrawn.
     */
    fun setListCar(listCar: List<vcc.mobilenewsreader.mutilappnews.model.car.Data>) {
        this.listDataCar.clear()
        this.listDataCar.addAll(listCar)
        val data = this.listZoneNew.find {
            it.isCarCost
        }
        data?.let { notifyItemChanged(listZoneNew.indexOf(it)) }
    }

}
