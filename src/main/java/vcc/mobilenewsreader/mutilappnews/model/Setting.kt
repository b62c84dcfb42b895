package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/** Display settings of a home box (not the same as model.home.Settings). */
data class Setting(
    @SerializedName("TimelinePosition") var timelinePosition: Int? = null,
    @SerializedName("DisplayStyle") var displayStyle: Int = 0
)
