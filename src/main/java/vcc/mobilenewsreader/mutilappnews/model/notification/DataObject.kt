package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Extension

/** Payload of a notification. */
data class DataObject(
    @SerializedName("customData") var customData: CustomData? = null,
    @SerializedName("extension") var extension: Extension? = null
)
