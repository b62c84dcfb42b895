package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName

/** The zone of a NewsByZone box. */
data class Zone(
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("ShortUrl") var shortUrl: String? = null
)
