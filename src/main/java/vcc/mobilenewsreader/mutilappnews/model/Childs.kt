package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/** Another app of the publisher, listed in the menu. */
data class Childs(
    @SerializedName("name") var name: String? = null,
    @SerializedName("package_name") var package_name: String? = null
)
