/*
 * Maps known account-creation error codes to the RegistrationException that goes with each.
 */
package com.quadavex.ssom.networking.apigateway.account.create

import app.errors.RegistrationException

enum class AccountCreateResponseErrors(val code: String, val exception: RegistrationException) {
    ACCOUNT_ALREADY_EXISTS("account_already_exists", RegistrationException.AccountAlreadyExistsException),
    PARENT_EMAIL_INVALID("parent_email_invalid", RegistrationException.ParentEmailInvalidException);

    companion object {
        /**
         * Returns the first entry whose code matches exactly, case included, or null for any
         * unlisted code.
         */
        fun fromCode(code: String): AccountCreateResponseErrors? {
            return entries.find { it.code == code }
        }
    }
}
