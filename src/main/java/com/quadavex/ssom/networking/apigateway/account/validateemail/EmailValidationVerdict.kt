package com.quadavex.ssom.networking.apigateway.account.validateemail

/** Enum representing the possible verdict returned when validating an email.
 *
 * It implements some additional properties:
 * - [isValid] defines whether an email should be considered valid based on the [EmailValidationVerdict] value.
 * - [accountExists] defines whether an account is already associated with that email based on the
 *   [EmailValidationVerdict] value.
 *
 * Its companion also implements a fromValue() function that maps a matching EmailValidationVerdict or defaults to
 * INVALID verdict for unknown values.
 */
enum class EmailValidationVerdict(
    val value: String,
    val isValid: Boolean,
    val accountExists: Boolean,
) {
    VALID("valid", true, false),
    /**
     * Risky emails are still accepted.
     */
    RISKY("risky", true, false),
    INVALID("invalid", false, false),
    /**
     * A taken email still counts as valid, so callers must check accountExists separately.
     */
    ALREADY_EXISTS("already_exists", true, true);

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unrecognised verdict string becomes INVALID
         * instead of throwing.
         */
        fun fromValue(value: String) = EmailValidationVerdict.entries.firstOrNull { it.value == value } ?: INVALID
    }
}
