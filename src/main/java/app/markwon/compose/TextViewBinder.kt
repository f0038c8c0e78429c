/*
 * An update callback that applies the optional text size to a TextView. It then sets the text to
 * markdown rendered by Markwon, parsing it again on every call.
 */
package app.markwon.compose

import android.widget.TextView
import androidx.compose.ui.unit.TextUnit
import io.noties.markwon.Markwon

class TextViewBinder(
    val textSize: TextUnit?,
    val markwon: Markwon,
    val markdown: String
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val view = (p1 as TextView)
        textSize?.let {
            // Only the number is used, and TextView reads it as sp whatever the unit.
            view.textSize = it.value
        }
        val plaintext = markwon.parse(markdown)
        val formatted = markwon.render(plaintext)
        view.setText(formatted)
    }
}
