package com.quadavex.ssom.networking.apigateway.account.validateemail

/**
 * Data class representing the data that must be sent in the body of the email validation API request.
 */
data class ValidateEmailRequest(
  val email: String,
)
