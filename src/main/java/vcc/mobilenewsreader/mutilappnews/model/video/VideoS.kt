package vcc.mobilenewsreader.mutilappnews.model.video

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Size

/**
 * A video of a home video-stream slot. fileNameOrigin keeps the server's file name for the play
 * count lookup; adsVideo, isShowAds, isLoadFirst and progressVideo are the app's playback state.
 */
data class VideoS(
    @SerializedName("Id") var id: Long? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("FileName") var fileName: String? = null,
    @SerializedName("Avatar") var avatar: String? = null,
    @SerializedName("Size") var size: Size? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("DistributionDate") var distributionDate: String? = null,
    @SerializedName("Source") var source: String? = null,
    @SerializedName("SourceLink") var sourceLink: String? = null,
    @SerializedName("ZoneId") var zoneId: Int? = null,
    @SerializedName("ZoneName") var zoneName: String? = null,
    @SerializedName("ZoneUrl") var zoneUrl: String? = null,
    @SerializedName("TagAds") var tagAds: String? = null,
    @SerializedName("SocialCount") var socialCount: Long = 0,
    var fileNameOrigin: String? = null,
    var adsVideo: String? = null,
    var isShowAds: Boolean = false,
    var isLoadFirst: Boolean = false,
    var progressVideo: Long? = null
)
