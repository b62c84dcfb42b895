package vcc.mobilenewsreader.mutilappnews.model.detailnews

/** A recommended news item; category is the zone id as text. */
data class RelationData(
    val id: String? = null,
    val title: String? = null,
    val sapo: String? = null,
    val image: String? = null,
    val url: String? = null,
    val type: Int? = null,
    val algid: Double? = null,
    val boxid: String? = null,
    val category: String? = null,
    val categoryName: String? = null,
    val categoryPath: String? = null,
    val sourceNews: String? = null,
    val publishDate: String? = null
)
