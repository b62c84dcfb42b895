package vcc.mobilenewsreader.mutilappnews.model.detailnews

import java.io.Serializable

/**
 * typeDetailNews defaults to -1 and is the only field that can change after construction.
 */
data class OptParDetailNews(
    var typeDetailNews :Int = -1,
    val pageId: String? = null,
    val tagName: String? = null,
    val isPaidNews: Boolean = false,
    val isDeepLinkFb : Boolean = false,
    val isSendLog2 : Boolean = false,
) : Serializable {
    /**
     * The other names callers give these fields: the UI type, the page id, paid (isPaid or a true
     * newsModel from the paid check) and an opening from a deep link. isOpenNative and idAds are
     * accepted and not kept.
     */
    constructor(typeUi: Int? = null, idPage: String? = null, typeUI: Int? = null, type: Int? = null,
                moduleID: String? = null, zoneID: String? = null, isPaid: Boolean = false, newsModel: Boolean? = null,
                openFromDeepLink: Boolean = false, isOpenNative: Boolean = false, idAds: Int? = null) :
            this(typeUi ?: typeUI ?: type ?: -1, idPage ?: moduleID ?: zoneID,
                isPaidNews = isPaid || newsModel == true, isDeepLinkFb = openFromDeepLink)
}
