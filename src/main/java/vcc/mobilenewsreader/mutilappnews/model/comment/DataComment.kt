package vcc.mobilenewsreader.mutilappnews.model.comment

/**
 * Every parameter has a default, so a no-argument constructor exists. equals and hashCode cover
 * all constructor fields, including the mutable Liked, Likes and ParentId and the nested Replies.
 * Changing them changes the hash of a comment already stored in a set or used as a map key.
 */
data class DataComment(
        val Content: String? = null,
        val CreatedDate: String? = null,
        val Date: String? = null,
        val Hahas: Int? = null,
        val Id: String? = null,
        val Ip: Any? = null,
        val IsAdminComment: Any? = null,
        val IsAuthor: Any? = null,
        var Liked: Int? = null,
        var Likes: Int? = null,
        val Loves: Int? = null,
        val ModifiedDate: String? = null,
        val ObjectId: Long? = null,
        val ObjectTitle: String? = null,
        val ObjectType: Int? = null,
        val ObjectUrl: String? = null,
        var ParentId: String? = null,
        val PublishedDate: String? = null,
        val Replies: List<DataComment>? = arrayListOf(),
        val RepliesJson: String? = null,
        val ReplyCount: Int? = null,
        val Sads: Int? = null,
        val SenderAvatar: String? = null,
        val SenderEmail: String? = null,
        val SenderFullName: String? = null,
        val Stars: Any? = null,
        val Sticker: Any? = null,
        val UserId: Any? = null,
        val Wows: Int? = null,
        val Wraths: Int? = null,
        val ZoneId: Int? = null,
        val attachment: List<Any?> = emptyList(),
        val comment_count: Int? = null,
        val object_id: Long? = null,
        val total_count: Int? = null
) {
    // Local like state; kept out of equals, hashCode, toString and copy
    var liked: Boolean = false
}
