/*
 * Connects podcast list clicks to OnClickHomeListener. An item click becomes onClickPodcast, and a
 * view-all click passes its URL, which may be null, and its position to onClickViewAllPodcast
 * unchanged.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

class HomeNewsPodcastAdapterListener(val listener: OnClickHomeListener):OnClickRecycleItem{
    override fun onClickItem(data: Data, position: Int) {
       listener.onClickPodcast(data,position)
    }

    override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {
        listener.onClickViewAllPodcast(urlPodCast, position)
    }

}
