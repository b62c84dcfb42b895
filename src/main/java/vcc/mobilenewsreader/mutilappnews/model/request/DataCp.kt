/*
 * Holds one coupon record that Gson reads from snake_case JSON keys, each mapped by an explicit
 * SerializedName onto a nullable camelCase property.
 */
package vcc.mobilenewsreader.mutilappnews.model.request

import com.google.gson.annotations.SerializedName

/**
 * Dates such as start_date and end_date, and type_duration, stay raw strings, so any parsing
 * happens outside this class; DataCoupon nests one instance as its data.
 */
data class DataCp(
    @SerializedName("client_id")
    var clientId: Int?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("coupon_id")
    var couponId: Int?,
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("end_date")
    var endDate: String?,
    @SerializedName("link_scan_qr_code")
    var linkScanQrCode: String?,
    @SerializedName("received_id_moment")
    var receivedIdMoment: String?,
    @SerializedName("start_date")
    var startDate: String?,
    @SerializedName("storage_desc")
    var storageDesc: String?,
    @SerializedName("storage_discount")
    var storageDiscount: Int?,
    @SerializedName("storage_id")
    var storageId: Int?,
    @SerializedName("storage_title")
    var storageTitle: String?,
    @SerializedName("storage_type")
    var storageType: String?,
    @SerializedName("type_duration")
    var typeDuration: String?,
    @SerializedName("uid")
    var uid: Int?
)
