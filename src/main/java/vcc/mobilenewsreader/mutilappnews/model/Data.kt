/*
 * Models one feed item that Gson fills from PascalCase server keys. It also holds app-only fields
 * that list code sets to pick a row layout, hold nested box payloads or track logging. Parcelable
 * works through JSON: writeToParcel stores Gson's string of the whole object and CREATOR parses it
 * back, so nested boxes, relations and every flag survive a round trip. The Java-named accessors
 * below exist because several properties already compile to JVM methods with the same names.
 */
package vcc.mobilenewsreader.mutilappnews.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.home.BoxGame
import vcc.mobilenewsreader.mutilappnews.model.home.BoxInvestors
import vcc.mobilenewsreader.mutilappnews.model.home.BoxMyCafeBiz
import vcc.mobilenewsreader.mutilappnews.model.home.LastestNews
import vcc.mobilenewsreader.mutilappnews.model.home.PodCast
import vcc.mobilenewsreader.mutilappnews.model.video.VideoS

/**
 * One feed item (news, zone, tag or trend entry). Keys from the server are PascalCase; the flags
 * below the JSON fields only mark how a list row is shown and are set by the app. Parcelled as
 * its JSON.
 */
data class Data(
    @SerializedName("NewsId") var newsId: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Sapo") var sapo: String? = null,
    @SerializedName("Avatar") var avatar: String? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("ZoneId") var zoneId: Int? = null,
    @SerializedName("ZoneName") var zoneName: String? = null,
    @SerializedName("Source") var source: String? = null,
    @SerializedName("SourceLink") var sourceLink: String? = null,
    @SerializedName("UrlShare") var urlShare: String? = null,
    @SerializedName("DistributionDate") var distributionDate: String? = null,
    @SerializedName("Type") var type: Int? = 0,
    @SerializedName("IsPaidNews") var isPaidNews: Boolean? = null,
    @SerializedName("ObjectId") val objectId: String? = null,
    @SerializedName("ObjectType") var objectType: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Logo") var logo: String? = null,
    @SerializedName("Duration") var duration: String? = null,
    @SerializedName("DownloadUrl") var downloadUrl: String? = null,
    @SerializedName("Tags") var tags: List<TagsInfo> = ArrayList(),
    @SerializedName("Order") var order: String? = null,
    @SerializedName("ListGameData") var listGameData: List<Data>? = null,
    @SerializedName("LabelValue") var labelValue: String? = null,
    @SerializedName("ReviewPoint") var reviewPoint: String? = null,
    @SerializedName("SocialType") var socialType: String? = null,
    @SerializedName("SocialCount") var socicalCount: Long = 0,
    @SerializedName("DspId") var dspId: Int? = null,
    @SerializedName("AlgId") var algid: String? = null,
    @SerializedName("BoxId") var boxID: Int? = null,
    var box: String? = null,
    var note: String? = null,
    var alg_id: String? = null,
    var newsRelation: MutableList<NewsRelation>? = ArrayList(),
    var positionLog2: Int = 0,
    var typeData: Int = 0,
    var idAds: Int = 0,
    var notificationID: String? = null,
    var videoZoneType: String = "",
    var listHorizontalHomeNld: MutableList<Data> = ArrayList(),
    var isHorizontalHomeNld: Boolean = false,
    var isNewZone: Boolean = false,
    var isBoxMedia: Boolean = false,
    var isAdsNewZone: Boolean = false,
    var isFirstItemNewZone: Boolean = false,
    var isShowTitleNews: Boolean = true,
    var isStyle2: Boolean = false,
    var isStyle3: Boolean = false,
    var isEnd: Boolean = false,
    var isLoadedRelation: Boolean = false,
    var isShowRelation: Boolean = false,
    var isShowlog: Boolean = false,
    var isCarCost: Boolean = false,
    var isCaring: Boolean = false,
    var isDontForget: Boolean = false,
    var isEmbedVideo: Boolean = false,
    var isBannerHome: Boolean = false,
    var isPlus: Boolean = false,
    var isPlusVideo: Boolean = false,
    var isShowAdsNative: Boolean = false,
    var bannerHome: BannerHome? = null,
    var lastestNews: LastestNews? = null,
    var newestPost: NewestPost? = null,
    var boxGame: BoxGame? = null,
    var boxMyCafeBiz: BoxMyCafeBiz? = null,
    var boxInvestors: BoxInvestors? = null,
    var podCast: PodCast? = null,
    var videoStreamS1: VideoS? = null,
    var videoStreamS2: VideoS? = null,
    var videoStreamS3: VideoS? = null,
    var videoStreamS4: VideoS? = null,
    var videoStreamS5: VideoS? = null
) : Parcelable {
    // Declared outside the constructor, so equals, hashCode, copy and toString ignore it; Gson
    // still serialises its field, so the parcel keeps it.
    var isFirstLog: Boolean = false

    // Java-style accessors that some holders call
    @JvmName("isFirstLogged") fun isFirstLog() = isFirstLog
    // The property isFirstLog already compiles to isFirstLog() and setFirstLog(boolean). These
    // functions therefore take the JVM names isFirstLogged and setFirstLogged to avoid a signature
    // clash, while Kotlin callers keep the short names.
    @JvmName("setFirstLogged") fun setFirstLog(value: Boolean) { isFirstLog = value }
    // isBoxMedia and isNewZone already have getters with those names, hence isMediaBox and
    // isZoneNew for Java.
    @JvmName("isMediaBox") fun isBoxMedia() = isBoxMedia
    @JvmName("isZoneNew") fun isNewZone() = isNewZone
    var showRelation: Boolean
        get() = isShowRelation
        // The setter of isShowRelation is already setShowRelation, which this property's setter
        // would also be, so it is renamed showRelationTo; the getter getShowRelation has no clash.
        @JvmName("showRelationTo") set(value) { isShowRelation = value }

    // The whole object becomes one JSON string; for example, an item with isStyle2 = true and two
    // NewsRelation entries reads back with the same flag and both relations.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    // No file descriptors are written, so the content mask is 0.
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Every constructor parameter has a default, so Kotlin emits a no-arg constructor that
         * Gson uses; keys absent from the JSON keep those defaults, such as isShowTitleNews true.
         */
        override fun createFromParcel(parcel: Parcel): Data = Gson().fromJson(parcel.readString(), Data::class.java)
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
