/*
 * Maps verdict strings onto enum constants; fromValue picks the first entry whose value matches
 * exactly.
 */
package com.quadavex.ssom.networking.apigateway.validateemail

enum class EmailValidationVerdict(val value: String) {
    VALID("valid"),
    RISKY("risky"),
    INVALID("invalid"),
    ALREADY_EXISTS("already_exists"),
    ;

    companion object {
        // Unknown verdicts are treated as invalid
        fun fromValue(value: String): EmailValidationVerdict {
            // Matching is case-sensitive, so "Valid" or " valid" falls through to INVALID.
            return entries.firstOrNull {it.value == value} ?: INVALID
        }
    }
}
