/*
 * Describes one comment request body through many optional fields. Two sets of names cover the
 * same values, and init merges them so the first-named field always holds a value when either name
 * was given.
 */
package vcc.mobilenewsreader.mutilappnews.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Only siteName and order get fixed JSON keys, "SiteName" and "Order"; the other fields use their
 * property names.
 */
data class REQComment(
    @SerializedName("SiteName") var siteName: String? = null,
    val objectId: String? = null,
    var parentId: String? = null,
    var userid: String? = null,
    var objectType: String? = null,
    val senderEmail: String? = null,
    val senderFullName: String? = null,
    var newsTitle: String? = null,
    var object_url: String? = null,
    val zoneId: String? = null,
    var senderAvatar: String? = null,
    var nContent: String? = null,
    var object_ids: String? = null,
    var newsId: String? = null,
    var page: String? = null,
    var comment_id: String? = null,
    var pagesize: String? = null,
    @SerializedName("Order") var order: String? = null,
    val objectTitle: String? = null, val objectUrl: String? = null, val objectGroup: String? = null,
    val content: String? = null, val provider: String? = null, val senderId: String? = null,
    val commentId: String? = null, val limit: String? = null, val needSort: String? = null
) {
    // The comment screen fills the later names; the comment service sends the first ones.
    init {
        // An earlier-named value wins over its later twin. For example, REQComment(provider = "a")
        // ends with siteName "a", but REQComment(siteName = "b", provider = "a") keeps "b".
        siteName = siteName ?: provider; userid = userid ?: senderId; newsTitle = newsTitle ?: objectTitle
        object_url = object_url ?: objectUrl; nContent = nContent ?: content; comment_id = comment_id ?: commentId
        objectType = objectType ?: objectGroup; pagesize = pagesize ?: limit
    }
}
