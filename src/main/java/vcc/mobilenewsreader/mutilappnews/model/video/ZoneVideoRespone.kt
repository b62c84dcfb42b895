package vcc.mobilenewsreader.mutilappnews.model.video

import com.google.gson.annotations.SerializedName

/** A page of videos. */
data class ZoneVideoRespone(
    @SerializedName("Data") var data: List<VideoData>? = null
)
