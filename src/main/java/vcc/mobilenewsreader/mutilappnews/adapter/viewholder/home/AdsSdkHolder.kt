/*
 * Binds one ad slot in a RecyclerView row by handing the row's ConstraintLayout container to the
 * VccAds SDK, which renders the ad into it. setAds clears the container, records the tag name,
 * request id and slot, then asks the SDK to add the ad. Callers can then read the rendered height
 * with measureViewHeight and use the small helpers to toggle the loading spinner and a bottom gap.
 * The container and its child views are looked up once at construction and may be null if the
 * layout lacks them, so every member checks for null first.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.libs.AppConstants
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.viv.ads.transport.VccAds

open class AdsSdkHolder(@get:JvmName("itemViewHolderView") val itemViewHolder: View) : RecyclerView.ViewHolder(itemViewHolder) {

    val viewAdsSdk: ConstraintLayout?
    private val spaceBottomAds: View?
    private val progressLoadingAds: ProgressBar?
    private val tvAdslot: TextView?
    private var vccAds: VccAds? = null
    var list: List<ChildNewsDetailNative>? = null
    /**
     * These three are set only by setAds after all its input checks pass, so they describe the
     * last ad actually requested from the SDK.
     */
    var id: String? = null
    var requestId: String? = null
    var adsSlot: String? = null

    init {
        viewAdsSdk = itemViewHolder.findViewById(R.id.viewAdsSdk)
        progressLoadingAds = itemViewHolder.findViewById(R.id.progress_loading_ads)
        spaceBottomAds = itemViewHolder.findViewById(R.id.space_bottom_ads)
        tvAdslot = itemViewHolder.findViewById(R.id.tvAdslot)
    }

    fun getItemViewHolder(): View = itemViewHolder

    fun getVccAds(): VccAds? = vccAds

    fun setVccAds(vccAds: VccAds?) {
        this.vccAds = vccAds
    }

    /**
     * The container's bottom padding acts as the separator gap: 0 here and 10dp in showLine.
     */
    fun hideLine() {
        viewAdsSdk?.setPadding(0, 0, 0, ImageUtils.dpToPx(0f))
    }

    fun showLine() {
        viewAdsSdk?.setPadding(0, 0, 0, ImageUtils.dpToPx(10f))
    }

    fun showLoading() {
        progressLoadingAds?.visibility = View.VISIBLE
    }

    fun hiddenLoading() {
        progressLoadingAds?.visibility = View.GONE
    }

    private fun isBannerOrInPage(zoneId: String): Boolean {
        return when {
            zoneId.equals(AppConstants.ZONE_HEADER, ignoreCase = true) -> true
            zoneId.equals("2016066", ignoreCase = true) -> true
            zoneId.equals("2016079", ignoreCase = true) -> true
            zoneId.equals("2020293", ignoreCase = true) -> true
            else -> false
        }
    }

    /**
     * Measures at the container's current laid-out width but with unconstrained height, so the
     * result is the height the content wants. Before the first layout the width is 0, so it
     * measures at zero width. It returns 0 when the container is missing or when measuring throws.
     */
    fun measureViewHeight(): Int {
        try {
            if (viewAdsSdk == null) return 0
            val width = View.MeasureSpec.makeMeasureSpec(viewAdsSdk.width, View.MeasureSpec.EXACTLY)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            viewAdsSdk.measure(width, height)
            return viewAdsSdk.measuredHeight
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("AdsSdkHolder: measureViewHeight $e")
        }
        return 0
    }

    fun setAds(tagName: String, requestId: String? = null, adsSlot: String) {
        try {
            if (viewAdsSdk == null) return
            // Holders are recycled, so views from the ad bound here earlier are removed before the
            // new one is added.
            if (viewAdsSdk.childCount != 0) {
                viewAdsSdk.removeAllViews()
            }
            vccAds = VccAds.getInstance()
            if (tagName.isNotEmpty()) {
                // A null or empty requestId, an empty tagName or an empty adsSlot each leave the
                // container empty and the stored ids unchanged.
                if (requestId == null) return
                if (requestId.isNotEmpty()) {
                    if (adsSlot.isNotEmpty()) {
                        this.requestId = requestId
                        id = tagName
                        this.adsSlot = adsSlot
                        LogUtils.e("addAds ------------------------   $tagName  -----   $requestId --------- adIds: $adsSlot")
                        vccAds?.adAdd(viewAdsSdk, tagName, requestId, adsSlot)
                        // A null SDK instance means no ad was added, so the bottom gap is
                        // collapsed.
                        if (vccAds == null) {
                            spaceBottomAds?.visibility = View.GONE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playVideoAds() {
    }

    fun pauseVideoAds() {
    }

}
