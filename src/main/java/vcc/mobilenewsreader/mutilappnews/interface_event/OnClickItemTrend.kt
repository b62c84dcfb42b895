package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Data

/** Click on a trend (tag, topic or thread) item. */
interface OnClickItemTrend {
    fun onClickItemTrend(data: Data)
}
