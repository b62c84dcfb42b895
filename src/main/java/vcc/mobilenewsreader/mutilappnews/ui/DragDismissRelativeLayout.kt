/*
 * A drag is handled in two stages. onInterceptTouchEvent watches the moves and takes the gesture
 * only when a move passes the touch slop in an allowed direction and no child can scroll that way.
 * onTouchEvent then shifts the layout by translationY and reports through DragCallback. startY,
 * recorded on the down event, is shared by both stages.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * A layout the user can drag vertically to dismiss: past a quarter of its height the callback is
 * told to dismiss, otherwise it slides back. Only where no child can scroll further that way.
 */
class DragDismissRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface DragCallback {
        fun onDrag(offset: Int)
        fun onDismiss(direction: Int)
        fun onReadyDismiss()
        fun onDragCanceled()
    }

    private var dragable = true
    private var dragDown = true
    private var callback: DragCallback? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startY = 0f
    /**
     * Set the first time a gesture crosses the quarter-height mark, so onReadyDismiss fires once
     * per gesture; it is cleared on up or cancel.
     */
    private var ready = false

    fun setDragable(dragable: Boolean) {
        this.dragable = dragable
    }

    /** Whether a downward drag dismisses too; an upward one always does. */
    fun setDragDown(dragDown: Boolean) {
        this.dragDown = dragDown
    }

    fun setDragCallback(callback: DragCallback?) {
        this.callback = callback
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - startY
                // Negative dy is an upward drag, which is always allowed; a downward drag counts
                // only with dragDown. With a slop of 8 px, a 5 px move is not taken yet.
                if (abs(dy) > touchSlop && (dy < 0 || dragDown)) {
                    val direction = if (dy < 0) 1 else -1
                    // 1 asks whether a child can still scroll its content toward the end, which
                    // the finger moving up would do, and -1 asks the opposite. The layout takes
                    // over only when no child can, so a scrollable child keeps its gesture.
                    return (0 until childCount).none { getChildAt(it).canScrollVertically(direction) }
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragable) return super.onTouchEvent(event)
        val dy = event.rawY - startY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // With dragDown off, a downward drag pins the layout at 0 instead of following the
                // finger.
                translationY = if (dy > 0 && !dragDown) 0f else dy
                callback?.onDrag(translationY.toInt())
                // Example: a height of 800 gives a 200 px mark, so a translationY of -250 fires
                // onReadyDismiss.
                if (!ready && abs(translationY) > height / 4f) {
                    ready = true
                    callback?.onReadyDismiss()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On dismiss the direction is 1 when dragged up and -1 when dragged down; this
                // branch does not move the layout back.
                if (abs(translationY) > height / 4f) {
                    callback?.onDismiss(if (translationY < 0) 1 else -1)
                } else {
                    animate().translationY(0f).start()
                    callback?.onDragCanceled()
                }
                ready = false
            }
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true
    }
}
