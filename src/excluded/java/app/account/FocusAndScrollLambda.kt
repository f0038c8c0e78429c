/*
 * The kind picks a branch. 0 hands target to the argument's d. Any other kind runs target's
 * optional Z, then makes one more call when its a0 is true. Both branches cast their inputs first
 * and return Unit.
 */
package app.account

class FocusAndScrollLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val requester = target as z1.f0_2
                p1 as z1.v_2
                p1.d(requester)
            }
            else -> {
                val state = target as z.g0_2
                p1 as a2.d_2
                state.Z?.invoke()
                if (state.a0) {
                    (t2.g_2.a(state, u2.r1_2.l_2) as i2.a_2).a(0)
                }
            }
        }
        return Unit
    }
}
