/*
 * A replacement span that draws its text, optionally in a highlight color, and then a line in
 * strokeColor across the vertical middle of the glyphs. After each draw the paint gets back its
 * color and stroke width.
 */
package app.markwon.compose

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class ColoredStrikeSpan(val strokeColor: Int, val highlightColor: Int?) : ReplacementSpan() {

    val strokeWidth = 2f

    /**
     * The width is the measured text width cut down to an Int. fm is left untouched, so the line
     * height does not change.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // draw text, keep color
        if (highlightColor != null) {
            val color = paint.color
            paint.color = highlightColor
            paint.isAntiAlias = true
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            paint.color = color
        } else {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }

        // store paint prefs
        val prevColor = paint.color
        val prevStroke = paint.strokeWidth

        paint.color = strokeColor
        paint.strokeWidth = strokeWidth

        // y is the baseline, ascent is negative and descent is positive, so half their sum puts
        // the line near the glyph middle: ascent -30 and descent 8 give y - 11.
        val height = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        canvas.drawLine(x, height.toFloat(), x + paint.measureText(text, start, end), height.toFloat(), paint)

        // restore
        paint.color = prevColor
        paint.strokeWidth = prevStroke
    }
}
