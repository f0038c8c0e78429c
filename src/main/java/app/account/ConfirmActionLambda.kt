package app.account

import analytics2.Analytics
import analytics2.Destination
import androidx.compose.runtime.MutableState
import app.welcome.WelcomeEvent
import com.quadavex.ssom.R

/**
 * kind selects the branch: 0 validates the two password states, 1 logs the start event before
 * calling onEvent. (The store branch of the compiled class, on a store and action no built file
 * has, is left out: its callers stay in src/excluded.)
 */
class ConfirmActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val password = first as MutableState<String>
                val confirmPassword = second as MutableState<String>
                // The length rule wins over the mismatch rule: "abc" vs "xyz" gives the
                // 8-character error. An empty password skips that rule, so "" vs "a" reports a
                // mismatch.
                if (password.value.isNotEmpty() && password.value.length < 8) {
                    R.string.change_password_error_field_must_be_at_least_8_characters
                } else if (confirmPassword.value.isNotEmpty() && password.value != confirmPassword.value) {
                    R.string.change_password_error_do_not_match
                } else {
                    null
                }
            }
            else -> run {
                val analytics = first as Analytics
                val onEvent = second as (WelcomeEvent) -> Unit
                analytics.logEvent(Destination.Login.Event.Start)
                onEvent(WelcomeEvent.ContinueWithGoogle)
                Unit
            }
        }
    }
}
