package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** Answer of the recommender: the news related to an article or a reader. */
data class NewsRelationData(
    val recommend: List<RelationData>? = null
)
