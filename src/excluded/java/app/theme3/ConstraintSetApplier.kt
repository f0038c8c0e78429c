/*
 * Hands each b3.j0_2 scope, with the stored scopeHelper, to w3.g0_2.a.
 */
package app.theme3

class ConstraintSetApplier(
    val scopeHelper: w3.d0_2,
) : (b3.j0_2) -> Unit {
    override fun invoke(scope: b3.j0_2) {
        w3.g0_2.a(scope, scopeHelper)
    }
}
