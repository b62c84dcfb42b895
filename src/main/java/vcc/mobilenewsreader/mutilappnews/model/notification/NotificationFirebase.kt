package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** Data of a push message that opened the app; contentType 1 news, 2 video, 3 live, 4 tarot. */
data class NotificationFirebase(
    @SerializedName("content_type") var contentType: Int? = null,
    @SerializedName("notification_id") var notification_id: String? = null,
    @SerializedName("community") var community: Boolean? = null,
    @SerializedName("typeNotify") var typeNotify: Int? = null,
    @SerializedName("orderID") var orderID: Long? = null
)
