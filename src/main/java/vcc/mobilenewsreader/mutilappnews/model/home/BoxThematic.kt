/*
 * Gives the thematic home box the same Settings-and-Data shape as the multimedia box, and Gson
 * fills it.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

class BoxThematic {
    @SerializedName("Settings")
    @Expose
    var setting: Setting? = null
        private set

    @SerializedName("Data")
    @Expose
    var data: List<Data>? = null
        /**
         * Callers can read data but cannot replace it.
         */
        private set
}
