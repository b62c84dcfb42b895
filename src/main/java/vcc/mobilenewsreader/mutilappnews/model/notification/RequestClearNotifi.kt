package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** Body that unregisters a device from notifications on logout. */
data class RequestClearNotifi(
    @SerializedName("deviceId") var deviceId: String? = null
)
