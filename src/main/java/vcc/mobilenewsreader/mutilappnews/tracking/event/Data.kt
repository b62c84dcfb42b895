package vcc.mobilenewsreader.mutilappnews.tracking.event

/**
 * Ids of the tracked events that are sent with an explicit event id (Module.trackingClickNotify,
 * Module.logItemTag).
 */
object Data {
    enum class Event(val id: Int) {
        CLICK_NOTIFY(1),
        VIEW_TAG(2),
        CLICK_TAG(3)
    }
}
