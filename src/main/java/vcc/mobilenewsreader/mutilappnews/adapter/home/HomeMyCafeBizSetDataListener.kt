/*
 * Adapts row clicks from an OnClickRecycleItem list to OnClickHomeListener. Each item click is
 * forwarded to onClickItemNativeOther with the item, its position and 0 as the third argument.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

class HomeMyCafeBizSetDataListener(  val listener: OnClickHomeListener):OnClickRecycleItem{
    override fun onClickItem(data: Data, position: Int) {
        listener.onClickItemNativeOther(data,position,0)
    }

    override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {
        TODO("Not yet implemented")
    }

}
