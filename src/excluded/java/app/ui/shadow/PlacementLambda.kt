/*
 * PlacementLambda places both children at 0, 0 with 0f, first and then second.
 * AbsoluteOffsetUpdater converts a size's two halves through density.e1 and stores them packed in
 * absoluteOffset.
 */
package app.ui.shadow

import g1.x1_2

import r2.u1_2

internal class PlacementLambda(
    private val first: u1_2,
    private val second: u1_2,
) : (u1_2.a_2) -> Unit {
    override fun invoke(scope: u1_2.a_2) {
        scope.h(first, 0, 0, 0f)
        scope.h(second, 0, 0, 0f)
    }
}

internal class AbsoluteOffsetUpdater(
    private val density: q3.c_2,
    private val absoluteOffset: x1_2<q3.n_2>,
) : (q3.i_2) -> Unit {
    override fun invoke(size: q3.i_2) {
        val xOffset = density.e1(q3.i_2.b(size.a))
        val yOffset = density.e1(q3.i_2.a(size.a))
        // x goes to the high 32 bits, and y is masked so a negative value does not sign-extend
        // over x. Example: y = -1 fills only the low half with 0xFFFFFFFF.
        this.absoluteOffset.value = q3.n_2((xOffset.toLong() shl 32) or (yOffset.toLong() and 0xffffffffL))
    }
}
