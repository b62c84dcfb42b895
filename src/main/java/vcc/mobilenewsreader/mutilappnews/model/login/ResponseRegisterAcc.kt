/*
 * Gson model of an account registration reply: a success flag, a numeric code and an optional user
 * record. The user fields match RequestLogin.Data, but here they are plain nullable properties,
 * and the avatar change object reuses RequestLogin.ObjectUserChange.
 */
package vcc.mobilenewsreader.mutilappnews.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseRegisterAcc {
    @Expose
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("code")
    var code: Int = 0

    inner class Data {
        @Expose
        @SerializedName("id")
        var id: String? = null
        @Expose
        @SerializedName("status")
        var status: Int? = null
        @Expose
         @SerializedName("email")
        var email: String? = null
        @Expose
        @SerializedName("name")
        var name: String? = null
        @Expose
        @SerializedName("phone")
        var phone: String? = null
        @Expose
        @SerializedName("avatar")
        var avatar: String? = null
        @Expose
        @SerializedName("created_date")
        var createdDate: String? = null
        @Expose
        @SerializedName("facebook_id")
        var facebookId: String? = null
        @Expose
        @SerializedName("google_id")
        var googleId: String? = null
        @Expose
        @SerializedName("object_user_change")
        var objectUserChange: RequestLogin.ObjectUserChange? = null
    }
}
