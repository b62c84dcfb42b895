/*
 * Gson model holding a badge count, nested notification, content type, order ID and URL, each read
 * from its annotated JSON key.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.notification.NotificationItem

/**
 * When built with no arguments, only contentType starts at 0; every other field starts null.
 */
data class Extension(
    @SerializedName("extraBadge")
    @Expose
    var extraBadge: Int? = null,

    @SerializedName("notification")
    @Expose
    var notification: NotificationItem? = null,

    @SerializedName("content_type")
    @Expose
    var contentType: Int? = 0,

    @SerializedName("orderID")
    @Expose
    var orderID: String? = null,

    @SerializedName("Url")
    @Expose
    var url: String? = null
)
