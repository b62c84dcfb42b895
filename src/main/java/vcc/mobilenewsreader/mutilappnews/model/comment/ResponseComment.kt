/*
 * Carries one comment-service reply: a code, message, status and success flags, and a data list.
 */
package vcc.mobilenewsreader.mutilappnews.model.comment

data class ResponseComment(
    val code: Int? = null,
    val data: List<DataComment>? = ArrayList(),
    val message: String? = null,
    val status: Any? = null,
    val success: Boolean? = null
)
