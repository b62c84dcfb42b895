/*
 * Models one detail-news response that Gson maps from JSON; each part stays null when its key is
 * missing.
 */
package vcc.mobilenewsreader.mutilappnews.model.detailnews

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.LastUpdated
import vcc.mobilenewsreader.mutilappnews.model.News

data class DetailNews(
    var LastUpdated : LastUpdated? = null,

    @SerializedName("News") var news : News? = null,

    @SerializedName("DetailHotNews") var detailHotNews : List<Data>? = null,

    @SerializedName("DetailNewsPosition") var detailNewsPosition : List<Data>? = null,

    @SerializedName("LastestNews") var lastestNews : List<News>? = null
)
