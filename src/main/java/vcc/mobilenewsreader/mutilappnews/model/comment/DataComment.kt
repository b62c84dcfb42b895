/*
 * Holds one news comment as Gson maps it from JSON, with each annotated property filled from the
 * key named in its annotation and the unannotated ones from their own property names. Replies nest
 * as more comments of the same type, so a comment and its replies form a tree. Liked, likes,
 * parentId and isCommentFake stay mutable so the app can update a parsed comment in place, while
 * the like flag in the body stays outside data-class equality.
 */
package vcc.mobilenewsreader.mutilappnews.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep these defaults, for example an empty replies list, but an
 * explicit JSON null still overwrites them with null.
 */
data class DataComment(
        @SerializedName("Content") val content: String? = null,
        @SerializedName("CreatedDate") val createdDate: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Hahas") val hahas: Int? = null,
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Ip") val ip: Any? = null,
        @SerializedName("IsAdminComment") val isAdminComment: Any? = null,
        @SerializedName("IsAuthor") val isAuthor: Any? = null,
        @SerializedName("Liked") var liked: Int? = null,
        @SerializedName("Likes") var likes: Int? = null,
        @SerializedName("Loves") val loves: Int? = null,
        @SerializedName("ModifiedDate") val modifiedDate: String? = null,
        @SerializedName("ObjectId") val objectId: Long? = null,
        @SerializedName("ObjectTitle") val objectTitle: String? = null,
        @SerializedName("ObjectType") val objectType: Int? = null,
        @SerializedName("ObjectUrl") val objectUrl: String? = null,
        @SerializedName("ParentId") var parentId: String? = null,
        @SerializedName("PublishedDate") val publishedDate: String? = null,
        @SerializedName("Replies") val replies: MutableList<DataComment>? = arrayListOf(),
        @SerializedName("RepliesJson") val repliesJson: String? = null,
        @SerializedName("ReplyCount") val replyCount: Int? = null,
        @SerializedName("Sads") val sads: Int? = null,
        @SerializedName("SenderAvatar") val senderAvatar: String? = null,
        @SerializedName("SenderEmail") val senderEmail: String? = null,
        @SerializedName("SenderFullName") val senderFullName: String? = null,
        @SerializedName("Stars") val stars: Any? = null,
        @SerializedName("Sticker") val sticker: Any? = null,
        @SerializedName("UserId") val userId: Any? = null,
        @SerializedName("Wows") val wows: Int? = null,
        @SerializedName("Wraths") val wraths: Int? = null,
        @SerializedName("ZoneId") val zoneId: Int? = null,
        val attachment: List<Any?> = emptyList(),
        val comment_count: Int? = null,
        val object_id: Long? = null,
        val total_count: Int? = null,
        var isCommentFake: Boolean = false
) {
    // Local like state; kept out of equals, hashCode, toString and copy
    var isLikedLocal: Boolean = false

    // Java-style setters callers use: true marks the local like, a number sets Liked
    @JvmName("markLiked") fun setLiked(liked: Boolean) { isLikedLocal = liked }
    // On the JVM this overload would clash with the setter Kotlin generates for the liked
    // property, since both take a nullable Integer. The JvmName gives it a distinct name so both
    // can exist.
    @JvmName("setLikedCount") fun setLiked(liked: Int?) { this.liked = liked }
}
