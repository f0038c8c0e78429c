/*
 * Function object that, on a j0_2, hands c to y_2.a with the stored guide and hands d to it with
 * b.g.
 */
package app.layout

import w3.j0_2
import w3.j_2
import w3.y_2

    class GuideConstraint(
        private val guide: j_2.a_2,
    ) : (j0_2) -> Unit {
        override fun invoke(lay: j0_2) {
            y_2.a(lay.c, guide)
            y_2.a(lay.d, lay.b.g)
        }
    }
