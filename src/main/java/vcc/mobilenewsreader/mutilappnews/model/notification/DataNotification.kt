package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** One notification of the list; isRead is 0 or 1. */
data class DataNotification(
    @SerializedName("updateTime") var updateTime: String? = null,
    @SerializedName("community") var community: Boolean? = null,
    @SerializedName("data") var data: DataObject? = null,
    @SerializedName("isRead") var isRead: Int? = null,
    @SerializedName("notificationID") var notificationID: String? = null,
    @SerializedName("type") var type: Int? = null
)
