/*
 * Function object that hands d to h0_2.a with widthRef and f with its own c.f. It then pairs g
 * with startRef.e and e with endRef.g, the reverse of SpreadWidthConstraint's pairing.
 */
package app.layout

import w3.g_2
import w3.h0_2
import w3.h_2
import w3.j_2.b_2
import w3.y_2

    class SpreadChainConstraint(
        private val widthRef: b_2,
        private val startRef: h_2,
        private val endRef: h_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            h0_2.a(lay.d, widthRef)
            h0_2.a(lay.f, lay.c.f)
            y_2.a(lay.g, startRef.e)
            y_2.a(lay.e, endRef.g)
        }
    }
