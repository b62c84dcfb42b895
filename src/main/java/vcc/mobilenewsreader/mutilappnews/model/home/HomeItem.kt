package vcc.mobilenewsreader.mutilappnews.model.home

import android.os.Parcel
import android.os.Parcelable
import vcc.mobilenewsreader.mutilappnews.base.BaseResponse
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewestPost
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

/**
 * Every parameter has a default, so a no-argument constructor also exists. Anything not supplied
 * starts as an empty list or as null.
 */
data class HomeItem(var Trend: List<Data>? = ArrayList(),
                    var HomeNewsPosition: HomeNewsPosition? = null,
                    var CategoriesBox: CategoriesBox? = null,
                    var TimeLine: TimeLine? = null,
                    var LastestNews: LastestNews? = null,
                    var Caring: Caring? = null,
                    var DontForget: DontForget? = null,
                    var NewsByZone: List<NewsByZone>? = ArrayList(),
                    var BoxVideo: List<VideoData>? = ArrayList(),
                    var BoxVideoEmbed: List<VideoData>? = ArrayList(),
                    var VideoStream: VideoStream? = null,
                    var BoxGame: BoxGame? = null,
                    var BoxGameV2: BoxGame? = null,
                    var BoxMyCafeBiz: BoxMyCafeBiz? = null,
                    var BoxInvestors: BoxInvestors? = null,
                    var BoxReview: BoxReview? = null,
                    var PaidNews: PaidNews? = null,
                    var PodCast: PodCast? = null,
                    var BoxMultimedia: BoxMultimedia? = null,
                    var BoxThematic: BoxMultimedia? = null) : BaseResponse(), Parcelable {
    /**
     * This can be changed only from inside HomeItem, and it starts as false.
     */
    var expireDateVip: Boolean = false
        private set
    var newestPost: NewestPost? = null

    // Reading a HomeItem back from a Parcel is not supported.
    constructor(parcel: Parcel) : this(
            TODO("Trend"))

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only BoxVideo, BoxVideoEmbed and newestPost are written, in that order. A null list is
     * written as a -1 length marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(BoxVideo)
        parcel.writeTypedList(BoxVideoEmbed)
        parcel.writeParcelable(newestPost, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeItem> {
        override fun createFromParcel(parcel: Parcel): HomeItem {
            return HomeItem(parcel)
        }

        override fun newArray(size: Int): Array<HomeItem?> {
            return arrayOfNulls(size)
        }
    }

}
