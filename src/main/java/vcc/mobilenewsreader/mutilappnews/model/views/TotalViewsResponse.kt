package vcc.mobilenewsreader.mutilappnews.model.views

/** Answer of the total-views request. */
data class TotalViewsResponse(
    var data: ArrayList<DataTotalViews>? = null
)
