/*
 * Gson model that maps an object with sub, email, email_verified and idp strings to a PostMessage.
 */
package vcc.mobilenewsreader.mutilappnews.model.video

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PostMessage(
    @SerializedName("sub") var sub: String,
    @SerializedName("email") var email: String,
    @SerializedName("email_verified") var email_verified: String,
    @SerializedName("idp") var idp: String) {
    companion object {
        /**
         * Gson returns null for null input and throws JsonSyntaxException on malformed JSON.
         */
        fun fromJson(obj: String?): PostMessage? = Gson().fromJson(
            obj,
            PostMessage::class.java
        )
    }
}
