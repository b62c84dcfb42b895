package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** The visible part of a notification. */
data class NotificationItem(
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null
)
