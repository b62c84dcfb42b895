/*
 * Gson model that reads a Setting and a list of Data items from the JSON keys "Setting" and
 * "Data".
 */
package vcc.mobilenewsreader.mutilappnews.model.trend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

data class DetailNewsPosition(
   @Expose @SerializedName("Setting") var setting: Setting? = null,
   @Expose @SerializedName("Data") var listTrend: List<Data>? = arrayListOf()
)
