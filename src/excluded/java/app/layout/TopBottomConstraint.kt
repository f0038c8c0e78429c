/*
 * Function object that pairs e with anchorRef.g using an 8.dp argument, then hands d to h0_2.a
 * with endRef.f and f with its own c.f. It leaves g untouched.
 */
package app.layout

import androidx.compose.ui.unit.dp
import w3.g_2
import w3.h0_2
import w3.h_2
import w3.y_2

    class TopBottomConstraint(
        private val anchorRef: h_2,
        private val endRef: h_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            y_2.a(lay.e, anchorRef.g, 8.dp)
            h0_2.a(lay.d, endRef.f)
            h0_2.a(lay.f, lay.c.f)
        }
    }
