/*
 * Function object that pairs e and g of a g_2 with the same-named members of anchorRef.
 */
package app.layout

import w3.g_2
import w3.h_2
import w3.y_2

    class TargetEdgeConstraint(
        private val anchorRef: h_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            y_2.a(lay.e, anchorRef.e)
            y_2.a(lay.g, anchorRef.g)
        }
    }
