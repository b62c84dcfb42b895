/*
 * Describes a JSON login result for Gson: status flags, a code, message text and a nested user
 * record whose object_user_change holds an avatar. Each property maps to the JSON key named in its
 * @SerializedName. The lateinit fields and the getter on objectUserChange fail when read if their
 * key was missing.
 */
package vcc.mobilenewsreader.mutilappnews.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.LastUpdated

class RequestLogin {
    @Expose
    @SerializedName("content")
    lateinit var content: String

    @Expose
    @SerializedName("message")
    lateinit var message: String

    /**
     * Reading this before Gson fills it throws, so a response without a "data" key must not touch
     * it.
     */
    @Expose
    @SerializedName("data")
    lateinit var data: Data
    /**
     * Keeps false or 0 when the response omits the key.
     */
    @Expose
     @SerializedName("status")
    var status: Boolean = false
   @Expose
    @SerializedName("success")
    var success: Boolean = false
   @Expose
    @SerializedName("code")
    var code: Int = 0
    /**
     * The key is capitalized, unlike the others, and stays null when absent.
     */
    @Expose
    @SerializedName("LastUpdated")
    var lastUpdated: LastUpdated? = null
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
        var objectUserChange: ObjectUserChange? = null
            // Behaves like a lateinit property: reading it before it is set throws
            get() = field ?: throw UninitializedPropertyAccessException("lateinit property objectUserChange has not been initialized")
            set(value) {
                // Null assignments are dropped, so once set the value cannot be cleared through
                // the property.
                if (value != null) field = value
            }
    }

    inner class ObjectUserChange {
        @Expose
        @SerializedName("avatar")
        var avatar: String = ""
    }
}
