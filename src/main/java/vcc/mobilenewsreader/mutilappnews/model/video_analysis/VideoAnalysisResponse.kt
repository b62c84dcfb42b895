package vcc.mobilenewsreader.mutilappnews.model.video_analysis

/** Answer of the video analysis request. */
data class VideoAnalysisResponse(
    var videos: ArrayList<VideoAnalysis>? = null
)
