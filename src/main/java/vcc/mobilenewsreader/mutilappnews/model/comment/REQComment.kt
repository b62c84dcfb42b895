package vcc.mobilenewsreader.mutilappnews.model.comment

/**
 * Every field defaults to null, so callers set only what a request needs; page and pagesize travel
 * as strings.
 */
data class REQComment(
    val SiteName: String? = null,
    val objectId: String? = null,
    val parentId: String? = null,
    val userid: String? = null,
    var objectType: String? = null,
    val senderEmail: String? = null,
    val senderFullName: String? = null,
    val newsTitle: String? = null,
    val object_url: String? = null,
    val zoneId: String? = null,
    var senderAvatar: String? = null,
    val nContent: String? = null,
    var object_ids: String? = null,
    var newsId: String? = null,
    var page: String? = null,
    var comment_id: String? = null,
    var pagesize: String? = null,
    var Order: String? = null
)
