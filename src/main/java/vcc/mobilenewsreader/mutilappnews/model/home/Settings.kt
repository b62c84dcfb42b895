/*
 * Gson model of the AttachToTimeline, TimelinePosition and BoxId values. boxId is private, yet it
 * still counts in the generated equals, hashCode and toString.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Settings (
    @SerializedName("AttachToTimeline")
    var attachToTimeline: Int?,

    @SerializedName("TimelinePosition")
    var timelinePosition: Int?,

    @Expose
    @SerializedName("BoxId")
    private var boxId: Int? = null
)
