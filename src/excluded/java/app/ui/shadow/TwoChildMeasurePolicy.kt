/*
 * Measures the second child with the incoming constraints and the first at exactly that child's
 * width and height. It reports that size and places both through PlacementLambda.
 */
package app.ui.shadow

import bp.z_2

import r2.u0_2
import r2.v0_2
import r2.w0_2
import r2.x0_2

internal object TwoChildMeasurePolicy : v0_2 {
    override fun i(scope: x0_2, measurables: List<u0_2>, constraints: Long): w0_2 {
        // Any child count other than two throws IllegalArgumentException.
        require(measurables.size == 2)
        val firstMeasurable = measurables[0]
        val secondPlaceable = measurables[1].F(constraints)
        val width = secondPlaceable.n
        val height = secondPlaceable.o
        // A negative width or height is reported through q3.j_2.a with this message.
        if (!(height >= 0 && width >= 0)) {
            q3.j_2.a("width and height must be >= 0")
        }
        // The first child is measured to exactly the size of the second one
        val firstPlaceable = firstMeasurable.F(q3.b_2.h(width, width, height, height))
        return scope.n1(
            width,
            height,
            z_2.n,
            PlacementLambda(firstPlaceable, secondPlaceable)
        )
    }
}
