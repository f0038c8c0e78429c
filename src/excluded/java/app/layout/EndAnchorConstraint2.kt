/*
 * Function object that pairs d and e of a g_2 with startRef.f and endRef.g, and pairs f and g with
 * the same-named members of its own c.
 */
package app.layout

import w3.g_2
import w3.h0_2
import w3.h_2
import w3.y_2

    class EndAnchorConstraint2(
        private val startRef: h_2,
        private val endRef: h_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            h0_2.a(lay.d, startRef.f)
            h0_2.a(lay.f, lay.c.f)
            y_2.a(lay.e, endRef.g)
            y_2.a(lay.g, lay.c.g)
        }
    }
