package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName

/** News of the MyCafeBiz box. */
data class MyCafeBizResponse(
    @SerializedName("News") var newsList: List<DataTag>? = null
)
