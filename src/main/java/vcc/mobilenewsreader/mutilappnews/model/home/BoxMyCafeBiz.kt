package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data

/** The MyCafeBiz box of the home feed. */
data class BoxMyCafeBiz(
    @SerializedName("Data") var data: List<Data>? = null
)
