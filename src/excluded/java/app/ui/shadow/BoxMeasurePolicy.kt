/*
 * Lays out a node at a size read from the constraints through q3.a_2.h and q3.a_2.g. The
 * measurables are ignored, so no child is measured, and LayoutLambda places nothing.
 */
package app.ui.shadow

import bp.z_2

import r2.u0_2
import r2.v0_2
import r2.w0_2
import r2.x0_2

internal object BoxMeasurePolicy : v0_2 {
    override fun i(scope: x0_2, measurables: List<u0_2>, constraints: Long): w0_2 =
        scope.n1(
            q3.a_2.h(constraints),
            q3.a_2.g(constraints),
            z_2.n,
            LayoutLambda()
        )
}
