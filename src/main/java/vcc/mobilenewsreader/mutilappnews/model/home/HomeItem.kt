/*
 * Models the home screen response that Gson fills from JSON, mapping each named key onto a
 * nullable section property. List sections start as empty lists and single boxes start as null,
 * and BoxGameV2 and BoxThematic reuse the BoxGame and BoxMultimedia types. It extends BaseResponse
 * and is Parcelable, but writeToParcel puts only the two video lists and newestPost into the
 * Parcel, so every other section is left out of a parcelled copy.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.base.BaseResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewestPost
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

data class HomeItem(@SerializedName("Trend") var trend: List<Data>? = ArrayList(),
                    @SerializedName("HomeNewsPosition") var homeNewsPosition: HomeNewsPosition? = null,
                    @SerializedName("CategoriesBox") var categoriesBox: CategoriesBox? = null,
                    @SerializedName("TimeLine") var timeLine: TimeLine? = null,
                    @SerializedName("LastestNews") var lastestNews: LastestNews? = null,
                    @SerializedName("Caring") var caring: Caring? = null,
                    @SerializedName("DontForget") var dontForget: DontForget? = null,
                    @SerializedName("NewsByZone") var newsByZone: List<NewsByZone>? = ArrayList(),
                    @SerializedName("BoxVideo") var boxVideo: List<VideoData>? = ArrayList(),
                    @SerializedName("BoxVideoEmbed") var boxVideoEmbed: List<VideoData>? = ArrayList(),
                    @SerializedName("VideoStream") var videoStream: VideoStream? = null,
                    @SerializedName("BoxGame") var boxGame: BoxGame? = null,
                    @SerializedName("BoxGameV2") var boxGameV2: BoxGame? = null,
                    @SerializedName("BoxMyCafeBiz") var boxMyCafeBiz: BoxMyCafeBiz? = null,
                    @SerializedName("BoxInvestors") var boxInvestors: BoxInvestors? = null,
                    @SerializedName("BoxReview") var boxReview: BoxReview? = null,
                    @SerializedName("PaidNews") var paidNews: PaidNews? = null,
                    @SerializedName("PodCast") var podCast: PodCast? = null,
                    @SerializedName("BoxMultimedia") var boxMultimedia: BoxMultimedia? = null,
                    @SerializedName("BoxThematic") var boxThematic: BoxMultimedia? = null) : BaseResponse(), Parcelable {
    // Starts false; only code inside HomeItem can change it, and it is not written to the Parcel.
    var expireDateVip: Boolean = false
        private set
    var newestPost: NewestPost? = null

    // Reading a HomeItem back from a Parcel is not supported.
    constructor(parcel: Parcel) : this(
            trend = TODO("Trend"))

    // Returns 0, declaring no special objects such as file descriptors in the parcelled contents.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: a reader must take boxVideo, then boxVideoEmbed, then newestPost.
        // writeTypedList writes a length, which is -1 for a null list, then each element.
        parcel.writeTypedList(boxVideo)
        parcel.writeTypedList(boxVideoEmbed)
        parcel.writeParcelable(newestPost, flags)
    }

    // Named CREATOR so the Android framework finds it when rebuilding HomeItem objects and arrays
    // from a Parcel.
    companion object CREATOR : Parcelable.Creator<HomeItem> {
        override fun createFromParcel(parcel: Parcel): HomeItem {
            return HomeItem(parcel)
        }

        override fun newArray(size: Int): Array<HomeItem?> {
            return arrayOfNulls(size)
        }
    }

}
