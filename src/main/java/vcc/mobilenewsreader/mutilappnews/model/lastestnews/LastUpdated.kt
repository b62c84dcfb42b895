/*
 * Gson model that holds the nullable "Data" string of a "LastUpdated" JSON object.
 */
package vcc.mobilenewsreader.mutilappnews.model.lastestnews

import com.google.gson.annotations.SerializedName

data class LastUpdated(
	@field:SerializedName("Data")
	var data: String?
)
