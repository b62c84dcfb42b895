package vcc.mobilenewsreader.mutilappnews.model.video_analysis

/** Play count of one video; key is the MD5 of its file name. */
data class VideoAnalysis(
    var key: String? = null,
    var play: Long? = null
)
