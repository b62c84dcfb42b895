/*
 * Pairs a zone's Name and Id from JSON, defaulting to empty and 0.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName

data class InfoZone(@SerializedName("Name") val name: String? = "",
                    @SerializedName("Id") val id: Int? = 0)
