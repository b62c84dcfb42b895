/*
 * Callback contract for clicks on an e-magazine item and its position.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Data

interface OnClickItemEmagazine {
    fun onClickItemEmagazine(emagazineNew: Data, position: Int)
}
