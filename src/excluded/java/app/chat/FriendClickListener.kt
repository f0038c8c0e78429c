package app.chat

/**
 * FriendAdapter implements this and forwards to its own listener.
 */
interface FriendClickListener {
    fun onFriendSelected(friend: FriendModel)
}
