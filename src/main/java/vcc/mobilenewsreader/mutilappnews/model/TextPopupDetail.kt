/*
 * Carries three nullable strings read from snake_case JSON keys.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/**
 * All the properties are var, so they can be changed after parsing.
 */
data class TextPopupDetail(
    @SerializedName("price")
    var price: String?,
    @SerializedName("title_buy")
    var titleBuy: String?,
    @SerializedName("title_gift")
    var titleGift: String?
)
