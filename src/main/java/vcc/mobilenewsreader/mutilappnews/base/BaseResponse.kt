package vcc.mobilenewsreader.mutilappnews.base

import com.google.gson.annotations.SerializedName

/**
 * Common base of the feed and config responses; a reply with a non-empty "error" is a failed one.
 */
open class BaseResponse {
    @SerializedName("error")
    var error: String? = null

    fun hasError(): Boolean = !error.isNullOrEmpty()
}
