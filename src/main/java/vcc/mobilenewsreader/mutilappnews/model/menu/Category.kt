package vcc.mobilenewsreader.mutilappnews.model.menu

import com.google.gson.annotations.SerializedName

/** A category (zone) of the menu. */
data class Category(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("ShortURL") var shortURL: String? = null
)
