/*
 * Defines a closed set of login failures as singleton objects. Each one passes an Android string
 * resource id up to HandledException, which holds the text shown to the user. Because every case
 * is an object with no fields, a failure carries no per-call detail. Callers tell failures apart
 * by type, typically with a when expression over LoginException.
 */
package com.quadavex.ssom.login

import com.quadavex.ssom.base.HandledException
import com.quadavex.ssom.resources.R

/**
 * The Int is a string resource id passed unchanged to HandledException. Because the class is
 * sealed, a when over its subtypes can be exhaustive without an else branch.
 */
sealed class LoginException(userFriendlyDisplayMessage: Int) : HandledException(userFriendlyDisplayMessage) {

    object AuthenticationFailedException : LoginException(R.string.error_login_failed)

    object BannedException : LoginException(R.string.error_login_banned)

    object MaintenanceModeException : LoginException(R.string.error_login_maintenance)

    object MaxAttemptsException : LoginException(R.string.error_login_max_attempts)

    object MissingCharacterException : LoginException(R.string.error_login_missing_character)

    object RequiredTermsNotAcceptedException : LoginException(R.string.error_login_terms_not_accepted)

    object ApprovalPendingException : LoginException(R.string.error_login_approval_pending)

    object LauncherVersionException : LoginException(R.string.error_login_outdated_version)

    object WednesdayUpdateException : LoginException(R.string.error_login_wednesday)

    object GdprNotAcceptedException : LoginException(R.string.error_login_gdpr_not_accepted)

    /**
     * ServersDownException and ServersDisabledException use the same message resource, so only
     * their type distinguishes them.
     */
    object ServersDownException : LoginException(R.string.error_login_servers_disabled)

    object ServersDisabledException : LoginException(R.string.error_login_servers_disabled)

    /**
     * Mobile usage is not enabled in the user's country; shown with the default error text.
     */
    object MobileNotEnabledInCountryException : LoginException(R.string.error_default)

    object ServersDisabledLauncherException : LoginException(R.string.error_login_servers_disabled_launcher)

    /**
     * Uses the same generic error text as MobileNotEnabledInCountryException.
     */
    object UnknownException : LoginException(R.string.error_default)
}
