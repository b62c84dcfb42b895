package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.Gson

/**
 * Gson skips these defaults: with no default for UpdateApp there is no no-arg constructor, so
 * missing keys come out null or false, even isGoToCmt.
 */
data class ObjectAds(
    val linkClickAds: String? = "",
    val link_register_vip: String? = null,
    val isShowCloseAds: Boolean = false,
    val link_tarot: String? = null,
    val isGoToCmt: Boolean = true,
    private val isOpenKoc: Boolean = true,
    var UpdateApp: UpdateApp?,
    var ButtonNaviHome: ButtonNaviHome? = null,
    val Footer: List<String>? = null,
    val IsChangeTheme: Boolean? = false,
    val htmlDable: String? = null,
    val RegisterVip: RegisterVIP? = null,
    val NewsVideoType: String? = null,
    val BannerHome: BannerHome? = null,
    val BannerHomeOnPodcast: BannerHome? = null
) {
    companion object {
        /**
         * Null or empty input returns null; malformed JSON throws.
         */
        fun fromJson(obj: String?): ObjectAds? {
            return Gson().fromJson(obj, ObjectAds::class.java)
        }
    }
}
