package vcc.mobilenewsreader.mutilappnews.model.menu

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Childs

/** A category (zone) of the menu. */
data class Category(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("ShortURL") var shortURL: String? = null,
    /** The publisher's other apps, listed under this entry. */
    @SerializedName("Childs") var childs: List<Childs>? = null
)
