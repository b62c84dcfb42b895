package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data

/** Category shortcuts shown on the home feed. */
data class CategoriesBox(
    @SerializedName("Data") var data: List<Data>? = null
)
