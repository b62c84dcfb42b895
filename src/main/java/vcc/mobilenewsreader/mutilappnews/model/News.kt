/*
 * Holds one news article as decoded by Gson from keys named in SerializedName, and lets it be
 * passed between Android components as a Parcelable. writeToParcel flattens every field into a
 * Parcel in a fixed order. The secondary constructor reads them back in that same order, and
 * CREATOR calls that constructor. Adding, removing or reordering a field means changing both
 * sequences together, or every later value is read into the wrong field.
 */
package vcc.mobilenewsreader.mutilappnews.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON then keep these defaults: empty lists, zero counts and an empty audioId.
 */
data class News(
		@field:SerializedName("TagsInfo")
		var tagsInfo: TagsInfo? = null,

		@field:SerializedName("Data")
		var data: List<DataTag>? = ArrayList(),

		@field:SerializedName("Url")
		var url: String? = null,

		@field:SerializedName("Tags")
		var tags: List<Data> = ArrayList(),

		@field:SerializedName("CommentUrl")
		var commentUrl: String? = null,

		@field:SerializedName("SameZone")
		var sameZone: List<Data> = ArrayList(),

		@field:SerializedName("Type")
		var type: Int? = 0,

		@field:SerializedName("Avatar")
		var avatar: String? = null,

		@field:SerializedName("ZoneUrl")
		var zoneUrl: String? = null,

		@field:SerializedName("ZoneName")
		var zoneName: String? = null,

		@field:SerializedName("Title")
		var title: String? = null,

		@field:SerializedName("Sapo")
		var sapo: String? = null,

		@field:SerializedName("Author")
		var author: String? = null,

		@field:SerializedName("DistributionDate")
		var date: String? = null,

		@field:SerializedName("CommentCount")
		var commentCount: Int? = 0,

		@field:SerializedName("ShareCount")
		var shareCount: Int? = 0,

		@field:SerializedName("Source")
		var source: String? = null,

		@Expose
		@field:SerializedName("ZoneId")
		var zoneId: String? = null,

		@Expose
		@field:SerializedName("ZoneShortURL")
		var zoneShortURL: String? = null,

		@Expose
		@field:SerializedName("NewsId")
		var newsId: String? = null,

		@Expose
		@field:SerializedName("SubTitle")
		var subTitle: String? = null,

		@Expose
		@field:SerializedName("InitSapo")
		var initSapo: String? = null,

		@Expose
		@field:SerializedName("NewsType")
		var newsType: Int? = null,

		@Expose
		@field:SerializedName("NewsRelation")
		var newsRelation: List<Any>? = null,

		@Expose
		@field:SerializedName("WebviewType")
		var webviewType: Int? = null,

		@field:SerializedName("AudioUrl")
		var audioUrl: String? = null,

		@Expose
		@field:SerializedName("UrlShare")
		var urlShare: String? = null,

		@Expose
		@field:SerializedName("UrlWebView")
		var urlWebView: String? = null,

		@field:SerializedName("SourceUrl")
		var sourceUrl: String? = null,

		@Expose
		@field:SerializedName("AudioId")
		var audioId: String? = "",

		@Expose
		@field:SerializedName("IsPaidNews")
		var isPaidNews: Boolean? = null,

		@Expose
		@field:SerializedName("FileName")
		var fileName: String? = null,

		@Expose
		@field:SerializedName("HtmlCode")
		var htmlCode: String? = null
):Parcelable {
	// Each argument consumes the next value in the Parcel, so this list mirrors writeToParcel one
	// to one. Lists are always rebuilt as new ArrayLists, so a data or newsRelation that was null
	// when written comes back as an empty list, not null.
	constructor(parcel: Parcel) : this(
			parcel.readParcelable(TagsInfo::class.java.classLoader),
			arrayListOf<DataTag>().apply { parcel.readList(this, DataTag::class.java.classLoader) },
			parcel.readString(),
			arrayListOf<Data>().apply { parcel.readList(this, Data::class.java.classLoader) },
			parcel.readString(),
			arrayListOf<Data>().apply { parcel.readList(this, Data::class.java.classLoader) },
			parcel.readValue(Int::class.java.classLoader) as? Int,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readValue(Int::class.java.classLoader) as? Int,
			parcel.readValue(Int::class.java.classLoader) as? Int,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readValue(Int::class.java.classLoader) as? Int,
			arrayListOf<Any>().apply { parcel.readList(this, Any::class.java.classLoader) },
			parcel.readValue(Int::class.java.classLoader) as? Int,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
			parcel.readString(),
			parcel.readString()) {
	}

	// Write order must match the order read in the Parcel constructor
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeParcelable records the concrete class along with the content, which readParcelable
		// needs in order to rebuild TagsInfo. A null tagsInfo round-trips as null.
		parcel.writeParcelable(tagsInfo, flags)
		parcel.writeList(data)
		parcel.writeString(url)
		parcel.writeList(tags)
		parcel.writeString(commentUrl)
		parcel.writeList(sameZone)
		// Nullable Int and Boolean fields use writeValue instead of writeInt so that null stays
		// distinct from 0. For example, a null type reads back as null, while 0 reads back as 0.
		parcel.writeValue(type)
		parcel.writeString(avatar)
		parcel.writeString(zoneUrl)
		parcel.writeString(zoneName)
		parcel.writeString(title)
		parcel.writeString(sapo)
		parcel.writeString(author)
		parcel.writeString(date)
		parcel.writeValue(commentCount)
		parcel.writeValue(shareCount)
		parcel.writeString(source)
		parcel.writeString(zoneId)
		parcel.writeString(zoneShortURL)
		parcel.writeString(newsId)
		parcel.writeString(subTitle)
		parcel.writeString(initSapo)
		parcel.writeValue(newsType)
		parcel.writeList(newsRelation)
		parcel.writeValue(webviewType)
		parcel.writeString(audioUrl)
		parcel.writeString(urlShare)
		parcel.writeString(urlWebView)
		parcel.writeString(sourceUrl)
		parcel.writeString(audioId)
		parcel.writeValue(isPaidNews)
		parcel.writeString(fileName)
		parcel.writeString(htmlCode)
	}

	// Returning 0 declares that no file descriptors are carried in the Parcel.
	override fun describeContents(): Int {
		return 0
	}

	// Naming the companion CREATOR gives News the static CREATOR field that Android looks up when
	// it unparcels this class.
	companion object CREATOR : Parcelable.Creator<News> {
		override fun createFromParcel(parcel: Parcel): News {
			return News(parcel)
		}

		/**
		 * The array starts with every slot null, and the framework fills it.
		 */
		override fun newArray(size: Int): Array<News?> {
			return arrayOfNulls(size)
		}
	}
}
