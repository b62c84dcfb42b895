/*
 * Gson model of one purchase order: order number, product, quantities, token count, prices and
 * purchase date, each mapped from its named JSON key.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all nine.
 */
data class InfoDiamond(
    @SerializedName("orderNo")
    var orderNo: String?,

    @SerializedName("price")
    var price: Double?,

    @SerializedName("productId")
    var productId: Int?,

    @SerializedName("productName")
    var productName: String?,

    @SerializedName("purchasedDate")
    var purchasedDate: String?,

    @SerializedName("quantity")
    var quantity: Int?,

    @SerializedName("tokenStar")
    var tokenStar: Int?,

    @SerializedName("unitPrice")
    var unitPrice: Double?,

    @SerializedName("unitQuantity")
    var unitQuantity: Int?
)
