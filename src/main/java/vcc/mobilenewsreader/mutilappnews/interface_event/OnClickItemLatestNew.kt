package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Data

/** Clicks on a news row of a list: the item, its related-news tag and the car-price box. */
interface OnClickItemLatestNew {
    fun onCLickLatestNew(latestNew: Data, position: Int, isSendLog2: Boolean)
    fun onClickRelationTagOnItem(data: Data, position: Int, onLoading: OnLoadRelationNews)
    fun onClickFindCarCost(data: vcc.mobilenewsreader.mutilappnews.model.car.Data?)
}
