/*
 * Centres an inline image on the middle of the font's ascent-to-descent box: getSize stretches the
 * line metrics around that middle, and draw translates the canvas so the image's middle sits on
 * the same point.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span centred on the text line instead of sitting on its baseline. The drawable must
 * have its bounds set.
 */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val centerY = fontMetrics.ascent + fontHeight / 2
            // Example: ascent -30 and descent 10 give fontHeight 40 and centerY -10; a 60 px tall
            // image then sets ascent to -40 and bottom to 20, so the line grows to hold it.
            fm.ascent = centerY - rect.height() / 2
            fm.top = fm.ascent
            fm.bottom = centerY + rect.height() / 2
            fm.descent = fm.bottom
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val fontMetrics = paint.fontMetricsInt
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // y is the baseline, so baseline plus descent minus half the font height is the centre
        // getSize used, now in canvas coordinates.
        val centerY = y + fontMetrics.descent - fontHeight / 2
        canvas.translate(x, (centerY - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
