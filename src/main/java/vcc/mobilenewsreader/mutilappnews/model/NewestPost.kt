/*
 * Models a newest-posts payload read from the JSON keys LastUpdated, Settings and News, and makes
 * it Parcelable. Only lastUpdated crosses a parcel, so settings and news come back null after
 * unparceling.
 */
package vcc.mobilenewsreader.mutilappnews.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.home.Settings

data class NewestPost(
    @SerializedName("LastUpdated")
    @Expose
    private var lastUpdated: LastUpdated? = null,

    @SerializedName("Settings")
    @Expose
    private val settings: Settings? = null,

    @SerializedName("News")
    @Expose
    val news: List<News>? = null
) : Parcelable {

    // Only lastUpdated is carried through the parcel
    constructor(parcel: Parcel) : this(parcel.readParcelable<LastUpdated>(LastUpdated::class.java.classLoader))

    fun removeNews(newsId: String) {
        // Throws when news is null.
        for (i in 0 until news!!.size) {
            if (newsId == news[i].newsId) {
                (news as MutableList).removeAt(i)
                // Stops at the first match, so a duplicate id loses only its first entry and no
                // index shifts during the loop.
                return
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with the Parcel constructor, which reads back this single value.
        parcel.writeParcelable(lastUpdated, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<NewestPost> {
        override fun createFromParcel(parcel: Parcel): NewestPost {
            return NewestPost(parcel)
        }

        override fun newArray(size: Int): Array<NewestPost?> {
            return arrayOfNulls(size)
        }
    }
}
