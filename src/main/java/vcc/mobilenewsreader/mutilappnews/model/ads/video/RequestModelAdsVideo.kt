package vcc.mobilenewsreader.mutilappnews.model.ads.video

import com.google.gson.Gson

/** Parameters of a video ads request; map gives the non-null ones as query parameters. */
data class RequestModelAdsVideo(
    var zone_id: String? = null,
    var plat_form: String? = null,
    var lat: String? = null,
    var lon: String? = null,
    var device_id: String? = null,
    var ifas: String? = null,
    var did: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var url: String? = null,
    var pos: Int? = null,
    var cat: String? = null,
    var dmn: String? = null,
    var channel: String? = null,
    var source: String? = null,
    var user: String? = null,
    var tag: String? = null,
    var maxduration: Int? = null
) {
    val map: HashMap<String, String>
        get() = HashMap(Gson().toJsonTree(this).asJsonObject.entrySet().associate { it.key to it.value.asString })

    @JvmName("mapOfParams") fun getMap() = map

    /** The page link without its query string, as the ads server expects it. */
    fun getlinkVideo(url: String?): String = url?.substringBefore("?") ?: ""
}
