package app.account

// Sets the given requester as the next focus target.
internal class FocusOrderLambda(@JvmField val passwordFocusRequester: z1.f0_2) : Function1<z1.v_2, Unit> {
    override fun invoke(it: z1.v_2) {
        // Sets passwordFocusRequester on every call without checking the current value.
        it.i(passwordFocusRequester)
    }
}
