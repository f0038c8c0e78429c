/*
 * Function object that hands d to h0_2.a with widthRef and f with its own c.f, and pairs e with
 * startRef.g and g with endRef.e. It then sets b and a from dp values.
 */
package app.layout

import androidx.compose.ui.unit.dp
import w3.g_2
import w3.h0_2
import w3.h_2
import w3.j_2.b_2
import w3.y_2

    class SpreadWidthConstraint(
        private val widthRef: b_2,
        private val startRef: h_2,
        private val endRef: h_2,
        private val offset: Float,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            h0_2.a(lay.d, widthRef)
            h0_2.a(lay.f, lay.c.f)
            y_2.a(lay.e, startRef.g)
            y_2.a(lay.g, endRef.e)

            // b always gets a fixed 177 dp, while a takes the offset given at construction. For
            // example, offset 12f becomes 12.dp. The string half of both w_2 values is null.
            lay.b(w3.w_2(177f.dp, null))
            lay.a(w3.w_2(offset.dp, null))
        }
    }
