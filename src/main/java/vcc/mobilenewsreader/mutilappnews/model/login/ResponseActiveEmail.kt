/*
 * Gson model of an email activation reply with capitalized keys; "Data" carries error text.
 */
package vcc.mobilenewsreader.mutilappnews.model.login

import com.google.gson.annotations.SerializedName

class ResponseActiveEmail {
    @SerializedName("Success")
    var success: Boolean = false
    @SerializedName("Message")
    var message: String = ""
    @SerializedName("Data")
    var dataError: String = ""
}
