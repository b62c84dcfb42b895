package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName

/** A page of notifications and the cursor of the next one. */
data class ResultNotification(
    @SerializedName("data") var data: List<DataNotification>? = null,
    @SerializedName("afterCursor") var afterCursor: String? = null
)
