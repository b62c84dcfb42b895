/*
 * Callback contract for a category header: item clicks plus a home icon.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Data

interface OnClickItemCategoryHeader {
    fun onClickItemCategory(data: Data, position: Int)
    fun onClickIconHome()
}
