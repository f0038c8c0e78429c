/*
 * A factory callback that builds a TextView for a Context, copying color, alignment, line limits,
 * font size, typeface and ellipsizing from its fields. Values with no Android match fall back to
 * defaults: other alignments become START and other overflow modes turn ellipsizing off.
 */
package app.markwon.compose

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

class TextViewFactory(
    val textColorValue: ULong,
    val gravity: TextAlign,
    val minLines: Int,
    val maxLines: Int,
    val textStyle: TextStyle,
    val typeface: Typeface?,
    val ellipsizeMode: TextOverflow,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val context = p1 as Context
        return TextView(context).apply {
            // textColorValue holds the packed value of a Compose Color; it is rebuilt here and
            // turned into an ARGB Int.
            setTextColor(
                Color(textColorValue).toArgb()
            )
            // Only horizontal gravity is set, so Justify, Left and Right all end up as START.
            gravity = when (this@TextViewFactory.gravity) {
                TextAlign.Center -> Gravity.CENTER_HORIZONTAL
                TextAlign.Start -> Gravity.START
                TextAlign.End -> Gravity.END
                else -> Gravity.START
            }
            this.minLines = this@TextViewFactory.minLines
            this.maxLines = this@TextViewFactory.maxLines

            // An unspecified font size keeps the TextView default; any other size is applied as
            // its raw value.
            textStyle.fontSize.takeIf {
                it != TextUnit.Unspecified
            }?.let {
                this.textSize = it.value
            }
            this.typeface = this@TextViewFactory.typeface
            // Clip, Visible and other modes give null, which turns ellipsizing off.
            this.ellipsize = when (ellipsizeMode) {
                TextOverflow.Ellipsis -> TextUtils.TruncateAt.END
                TextOverflow.MiddleEllipsis -> TextUtils.TruncateAt.MIDDLE
                TextOverflow.StartEllipsis -> TextUtils.TruncateAt.START
                else -> null
            }
        }
    }
}
