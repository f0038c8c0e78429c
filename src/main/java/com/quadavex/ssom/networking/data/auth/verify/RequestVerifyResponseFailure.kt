/*
 * Holds a failed verify result: success flag, error code and message.
 */
package com.quadavex.ssom.networking.data.auth.verify

data class RequestVerifyResponseFailure(
    val success: Boolean,
    val errorCode: String,
    val message: String
)
