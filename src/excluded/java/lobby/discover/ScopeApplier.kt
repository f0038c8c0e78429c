/*
 * Casts the receiver to j0_2, which throws ClassCastException for any other type, and passes it
 * with measurer to g0_2.a.
 */
package lobby.discover

import b3.j0_2
import w3.d0_2
import w3.g0_2

class ScopeApplier(
    private val measurer: d0_2
):(Any)->Unit{
    override fun invoke(receiver: Any) {
        g0_2.a(receiver as j0_2, measurer)
        return Unit
    }
}
