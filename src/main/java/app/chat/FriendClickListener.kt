/*
 * Callback for a chosen friend; FriendAdapter both implements it and forwards to one.
 */
package app.chat

import com.quadavex.ssom.chatdialog.FriendModel

interface FriendClickListener {
    fun onFriendSelected(friend: FriendModel)
}
