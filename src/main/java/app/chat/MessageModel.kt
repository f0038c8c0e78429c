/*
 * Immutable chat message; as a data class, equality compares all five fields.
 */
package app.chat

data class MessageModel(
	val channelId: Int,
	val senderID: Int,
	val senderType: Int,
	val senderName: String,
	val message: String
)
