package com.quadavex.ssom.chatdialog

data class FriendModel(
    val friendId: Int,
    val friendName: String,
    var hasNewMessage: Boolean,
    var isOnline: Boolean
)
