/*
 * A lightweight, Serializable tag, topic or thread list item that convertToData maps into a Data
 * feed item.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An item of a tag, topic or thread list; convertToData turns it into a feed item. */
data class DataTag(
    @SerializedName("NewsId") var newsId: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Sapo") var sapo: String? = null,
    @SerializedName("Avatar") var avatar: String? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("ZoneId") var zoneId: Int? = null,
    @SerializedName("ZoneName") var zoneName: String? = null,
    @SerializedName("DistributionDate") var distributionDate: String? = null,
    @SerializedName("Type") var type: Int? = null
) : Serializable {
    /**
     * Copies only these nine fields, and Data's other properties take their defaults. type is
     * passed explicitly, so a null type stays null instead of becoming Data's default 0.
     */
    fun convertToData() = Data(newsId = newsId, title = title, sapo = sapo, avatar = avatar, url = url,
        zoneId = zoneId, zoneName = zoneName, distributionDate = distributionDate, type = type)
}
