package app.account

import com.quadavex.ssom.R
import java.util.regex.Pattern

class EmailValidationCheck(
    private val emailState: g1.x1_2<String>,
    private val confirmState: g1.x1_2<String>,
) : () -> Any? {
    /**
     * Returns a string resource id, or -1 for no error. Nothing is reported until both fields are
     * non-blank.
     */
    override fun invoke(): Any? {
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
