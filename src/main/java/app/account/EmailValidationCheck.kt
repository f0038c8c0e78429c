/*
 * Checks an email against its retyped copy. It returns a string resource id for the first problem
 * found, or -1 when there is none, which is the value ParentalConsentDialogContent treats as no
 * error.
 */
package app.account

import androidx.compose.runtime.MutableState
import com.quadavex.ssom.R
import java.util.regex.Pattern

class EmailValidationCheck(
    private val emailState: MutableState<String>,
    private val confirmState: MutableState<String>,
) : () -> Any? {
    override fun invoke(): Any? {
        // If either field is blank, both branches end in -1, so nothing is reported until both are
        // filled.
        val checkConfirm = emailState.value.isNotBlank() && confirmState.value.isNotBlank()
        return if (checkConfirm) {
            val emailInput = emailState.value
            val emailPattern = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
            if (!emailPattern.matcher(emailInput).matches()) {
                R.string.error_validation_email_invalid
            } else {
                if (checkConfirm && emailState.value != confirmState.value) {
                    R.string.error_validation_email_does_not_match
                } else {
                    -1
                }
            }
        } else {
            if (checkConfirm && emailState.value != confirmState.value) {
                R.string.error_validation_email_does_not_match
            } else {
                -1
            }
        }
    }
}
