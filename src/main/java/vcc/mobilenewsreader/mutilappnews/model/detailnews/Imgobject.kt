package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** An image of the article body: shown src, full-size original_img and its size. */
data class Imgobject(
    var src: String? = null,
    var original_img: String? = null,
    var size: Size? = null
)
