package vcc.mobilenewsreader.mutilappnews.model.ads

/** An ad of a zone; src lists its creatives. */
data class ResponseAds(
    var zone_id: String? = null,
    var src: List<Src>? = null
) {
    data class Src(var ext: Ext? = null)

    data class Ext(var fmid: String? = null)
}
