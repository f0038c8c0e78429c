package com.quadavex.ssom.networking.apigateway.notification

import zj.q_2

/**
 * Timestamps stay as unparsed Strings; read is an Int, not a Boolean, and readAt may be null.
 */
data class InAppNotification(
    @q_2(name = "account_id") val accountId: Long,
    @q_2(name = "created_at") val createdAt: String,
    @q_2(name = "id") val id: String,
    @q_2(name = "message_type") val messageType: String,
    @q_2(name = "read") val read: Int,
    @q_2(name = "read_at") val readAt: String?,
    @q_2(name = "updated_at") val updatedAt: String
)
