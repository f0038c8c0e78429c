/*
 * Defines a closed set of registration failures, each a singleton HttpException that carries the
 * string resource for its user-facing message.
 */
package app.errors

import app.ui2.HttpException
import com.quadavex.ssom.R

sealed class RegistrationException(
    errorMessageResId: Int,
) : HttpException(errorMessageResId) {
    data object AccountAlreadyExistsException :
        RegistrationException(errorMessageResId = R.string.registration_email_existing_error)

    data object ParentEmailInvalidException :
        RegistrationException(
            errorMessageResId = R.string.registration_error_invalid_parent_email,
        )
}
