package vcc.mobilenewsreader.mutilappnews.eventbus

/** Network state found by a screen. */
class CheckInternetEvent(val isHaveInternet: Boolean)
