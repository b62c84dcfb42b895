package vcc.mobilenewsreader.mutilappnews.model.home

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

data class NewsByZone(
    var Settings: Setting? = null,
    var Zone: Zone? = null,
    var Data: MutableList<Data> = mutableListOf(),
    var Video: VideoData? = null
) {
    fun removeNews(newsId : String){
        run loop@{
            Data.forEachIndexed { index, it ->
                if (newsId == it.newsId){
                    Data.removeAt(index)
                    // Stops at the first match, so later duplicates stay and the iterator never
                    // advances over the shortened list.
                    return@loop
                }
            }
        }

    }
}
