package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** Extension of a device registration: the secret the notification service gave the device. */
data class ResponseRegisterExtension(
    @SerializedName("secretId") var secretId: String? = null
)
