/*
 * Defines a closed set of login failures, each passing a string resource id to HttpException, so a
 * when over LoginError can be exhaustive.
 */
package app.ui

import androidx.annotation.StringRes
import app.ui2.HttpException
import com.quadavex.ssom.R

sealed class LoginError(@StringRes statusCode: Int) : HttpException(statusCode) {
    data object MaxAttemptsException : LoginError(R.string.error_login_max_attempts)

    data object BannedException : LoginError(R.string.error_login_banned)

    /**
     * This case and ParentEmailRequiredException pass -1 in place of a resource id.
     */
    data object AccountNotFoundException : LoginError(-1)

    /**
     * This is the only case that holds tokens; data class equality compares all three values.
     */
    data class MissingCharacterException(val isMinor: Boolean, val accessToken: String, val refreshToken: String) : LoginError(R.string.error_login_missing_character)

    data object AuthenticationFailedException : LoginError(R.string.error_login_failed)

    data object ParentalConsentRequiredException : LoginError(R.string.login_error_reason_parent)

    data object ParentEmailRequiredException : LoginError(-1)

    data class UnknownException(val exception: Throwable?) : LoginError(R.string.common_error_title)
}
