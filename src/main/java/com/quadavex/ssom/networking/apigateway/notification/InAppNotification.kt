/*
 * Moshi model of one in-app notification, mapping snake_case JSON keys to properties; read arrives
 * as an Int and readAt may be null.
 */
package com.quadavex.ssom.networking.apigateway.notification

import com.squareup.moshi.Json

data class InAppNotification(
    @Json(name = "account_id") val accountId: Long,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "id") val id: String,
    @Json(name = "message_type") val messageType: String,
    @Json(name = "read") val read: Int,
    @Json(name = "read_at") val readAt: String?,
    @Json(name = "updated_at") val updatedAt: String
)
