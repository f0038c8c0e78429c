/*
 * Moshi-mapped error body from the gateway: a message, a service error code and a trace.
 */
package com.quadavex.ssom.networking.apigateway

import com.squareup.moshi.Json

data class ApiGatewayGenericErrorResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "service_error_code")
    val errorCode: String,
    @Json(name = "trace")
    val trace: String,
)
