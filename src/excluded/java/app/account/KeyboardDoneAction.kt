/*
 * Calls b() on keyboard when one is present and x(false) on focusManager. Only then, and only if
 * submitEnabled is true, it passes the current valueState text to onSubmit.
 */
package app.account

class KeyboardDoneAction(
    private val keyboard: u2.g3_2?,
    private val focusManager: z1.o_2,
    private val onSubmit: (String) -> Unit,
    private val submitEnabled: g1.u4_2<Boolean>,
    private val valueState: g1.x1_2<String>,
) : (n0.u1_2) -> Unit {
    override fun invoke(p1: n0.u1_2) {
        keyboard?.b()
        focusManager.x(false)
        if (!submitEnabled.value) return
        onSubmit(valueState.value)
    }
}
