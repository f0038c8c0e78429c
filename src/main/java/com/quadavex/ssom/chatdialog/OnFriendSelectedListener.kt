package com.quadavex.ssom.chatdialog

interface OnFriendSelectedListener {
    fun onFriendSelected(friendModel: FriendModel)
}
