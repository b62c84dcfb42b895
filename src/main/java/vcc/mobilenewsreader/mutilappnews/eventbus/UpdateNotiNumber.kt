package vcc.mobilenewsreader.mutilappnews.eventbus

import vcc.mobilenewsreader.mutilappnews.model.notification.DataNotification

/** A new notification arrived (from the socket when isNotiSocket). */
class UpdateNotiNumber(val dataNotification: DataNotification, val isNotiSocket: Boolean)
