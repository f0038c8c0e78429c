/*
 * Request payload carrying the current password and the new one entered twice.
 */
package com.quadavex.ssom.networking.data.auth

data class ChangePasswordRequestBody(
    val oldPassword: String,
    val newPassword: String,
    val newPasswordConfirm: String
)
