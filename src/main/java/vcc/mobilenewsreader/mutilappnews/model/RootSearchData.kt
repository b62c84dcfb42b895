package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/** Search results. */
data class RootSearchData(
    @SerializedName("Data") var data: List<Data>? = null
)
