/*
 * Gson-mapped news display config holding the comment and share flags, the news type ids shown
 * natively, and the type ids for magazine, podcast and video news.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson uses it and keeps
 * false or null for keys the JSON lacks.
 */
data class ConfigNewsResponse(
        @SerializedName("ShowCommentShareInList")
        val showcommentshareinlist: Boolean = false,
        @SerializedName("ShowComment")
        val showcomment: Boolean = false,
        @SerializedName("SupportedNativeNewsType")
        val supportedNativeList: IntArray? = null,

        @SerializedName("MagazineType")
        var magazineType: Int? = null,

        @SerializedName("PodcastType")
        var podcastType: Int? = null,

        @SerializedName("NewsVideoType")
        var newsVideoType: Int? = null
)
