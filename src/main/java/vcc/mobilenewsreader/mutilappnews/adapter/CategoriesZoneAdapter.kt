/*
 * Shows a fixed list of ItemChildZone entries in a RecyclerView. Every row is a
 * CategoriesItemInZoneHolder built from ItemCategoryZoneHeaderBinding and given the same
 * ZonePresenterImpl, and a null list shows no rows.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.libs.AppConstants
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.CategoriesItemInZoneHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemCategoryZoneHeaderBinding
import vcc.mobilenewsreader.mutilappnews.model.ItemChildZone
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZonePresenterImpl

class CategoriesZoneAdapter(
    private val context: Context,
    private val listData: List<ItemChildZone>?,
    private val mvpPresenter: ZonePresenterImpl?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Runs once per adapter, at construction, before any row is created.
        AppConstants.initImageRes()
    }

    override fun getItemCount(): Int {
        return listData?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because getItemCount is 0 for a null list. Entries that
        // CommonUtils.isNullOrEmpty rejects are skipped without calling setData.
        val data = listData!![position]
        if (CommonUtils.isNullOrEmpty(data)) return
        (holder as CategoriesItemInZoneHolder).setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding= ItemCategoryZoneHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoriesItemInZoneHolder(binding, mvpPresenter)
    }
}
