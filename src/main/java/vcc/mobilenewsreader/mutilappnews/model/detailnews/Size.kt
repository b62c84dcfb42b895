package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** Pixel size of a video or image. */
data class Size(
    var width: Int? = null,
    var height: Int? = null
)
