/*
 * Calls i and e on the argument with previousFocus, then b with nextFocus, in that order,
 * returning Unit.
 */
package app.account

class FocusChainLambda2(
    previousFocus: z1.f0_2,
    nextFocus: z1.f0_2,
) : (Any?) -> Any? {

    private val previousFocus = previousFocus
    private val nextFocus = nextFocus

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as z1.v_2
        scope.i(previousFocus)
        scope.e(previousFocus)
        scope.b(nextFocus)
        return Unit
    }
}
