package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.video.VideoS

/** The video streams of the home feed, in three slots. */
data class VideoStream(
    @SerializedName("s1") var s1: List<VideoS>? = null,
    @SerializedName("s2") var s2: List<VideoS>? = null,
    @SerializedName("s3") var s3: List<VideoS>? = null
)
