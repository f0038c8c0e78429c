package app.account

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// Sets the given requester as the next focus target.
internal class FocusOrderLambda(@JvmField val passwordFocusRequester: FocusRequester) : Function1<FocusProperties, Unit> {
    override fun invoke(it: FocusProperties) {
        // Sets passwordFocusRequester on every call without checking the current value.
        it.next = passwordFocusRequester
    }
}
