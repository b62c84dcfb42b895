/*
 * Gson model for a podcast block, mapping the Data, Settings and Extension keys. Its data list can
 * be changed and uses the model package's Setting type.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Extension
import vcc.mobilenewsreader.mutilappnews.model.Setting

data class PodCast (
    @SerializedName("Data")
    var data: MutableList<Data>?,

    @SerializedName("Settings")
    var settings: Setting?,

    @SerializedName("Extension")
    var extension: Extension?
)
