/*
 * Holds the reply to a paid-news check: a code, a Boolean in data, a message and a success flag.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName

data class CheckPaidNews (
        @SerializedName("code")
        var code : Int?,
        @SerializedName("data")
        var data: Boolean?,
        @SerializedName("message")
        var message : String?,
        @SerializedName("success")
        var success : Boolean?
)
