package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** Credit source of an article block. */
data class Source(
    var name: String? = null,
    var url: String? = null
)
