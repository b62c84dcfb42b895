/*
 * Gson maps a JSON response envelope with data, error, message and status keys onto mutable
 * properties.
 */
package vcc.mobilenewsreader.mutilappnews.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so keys missing from the JSON are left as null.
 */
data class DataCoupon(
    @SerializedName("data")
    var data: DataCp?,
    @SerializedName("error")
    var error: Int?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: Boolean?
)
