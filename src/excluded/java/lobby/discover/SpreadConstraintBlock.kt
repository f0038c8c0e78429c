/*
 * Callable block that passes four scope fields, each paired with a target field or with
 * horizontalBias, to y_2.a or h0_2.a. It then calls the scope's b and a with a w_2 built from
 * "spread". When startFromParent is true, startTarget is used for the first pairing; otherwise
 * startFallbackTarget is.
 */
package lobby.discover

import w3.g_2
import w3.h0_2
import w3.h_2
import w3.j_2
import w3.y_2

class SpreadConstraintBlock(
    val startFromParent: Boolean,
    val startTarget: h_2,
    val startFallbackTarget: h_2,
    val endTarget: h_2,
    val topTarget: h_2,
    val horizontalBias: j_2.b_2,
) : (g_2) -> Unit {

    override fun invoke(constrainScope: g_2) {
        if (startFromParent) {
            y_2.a(constrainScope.e, startTarget.g, 0f, 6)
        } else {
            y_2.a(constrainScope.e, startFallbackTarget.g, 0f, 6)
        }
        y_2.a(constrainScope.g, endTarget.e, 0f, 6)
        h0_2.a(constrainScope.d, topTarget.f, 0f, 6)
        h0_2.a(constrainScope.f, horizontalBias, 0f, 6)
        constrainScope.b(w3.w_2(null, "spread"))
        constrainScope.a(w3.w_2(null, "spread"))
    }
}
