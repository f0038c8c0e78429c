package com.quadavex.ssom.networking.apigateway.horses

import zj.q_2

/**
 * Internal to its module; all three fields are required and non-null.
 */
internal data class ClaimHorseRequestBody(
    @q_2(name = "first_name")
    val firstName: String,
    @q_2(name = "last_name")
    val lastName: String,
    @q_2(name = "language")
    val language: String,
)
