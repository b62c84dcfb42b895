/*
 * Holds a home multimedia box that Gson fills from the Settings and Data keys.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

class BoxMultimedia {
    @SerializedName("Settings")
    @Expose
    var setting: Setting? = null
        /**
         * The setter is private, so only Gson's reflective writes fill it.
         */
        private set

    @SerializedName("Data")
    @Expose
    var data: List<Data>? = null
        private set
}
