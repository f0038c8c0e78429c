/*
 * Turns a verification link into a VerificationPayload. The Uri overload logs the link and
 * delegates to the String overload. That overload parses with java.net.URI, splits the query into
 * key/value pairs and returns null when the query is absent or lacks verify_code. Malformed links
 * throw URISyntaxException to the caller.
 */
package com.quadavex.ssom.registration.verify

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

class VerificationDeepLinkParser @Inject constructor() {
    /**
     * Intent data is expected to carry a query with a `verify_code` parameter
     * and, optionally, an `accepted_terms` parameter.
     */
    @SuppressLint("LogNotTimber")
    @Throws(URISyntaxException::class)
    fun parseDeepLink(intentData: Uri?): VerificationPayload? {
        Log.d("SSOVerify", "Parsing verification deep link: $intentData")
        // A null Uri returns null without parsing.
        return intentData?.toString()?.let { url -> parseDeepLink(url) }
    }

    @Throws(URISyntaxException::class)
    fun parseDeepLink(uriString: String): VerificationPayload? {
        // Throws URISyntaxException for invalid strings; uri.query is already decoded, so
        // percent-escapes are resolved before splitting.
        val uri = URI(uriString)
        val query = uri.query
        // Splits on the first = only, so a=b=c maps a to b=c. For repeated keys, associate keeps
        // the last value.
        val params = query?.split("&")?.associate { queryParam ->
            val parts = queryParam.split("=", limit = 2)
            parts[0] to parts.getOrElse(1) { "" }
        }
        if (params != null) {
            return if (REQUIRED_FIELDS.any { requiredField -> !params.containsKey(requiredField) }) {
                null
            } else {
                // Example: ?verify_code=abc&accepted_terms=TRUE gives code abc and true, since
                // toBoolean ignores case; any other accepted_terms value, or none, gives false.
                VerificationPayload(
                    verificationCode = params[FIELD_VERIFY_CODE]!!,
                    acceptedTerms = params[FIELD_ACCEPTED_TERMS]?.toBoolean() ?: false,
                )
            }
        }
        return null
    }

    companion object {
        private const val FIELD_VERIFY_CODE = "verify_code"
        private const val FIELD_ACCEPTED_TERMS = "accepted_terms"

        /**
         * Only verify_code must be present; adding a name here makes links without it return null.
         */
        private val REQUIRED_FIELDS = arrayListOf(FIELD_VERIFY_CODE)
    }
}
