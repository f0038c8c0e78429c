/*
 * Immutable chat entry holding the numeric sender id and type, sender name and text.
 */
package com.quadavex.ssom.engine

data class ChatMessage(
    val senderId: Int,
    val senderType: Int,
    val senderName: String,
    val message: String
)
