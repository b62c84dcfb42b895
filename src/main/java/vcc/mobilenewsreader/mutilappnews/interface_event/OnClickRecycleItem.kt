/*
 * Callback contract for list items; onClickViewAllPodcast matches OnClickHomeListener's signature
 * exactly.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Data

interface OnClickRecycleItem {
    fun onClickItem(data: Data, position: Int)
    fun onClickViewAllPodcast(urlPodCast: String?, position: Int)
}
