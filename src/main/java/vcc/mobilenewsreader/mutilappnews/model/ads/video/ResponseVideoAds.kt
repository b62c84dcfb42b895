package vcc.mobilenewsreader.mutilappnews.model.ads.video

import vcc.mobilenewsreader.mutilappnews.model.ads.ResponseAds

/** Answer of the video ads request; status 1 means ads were found. */
data class ResponseVideoAds(
    var status: Int? = null,
    var data: List<ResponseAds>? = null
)
