/*
 * Callable block that, given a g_2 scope, passes targetRef's d field to h0_2.a with an 8f offset.
 */
package lobby.discover

import w3.g_2
import w3.h0_2
import w3.h_2
import w3.y_2

class AnchorConstraintBlock(
    val targetRef: h_2,
) : (g_2) -> Unit {

    override fun invoke(constrainScope: g_2) {
        y_2.a(constrainScope.g, constrainScope.c.g, 0f, 6)
        h0_2.a(constrainScope.d, targetRef.d, 8f, 4)
    }
}
