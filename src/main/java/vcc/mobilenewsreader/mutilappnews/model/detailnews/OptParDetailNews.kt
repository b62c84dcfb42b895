package vcc.mobilenewsreader.mutilappnews.model.detailnews

/**
 * typeDetailNews defaults to -1 and is the only field that can change after construction.
 */
data class OptParDetailNews(
    var typeDetailNews :Int = -1,
    val pageId: String? = null,
    val tagName: String? = null,
    val isPaidNews: Boolean = false,
    val isDeepLinkFb : Boolean = false,
    val isSendLog2 : Boolean = false,
)
