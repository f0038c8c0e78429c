/*
 * Measures the children in one setTimerActive.f call and places them later through
 * setTimerActive.e, and both calls share a placeables map.
 */
package app.theme3

class ConstraintMeasurePolicy(
    val layoutReference: g1.x1_2<*>,
    val setTimerActive: w3.d0_2,
    val onBoundsChanged: w3.r_2,
    val callback: g1.x1_2<*>,
) : r2.v0_2 {
    override fun i(
        scope: r2.x0_2,
        measurables: List<r2.u0_2>,
        constraints: Long,
    ): r2.w0_2 {
        // A new map is made on each measure pass, so entries from an earlier pass never reach the
        // placement block.
        val placeables = LinkedHashMap<r2.u0_2, r2.u1_2>()
        // Read so that a change of the state triggers a new measure pass
        layoutReference.value
        val layoutDirection = scope.layoutDirection
        val size = setTimerActive.f(constraints, layoutDirection, onBoundsChanged, measurables, placeables)
        callback.value
        // Unpacks the Long: the high 32 bits go first and the low 32 bits second, so
        // 0x0000012C000000C8 gives 300 and 200.
        return scope.n1((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), emptyMap()) { placementScope: r2.u1_2.a_2 ->
            setTimerActive.e(placementScope, measurables, placeables)
        }
    }
}
