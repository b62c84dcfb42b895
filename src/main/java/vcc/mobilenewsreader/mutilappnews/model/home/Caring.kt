package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

/** The Caring box of the home feed. */
data class Caring(
    @SerializedName("Data") var data: MutableList<Data>? = null,
    @SerializedName("Settings") var settings: Setting? = null
) {
    /** Removes the first item with this newsId. */
    fun removeNews(newsId: String?) {
        val index = data?.indexOfFirst { it.newsId == newsId } ?: -1
        if (index >= 0) data?.removeAt(index)
    }
}
