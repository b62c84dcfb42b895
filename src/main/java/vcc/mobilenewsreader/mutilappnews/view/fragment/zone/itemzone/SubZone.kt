package vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone

import com.google.gson.annotations.SerializedName

/** A sub-zone listed under "SubZones" in a zone's news response. */
data class SubZone(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("Name") var name: String? = null
)
