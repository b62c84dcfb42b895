package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** Answer of device registration and of the unread badge request. */
data class ResponseRegister(
    @SerializedName("badge") var badge: Int? = null,
    @SerializedName("extension") var extension: ResponseRegisterExtension? = null
)
