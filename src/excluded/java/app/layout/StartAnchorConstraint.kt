/*
 * Function object that pairs e with startAnchor and g with its own c.g through y_2.a, and d with
 * targetRef.f and f with c.f through h0_2.a. It then gives b a w_2 built from "spread".
 */
package app.layout

import w3.g_2
import w3.h0_2
import w3.h_2
import w3.j_2
import w3.y_2

    class StartAnchorConstraint(
        private val startAnchor: j_2.a_2,
        private val targetRef: h_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            y_2.a(lay.e, startAnchor)
            y_2.a(lay.g, lay.c.g)
            h0_2.a(lay.d, targetRef.f)
            h0_2.a(lay.f, lay.c.f)
            lay.b(w3.w_2(null, "spread"))
        }
    }
