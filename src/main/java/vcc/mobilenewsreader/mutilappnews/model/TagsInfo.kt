/*
 * Holds an article tag's id, name and url from PascalCase keys; Data.tags is a list of these, so
 * both use the same JSON parcel scheme.
 */
package vcc.mobilenewsreader.mutilappnews.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** A tag (or topic) of an article. Parcelled as its JSON. */
data class TagsInfo(
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Url") var url: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TagsInfo> {
        /**
         * Reads back exactly the one string that writeToParcel wrote and lets Gson rebuild the
         * object.
         */
        override fun createFromParcel(parcel: Parcel): TagsInfo = Gson().fromJson(parcel.readString(), TagsInfo::class.java)
        override fun newArray(size: Int): Array<TagsInfo?> = arrayOfNulls(size)
    }
}
