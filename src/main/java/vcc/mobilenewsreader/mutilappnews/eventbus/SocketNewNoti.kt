package vcc.mobilenewsreader.mutilappnews.eventbus

/** A notification arrived through the socket; data is its JSON. */
class SocketNewNoti(val data: String?)
