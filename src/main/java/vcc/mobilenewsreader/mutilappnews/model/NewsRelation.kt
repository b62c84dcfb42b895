package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A related-news item shown under an article or a list row. */
data class NewsRelation(
    @SerializedName("NewsId") var newsId: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Avatar") var avatar: String? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("Type") var type: Int? = null,
    @SerializedName("ZoneId") var zoneId: Int? = null,
    @SerializedName("ZoneName") var zoneName: String? = null,
    @SerializedName("SourceNews") var sourceNews: String? = null,
    @SerializedName("DistributionDate") var distributionDate: String? = null,
    var alg_id: String? = null,
    var box: String? = null,
    var firstLog: Boolean = false
) : Serializable
