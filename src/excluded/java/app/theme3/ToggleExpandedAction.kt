/*
 * Each call flips the Boolean in callback.value, then sets onBoundsChanged.q to true.
 */
package app.theme3

class ToggleExpandedAction(
    val callback: g1.x1_2<Boolean>,
    val onBoundsChanged: w3.r_2,
) : () -> Unit {
    override fun invoke() {
        callback.value = !callback.value
        onBoundsChanged.q = true
    }
}
