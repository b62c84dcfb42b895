package vcc.mobilenewsreader.mutilappnews.model.ads.video

/** Parameters of an audio ads request. */
data class RequestModelAdsAudio(
    var pkg_mobile: String? = null,
    var deviceId: String? = null,
    var guid: String? = null,
    var w: Int? = null,
    var h: Int? = null,
    var key_name: String? = null,
    var type: String? = null,
    var form_ads: String? = null
)
