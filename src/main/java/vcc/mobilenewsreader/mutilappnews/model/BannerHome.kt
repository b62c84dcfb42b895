/*
 * Immutable holder for a banner's load type, content, click link, visibility flag and ad size, all
 * optional and null by default.
 */
package vcc.mobilenewsreader.mutilappnews.model

data class BannerHome(
    val typeLoadBanner: Int? = null,
    val dataBanner: String? = null,
    val linkClickBanner: String? = null,
    val isShowBanner: Boolean? = null,
    val size: SizeAds? = null,
    )
