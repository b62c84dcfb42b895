package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** A group of images for the full-screen viewer. */
data class Imgarr(
    var type: Int? = null,
    var img: List<Img>? = null
)
