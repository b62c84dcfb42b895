package vcc.mobilenewsreader.mutilappnews.model.trend

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.News

/** Answer of the tag, topic and thread requests: the tag and its news. */
data class TrendResponse(
    @SerializedName("News") var news: News? = null
)
