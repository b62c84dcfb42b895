/*
 * A flat holder for one block of a native article view. Every block kind uses this same class, and
 * which fields matter depends on type, so most fields are nullable and unset ones stay null.
 * Display settings carry defaults (sizeText 1, font 0, typeColorBackground 0) for blocks that
 * never set them. Unlike Data, it has no Gson key annotations or Parcelable support.
 */
package vcc.mobilenewsreader.mutilappnews.model.detailnews

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation

/**
 * One row of the native article screen. type names the block ("p", "photo", "type_Header",
 * "Relation_Tag_List", ...); the other fields hold what that block shows. Built by the screen from
 * the article body and the article's own fields, not read from JSON as a whole.
 */
data class ChildNewsDetailNative(
    var type: String? = null,
    var index: Int? = null,
    var newsId: String? = null,
    var title: String? = null,
    var sapo: String? = null,
    var avatar: String? = null,
    var url: String? = null,
    var linkShare: String? = null,
    var commentUrl: String? = null,
    var sourceUrl: String? = null,
    var sourceObj: String? = null,
    var source: Source? = null,
    var zoneName: String? = null,
    var author: String? = null,
    var distributionDate: String? = null,
    var publishDate: String? = null,
    var shareCount: Int? = null,
    var commentCount: Int? = null,
    var tags: List<Data>? = null,
    var sameZone: List<Data>? = null,
    var detailHotNews: List<Data>? = null,
    var detailNewsPosition: List<Data>? = null,
    var value: String? = null,
    var values: String? = null,
    var valueContentV2: String? = null,
    var item: MutableList<List<String>>? = null,
    var caption: String? = null,
    var quote: String? = null,
    var starNameCaption: String? = null,
    var filename: String? = null,
    var size: Size? = null,
    var img: String? = null,
    var imgobject: Imgobject? = null,
    var imgarr: MutableList<Imgobject>? = null,
    var imgListGrid: List<Imgobject>? = null,
    var displayType: Int? = null,
    var profileName: String? = null,
    var profileMainInfo: String? = null,
    var profileInfo: MutableList<String>? = null,
    var audioUrl: String? = null,
    var audioId: String? = null,
    var vast: String? = null,
    var adsVideo: String? = null,
    var idAds: Int = 0,
    var isPaidNews: Boolean = false,
    var isReadPaidNews: Boolean = false,
    var showAdsWeb: Boolean = false,
    var isShowInpage: Boolean = false,
    var typeColorBackground: Int = 0,
    var sizeText: Int = 1,
    var font: Int = 0,
    var relationTagList: Data? = null,
    var relationTagList2: RelationData? = null,
    var relationList: MutableList<NewsRelation>? = null
) {
    // An alternative name for isShowInpage. That property already owns the JVM setter
    // setShowInpage, so this setter is renamed showInpageTo; Java reads through getShowInpage and
    // writes through showInpageTo, and both touch the same field.
    var showInpage: Boolean
        get() = isShowInpage
        @JvmName("showInpageTo") set(value) { isShowInpage = value }
}
