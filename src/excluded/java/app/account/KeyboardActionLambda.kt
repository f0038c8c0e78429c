/*
 * With kind 0 the argument is ignored and target gets q(6). Other kinds check the argument's type
 * and return a new n0.z0_2 built from target.
 */
package app.account

class KeyboardActionLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> run {
                val manager = target as z1.o_2
                manager.q(6)
                Unit
            }
            else -> {
                val state = target as y0.v1_2
                p1 as g1.v0_2
                n0.z0_2(state)
            }
        }
    }
}
