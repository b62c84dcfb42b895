/*
 * Gson reads a response envelope whose data key holds a list of DataListSt entries, plus message
 * and status.
 */
package vcc.mobilenewsreader.mutilappnews.model.request

import com.google.gson.annotations.SerializedName

data class DataListStorage(
    @SerializedName("data")
    var `data`: List<DataListSt>?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: Boolean?
)
