/*
 * Holds app settings parsed from a JSON object. The companion fromJson gives the text to Gson,
 * which fills each field by its SerializedName key, or by the property name where there is no
 * annotation. Nested objects such as UpdateApp, RegisterVIP and BannerHome are filled the same
 * way.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so there is a no-arg constructor and Gson keeps these
 * defaults for missing keys, such as isGoToCmt.
 */
data class ObjectAds(
    val linkClickAds: String? = "",
    val link_register_vip: String? = null,
    val isShowCloseAds: Boolean = false,
    val link_tarot: String? = null,
    val isGoToCmt: Boolean = true,
    private val isOpenKoc: Boolean = true,
    @SerializedName("UpdateApp") var updateApp: UpdateApp? = null,
    @SerializedName("ButtonNaviHome") var buttonNaviHome: ButtonNaviHome? = null,
    @SerializedName("Footer") val footer: List<String>? = null,
    @SerializedName("IsChangeTheme") val isChangeTheme: Boolean? = false,
    val htmlDable: String? = null,
    @SerializedName("RegisterVip") val registerVip: RegisterVIP? = null,
    val NewsVideoType: String? = null,
    @SerializedName("BannerHome") val bannerHome: BannerHome? = null,
    @SerializedName("BannerHomeOnPodcast") val bannerHomeOnPodcast: BannerHome? = null
) {
    companion object {
        /**
         * A null obj gives null. Malformed JSON makes Gson throw instead of returning null, so
         * callers must handle that.
         */
        fun fromJson(obj: String?): ObjectAds? {
            // A new Gson with no custom adapters is built on each call, so the names alone decide
            // the mapping.
            return Gson().fromJson(obj, ObjectAds::class.java)
        }
    }
}
