package app.theme3

import g1.x1_2
import r2.u1_2

/**
 * Measure policy that hands measuring and placing to the constraint measurer.
 * Reading the two states makes layout run again when they change.
 */
class LayoutMeasurePolicy(
    val leftState: x1_2,
    val flowHelper: w3.d0_2,
    val referenceState: w3.r_2,
    val trailingState: x1_2,
) : r2.v0_2 {
    override fun i(
        scope: r2.x0_2,
        measurables: kotlin.collections.List<r2.u0_2>,
        constraints: Long,
    ): r2.w0_2 {
        // The same map is filled by f and then read by e during placement, so both calls must get
        // this instance.
        val referenceIds = LinkedHashMap<Any?, Any?>()
        // The value is discarded; only the read matters.
        leftState.value
        val layoutDirection = scope.layoutDirection
        val constraintSize = flowHelper.f(
            constraints,
            layoutDirection,
            referenceState,
            measurables,
            referenceIds,
        )
        trailingState.value
        // The upper 32 bits go as the first size and the lower 32 as the second, e.g.
        // 0x0000006400000032 gives 100 and 50.
        return scope.n1(
            (constraintSize shr 32).toInt(),
            (constraintSize and 0xFFFFFFFFL).toInt(),
            bp.z_2.n,
        ) { placementScope: u1_2.a_2 ->
            flowHelper.e(
                placementScope,
                measurables,
                referenceIds,
            )
        }
    }
}
