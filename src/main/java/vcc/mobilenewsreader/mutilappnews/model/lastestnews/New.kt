/*
 * Gson model for one news entry that maps capitalized JSON keys such as "NewsId" onto nullable
 * Kotlin properties.
 */
package vcc.mobilenewsreader.mutilappnews.model.lastestnews

import com.google.gson.annotations.SerializedName

data class New(

	@field:SerializedName("ZoneId")
	var zoneId: Int?,

	@field:SerializedName("NewsId")
	var newsId: String?,

	@field:SerializedName("Title")
	var title: String?,

	@field:SerializedName("SubTitle")
	var subTitle: String?,

	@field:SerializedName("InitSapo")
	var initSapo: String?,

	@field:SerializedName("Sapo")
	var sapo: String?,

	@field:SerializedName("Url")
	var url: String?,

	@field:SerializedName("Avatar")
	var avatar: String?,

	@field:SerializedName("DistributionDate")
	var distributionDate: String?,

	@field:SerializedName("NewsType")
	var newsType: Int?,

	@field:SerializedName("Type")
	var type: Int?,

	@field:SerializedName("NewsRelation")
	var newsRelation: List<Any?>?,

	@field:SerializedName("Source")
	var source: String?,

	@field:SerializedName("SourceLink")
	var sourceLink: String?
)
