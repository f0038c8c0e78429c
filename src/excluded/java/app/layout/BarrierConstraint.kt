/*
 * Function object that, given a g_2, pairs its e and g through y_2.a and its d and f through
 * h0_2.a, then passes a and b w_2 values built from "spread" and "33.0%".
 */
package app.layout

import w3.g_2
import w3.h0_2
import w3.h_2
import w3.j_2.b_2
import w3.y_2

    class BarrierConstraint(
        private val anchorRef: h_2,
        private val barrier: b_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            y_2.a(lay.e, anchorRef.g)
            h0_2.a(lay.d, lay.c.d)
            y_2.a(lay.g, lay.c.g)
            h0_2.a(lay.f, barrier)
            lay.a(w3.w_2(null, "spread"))
            lay.b(w3.w_2(null, "33.0%"))
        }
    }
