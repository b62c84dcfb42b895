package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Childs
import vcc.mobilenewsreader.mutilappnews.model.menu.Category

/** Clicks in the menu: a category, or another app of the publisher. */
interface OnMenuListenener {
    fun onClickItemCategoty(category: Category, position: Int)
    fun onClickItemOtherNew(childs: Childs, position: Int)
}
