/*
 * Parcelable holder for one last-updated string read from JSON.
 */
package vcc.mobilenewsreader.mutilappnews.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastUpdated() : Parcelable {
    @Expose
    @SerializedName("Data")
    var data: String? = null
    /**
     * Restores data from the parcel; reads must follow the order writeToParcel writes, here one
     * string.
     */
    constructor(parcel: Parcel) : this() {
        data = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LastUpdated> {
        override fun createFromParcel(parcel: Parcel): LastUpdated {
            return LastUpdated(parcel)
        }

        override fun newArray(size: Int): Array<LastUpdated?> {
            return arrayOfNulls(size)
        }
    }
}
