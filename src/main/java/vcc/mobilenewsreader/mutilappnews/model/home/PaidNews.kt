/*
 * Gson model for a paid-news block, mapping the Data, Settings and InfoZone JSON keys onto their
 * properties.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName

import vcc.mobilenewsreader.mutilappnews.model.Data

data class PaidNews (
    @SerializedName("Data")
    var data: List<Data>?,

    @SerializedName("Settings")
    var settings: Settings?,

    @SerializedName("InfoZone")
    var infoZone:InfoZone
)
