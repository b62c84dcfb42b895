/*
 * A single callback that carries the tapped DataNotification together with its position in the
 * list.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.notification.DataNotification

/** Click on a notification row. */
interface OnClickNotifyListenener {
    fun onClickItemNotify(notifyItem: DataNotification, position: Int)
}
