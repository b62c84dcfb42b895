package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

/** The latest-news box of the home feed. */
data class LastestNews(
    @SerializedName("Data") var data: MutableList<Data>? = null,
    @SerializedName("Setting") var setting: Setting? = null
) {
    /** Removes the first item with this newsId. */
    fun removeData(newsId: String?) {
        val index = data?.indexOfFirst { it.newsId == newsId } ?: -1
        if (index >= 0) data?.removeAt(index)
    }
}
