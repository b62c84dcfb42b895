package vcc.mobilenewsreader.mutilappnews.model.detailnews

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation

/** News sharing a tag with an article. */
data class RelationByTag(
    @SerializedName("News") var news: List<NewsRelation>? = null
)
