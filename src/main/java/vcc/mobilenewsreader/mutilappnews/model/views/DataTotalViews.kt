package vcc.mobilenewsreader.mutilappnews.model.views

/** View count of one article. */
data class DataTotalViews(
    var newsId: String? = null,
    var totalView: Long? = null
)
