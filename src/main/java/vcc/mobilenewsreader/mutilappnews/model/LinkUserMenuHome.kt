/*
 * Gson model of four link strings for the home user menu: gift manager, transaction history, user
 * info and overview.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

data class LinkUserMenuHome(
    @SerializedName("gift_manager")
    var giftManager: String?,

    @SerializedName("history_trans")
    var historyTrans: String?,

    @SerializedName("info_user")
    var infoUser: String?,

    @SerializedName("overview")
    var overview: String?
)
