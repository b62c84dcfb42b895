/*
 * A video item read by Gson from the server's capitalized keys, plus playback fields the app sets
 * itself, which have no key mapping. To pass it between Android components, writeToParcel turns
 * the whole object into one JSON string and CREATOR parses that string back, so the two sides must
 * stay in step.
 */
package vcc.mobilenewsreader.mutilappnews.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Size

/**
 * A video item. adsVideo, showAds, isLoadFirst and progressVideo are the app's playback state.
 * Parcelled as its JSON.
 */
data class VideoData(
    @SerializedName("Id") var id: Long? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("FileName") var fileName: String? = null,
    @SerializedName("HtmlCode") var htmlCode: String? = null,
    @SerializedName("Avatar") var avatar: String? = null,
    @SerializedName("Size") var size: Size? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("UrlShare") var urlShare: String? = null,
    @SerializedName("DistributionDate") var distributionDate: String? = null,
    @SerializedName("Source") var source: String? = null,
    @SerializedName("SourceLink") var sourceLink: String? = null,
    @SerializedName("ZoneId") var zoneId: Int? = null,
    @SerializedName("ZoneName") var zoneName: String? = null,
    @SerializedName("ZoneUrl") var zoneUrl: String? = null,
    @SerializedName("TagAds") var tagAds: String? = null,
    @SerializedName("CommentCount") var commentCount: Long? = null,
    @SerializedName("SocialCount") var socialCount: Long = 0,
    var adsVideo: String? = null,
    var showAds: Boolean = false,
    var isLoadFirst: Boolean = false,
    var progressVideo: Long? = null
) : Parcelable {
    /**
     * The property already gives the JVM a setShowAds(boolean) setter, so this function needs
     * another JVM name to avoid a clash; Java sees it as showAdsOf.
     */
    @JvmName("showAdsOf") fun setShowAds(value: Boolean) { showAds = value }

    /**
     * Writes exactly one string, which createFromParcel reads back; flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    /**
     * Named CREATOR so the JVM gets the static CREATOR field that Android looks up to rebuild the
     * item.
     */
    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * Gson builds a new object, so changes made to it, such as to progressVideo, do not reach
         * the sender's instance.
         */
        override fun createFromParcel(parcel: Parcel): VideoData = Gson().fromJson(parcel.readString(), VideoData::class.java)
        override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
    }
}
