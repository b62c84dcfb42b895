/*
 * Carries only the Total count from a latest-news response, 0 if absent.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastestNewsResponse {
    @SerializedName("Total")
    @Expose
    val total: Int = 0

}
