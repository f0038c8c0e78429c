package com.quadavex.ssom.chatdialog

data class MessageModel(
    val channelId: Int,
    val senderID: Int,
    val senderType: Int,
    val senderName: String,
    val message: String
)
