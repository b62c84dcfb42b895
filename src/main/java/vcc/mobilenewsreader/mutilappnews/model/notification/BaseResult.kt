package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** Envelope of the notification service's answers. */
data class BaseResult<T>(
    @SerializedName("result") var result: T? = null
)
