/*
 * Gson model that pairs a LastUpdated value with a list of Data news items; the list and each
 * element may be null.
 */
package vcc.mobilenewsreader.mutilappnews.model.lastestnews

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data

data class LastestNewsDe(

	@field:SerializedName("LastUpdated")
	var lastUpdated: LastUpdated?,

	@field:SerializedName("News")
	var news: List<Data?>?
)
