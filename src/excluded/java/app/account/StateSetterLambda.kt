/*
 * With kind 0 the argument is stored into state as a String; any other kind stores it as r2.y_2. A
 * wrong argument type throws ClassCastException before state changes.
 */
package app.account

class StateSetterLambda(
    private val state: g1.x1_2<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                state.value = p1 as String
            }
            else -> {
                state.value = p1 as r2.y_2
            }
        }
        return Unit
    }
}
