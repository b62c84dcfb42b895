package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** An image handed to the full-screen viewer. */
data class Img(
    var src: String? = null,
    var original_img: String? = null,
    var size: Size? = null
)
