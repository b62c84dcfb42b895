package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** What a notification points at: the news id and url, and how the row is shown ("0" or "1"). */
data class CustomData(
    @SerializedName("id") var id: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("displayType") var displayType: String? = null
)
