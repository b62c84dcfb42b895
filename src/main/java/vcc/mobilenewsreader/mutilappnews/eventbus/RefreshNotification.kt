package vcc.mobilenewsreader.mutilappnews.eventbus

/** Asks the notification screens to reload (isRefresh) or only refresh their state. */
class RefreshNotification(val isRefresh: Boolean)
