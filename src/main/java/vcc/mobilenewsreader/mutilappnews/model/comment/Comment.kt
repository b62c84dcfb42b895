/*
 * Holds one news comment under the JSON keys named on each field, plus three screen-side flags,
 * with replies nested as comments of the same type.
 */
package vcc.mobilenewsreader.mutilappnews.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Constructor arguments only seed the sender name, avatar, text and ownership flag; every other
 * field starts at its default.
 */
class Comment(
    contentComment: String ,
    senderName: String,
    senderAvatar: String,
    isMyComment: Boolean
) {
    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("news_id")
    @Expose
    var newsId: String? = null

    @SerializedName("sender_email")
    @Expose
    var senderEmail: String? = null

    @SerializedName("sender_phone")
    @Expose
    var senderPhone: String? = null

    @SerializedName("sender_name")
    @Expose
    var senderName: String? = senderName

    @SerializedName("sender_avatar")
    @Expose
    var senderAvatar: String? = senderAvatar

    @SerializedName("content_comment")
    @Expose
    var contentComment: String? = contentComment

    /**
     * Likes are kept as text, starting at "0".
     */
    @SerializedName("likes")
    @Expose
    var likes: String? = "0"

    @SerializedName("created_date")
    @Expose
    var createdDate: String? = null


    @SerializedName("child_comments")
    @Expose
    var childComments: List<Comment>? = ArrayList()

    /**
     * These three fields carry no JSON key and are set by the app.
     */
    var isMyComment: Boolean = isMyComment
    var idParent: String = ""
    var liked : Boolean = false
}
