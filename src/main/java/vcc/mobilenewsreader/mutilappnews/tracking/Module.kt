/*
 * Each helper method here builds a PlusEvent from its arguments, in argument order, and passes it
 * to track. track writes the event to the debug log, then appends it to a deque guarded by that
 * deque's own lock. The events getter copies the deque under the same lock, so a list already read
 * does not change when later events are tracked. There is one shared instance, and getInstance
 * ignores its context.
 */
package vcc.mobilenewsreader.mutilappnews.tracking

import android.content.Context
import android.util.Log
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.PlusEvent

/**
 * The app's tracking entry point. The tracking back end is not part of this build, so nothing is
 * sent: each event is logged and kept in memory, the latest [MAX_EVENTS] of them, in [events].
 */
class Module private constructor() {
    /**
     * Oldest event at the front, newest at the back; it is only touched inside synchronized blocks
     * on itself, so track and events may run on different threads.
     */
    private val tracked = ArrayDeque<PlusEvent>()

    /** The kept events, oldest first. */
    val events: List<PlusEvent>
        get() = synchronized(tracked) { tracked.toList() }

    /**
     * Logging happens outside the lock, and only the trim and the append hold it.
     */
    fun track(event: PlusEvent) {
        Log.d(TAG, event.toString())
        synchronized(tracked) {
            // Equality is enough because the deque grows by one at a time and is trimmed first.
            // With 500 kept, the 501st event drops the oldest, leaving 500.
            if (tracked.size == MAX_EVENTS) tracked.removeFirst()
            tracked.addLast(event)
        }
    }

    /**
     * The parameter names become the keys of the event's map, in the order given; a null argument
     * is kept as a null entry, not dropped.
     */
    fun scrollRelation(
        newsId: String?, zoneId: String?, position: Int, ifads: String?, dspId: Int,
        algid: String?, vietId: String?, pageId: String?, box: String?
    ) = track(
        PlusEvent(
            "ScrollRelation", "newsId" to newsId, "zoneId" to zoneId, "position" to position,
            "ifads" to ifads, "dspId" to dspId, "algid" to algid, "vietId" to vietId,
            "pageId" to pageId, "box" to box
        )
    )

    fun rePlayVideo(
        url: String?, pageId: String?, pageUrl: String?, videoPlayId: String?, mediaType: Int,
        action: Int, volume: Int, time: Long?, vietId: String?, appVersion: String?, flag: Int,
        zoneUrl: String?
    ) = track(
        PlusEvent(
            "RePlayVideo", "url" to url, "pageId" to pageId, "pageUrl" to pageUrl,
            "videoPlayId" to videoPlayId, "mediaType" to mediaType, "action" to action,
            "volume" to volume, "time" to time, "vietId" to vietId, "appVersion" to appVersion,
            "flag" to flag, "zoneUrl" to zoneUrl
        )
    )

    fun closeDetail(newsId: String?, seconds: String?, ifads: String?, vietId: String?, pageId: String?) =
        track(
            PlusEvent(
                "CloseDetail", "newsId" to newsId, "seconds" to seconds, "ifads" to ifads,
                "vietId" to vietId, "pageId" to pageId
            )
        )

    fun trackingClickNotify(
        eventId: Int, newsId: String?, community: Boolean, notificationId: String?, type: String?,
        reqId: String?, pageId: String?, order: Long, ifads: String?, vietId: String?, extra: String?
    ) = track(
        PlusEvent(
            "ClickNotify", "eventId" to eventId, "newsId" to newsId, "community" to community,
            "notificationId" to notificationId, "type" to type, "reqId" to reqId, "pageId" to pageId,
            "order" to order, "ifads" to ifads, "vietId" to vietId, "extra" to extra
        )
    )

    fun logItemTag(eventId: Int, type: Int, tagId: String?, pageId: String?) =
        track(PlusEvent("ItemTag", "eventId" to eventId, "type" to type, "tagId" to tagId, "pageId" to pageId))

    fun trackOpenApp(notificationState: String?, vietId: String?, pageId: String?) =
        track(
            PlusEvent(
                "OpenApp", "notificationState" to notificationState, "vietId" to vietId,
                "pageId" to pageId
            )
        )

    companion object {
        private const val TAG = "Tracking"
        // Public, so callers can tell how many events the events list holds at most.
        const val MAX_EVENTS = 500

        private val instance = Module()

        // The context is not used: any argument, null included, returns the same instance.
        @JvmStatic
        fun getInstance(context: Context?): Module = instance
    }
}
