package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data

/** The game box of the home feed: one tab per type, each with its games. */
data class BoxGame(
    @SerializedName("Types") var types: List<Data>? = null
)
