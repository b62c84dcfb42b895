package vcc.mobilenewsreader.mutilappnews.model

/** Floating home button configured in ObjectAds. */
data class ButtonNaviHome(
    val isShow: Boolean? = null,
    val imageButton: String? = null,
    val urlToWeb: String? = null,
    val size: SizeAds? = null
)
