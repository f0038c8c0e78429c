/*
 * Function object that pairs e of a g_2 with c.e, adding a 16.dp argument, and pairs g with the
 * stored guide.
 */
package app.layout

import androidx.compose.ui.unit.dp
import w3.g_2
import w3.j_2
import w3.y_2

    class CenterGuideConstraint(
        private val guide: j_2.a_2,
    ) : (g_2) -> Unit {
        override fun invoke(lay: g_2) {
            y_2.a(lay.e, lay.c.e, 16.dp)
            y_2.a(lay.g, guide)
        }
    }
