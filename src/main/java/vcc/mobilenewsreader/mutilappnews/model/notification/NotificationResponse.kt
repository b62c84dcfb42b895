package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** Answer of the notification list request. */
data class NotificationResponse(
    @SerializedName("result") var result: ResultNotification? = null
)
