/*
 * Casts the argument and calls i, then e, on it with the same stored requester, returning Unit.
 */
package app.account

class FocusChainLambda(
    private val focusRequester: z1.f0_2,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as z1.v_2
        p1.i(focusRequester)
        p1.e(focusRequester)
        return Unit
    }
}
