/*
 * Holds one zone's home content, parsed by Gson from the Settings, Zone, Data and Video keys. The
 * data list starts empty and can be changed in place, which removeNews relies on.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

data class NewsByZone(
    @SerializedName("Settings") var settings: Setting? = null,
    @SerializedName("Zone") var zone: Zone? = null,
    @SerializedName("Data") var data: MutableList<Data> = mutableListOf(),
    @SerializedName("Video") var video: VideoData? = null
) {
    fun removeNews(newsId : String){
        // Removes only the first item whose newsId matches; if nothing matches, the list is left
        // as it was.
        run loop@{
            data.forEachIndexed { index, it ->
                if (newsId == it.newsId){
                    data.removeAt(index)
                    // Stops the loop right after the removal, so iteration does not go on over the
                    // list it has just shortened.
                    return@loop
                }
            }
        }

    }
}
