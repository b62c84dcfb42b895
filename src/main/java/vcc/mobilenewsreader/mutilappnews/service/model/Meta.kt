/*
 * Gson model mapping the error_code, message and signal JSON keys; any missing key parses as null.
 */
package vcc.mobilenewsreader.mutilappnews.service.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("error_code") var errorCode: Int?,
    @SerializedName("message") var message: String?,
    @SerializedName("signal") var signal: Int?
)
