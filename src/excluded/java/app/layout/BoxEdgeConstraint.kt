/*
 * Singleton that hands c and d of an a0_2 to h0_2.a, each paired with a member of b.
 */
package app.layout

import w3.a0_2
import w3.h0_2

    object BoxEdgeConstraint : (a0_2) -> Unit {
        override fun invoke(lay: a0_2) {
            h0_2.a(lay.c, lay.b.d)
            h0_2.a(lay.d, lay.b.f)
        }
    }
