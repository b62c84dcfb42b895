/*
 * Maps a nested JSON object onto four nullable fields, each read from its snake_case or camelCase
 * key.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so any key missing from the JSON leaves its field null.
 */
data class RegisterVIP(
    @SerializedName("link_user_menu_home")
    var linkUserMenuHome: LinkUserMenuHome?,
    @SerializedName("register_VIP")
    var registerVIP: String?,
    @SerializedName("text_popup_detail")
    var textPopupDetail: TextPopupDetail?,
    @SerializedName("isShowPaidNews")
    val isShowPaidNews : Boolean?
)
