package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadavex.ssom.chatdialog.Channel
import com.quadavex.ssom.chatdialog.FriendModel
import com.quadavex.ssom.engine.OnlineFriend
import java.util.LinkedList

/**
 * State of the in-game chat, shared by the game activity and its chat dialog (activity-scoped).
 * The dialog shows channels, friends and messages and posts what the player types to
 * [outgoingMessage]; the game activity hands that to the engine and feeds the engine's messages
 * and online friends back in through [addMessage] and [setOnlineFriends].
 */
class ChatDialogViewModel : ViewModel() {
    /** True while the chat dialog is open; the game sends chat callbacks only then. */
    val chatOpen = MutableLiveData(false)

    private val _currentChannel = MutableLiveData(Channel.GLOBAL)
    val currentChannel: LiveData<Channel> = _currentChannel

    /** The friend whose conversation the FRIEND channel shows, or null. */
    private val _selectedFriend = MutableLiveData<FriendModel?>(null)
    val selectedFriend: LiveData<FriendModel?> = _selectedFriend

    private val _unreadFlags = MutableLiveData(LinkedHashMap(Channel.entries.associateWith { false }))
    val unreadFlags: LiveData<LinkedHashMap<Channel, Boolean>> = _unreadFlags

    private val _messages = MutableLiveData(LinkedList<MessageModel>())
    val messages: LiveData<LinkedList<MessageModel>> = _messages

    private val _friends = MutableLiveData(HashMap<Int, FriendModel>())
    val friends: LiveData<HashMap<Int, FriendModel>> = _friends

    /** True when the game asks the dialog to close. */
    val dialogEvents = MutableLiveData<Boolean>()

    /** Sending needs a channel, or in the FRIEND channel a selected friend who is online. */
    private val _sendEnabled = MutableLiveData(true)
    val sendEnabled: LiveData<Boolean> = _sendEnabled

    /** The text the player sent; the game activity passes it to the engine. */
    val outgoingMessage = MutableLiveData<String>()

    private val channelMessages = LinkedHashMap<Channel, LinkedList<MessageModel>>()
    private val friendMessages = HashMap<Int, LinkedList<MessageModel>>()

    fun selectChannel(channel: Channel, byUser: Boolean) {
        if (!byUser && _currentChannel.value == channel) return
        _currentChannel.value = channel
        markRead(channel)
        refreshMessages()
    }

    fun openConversation(friendId: Int) {
        val friend = _friends.value?.get(friendId) ?: return
        friend.hasNewMessage = false
        _selectedFriend.value = friend
        _currentChannel.value = Channel.FRIEND
        markRead(Channel.FRIEND)
        refreshMessages()
    }

    /**
     * A message from the game: stored in its channel (friend messages by the conversation's friend
     * id), and marked unread when another channel is shown.
     */
    fun addMessage(message: MessageModel) {
        val channel = Channel.fromId(message.channelId)
        if (channel == Channel.FRIEND) {
            friendMessages.getOrPut(message.senderID) { LinkedList() }.add(message)
            val friend = _friends.value?.get(message.senderID)
            if (friend != null && friend.friendId != _selectedFriend.value?.friendId) {
                friend.hasNewMessage = true
                _friends.value = _friends.value
            }
        } else {
            channelMessages.getOrPut(channel) { LinkedList() }.add(message)
        }
        if (channel != _currentChannel.value) {
            _unreadFlags.value = LinkedHashMap(_unreadFlags.value!!).apply { put(channel, true) }
        }
        refreshMessages()
    }

    fun setOnlineFriends(online: List<OnlineFriend>) {
        val known = _friends.value ?: HashMap()
        val updated = HashMap<Int, FriendModel>()
        online.forEach { friend ->
            updated[friend.id] = known[friend.id]?.apply { isOnline = true }
                ?: FriendModel(friend.id, friend.name, hasNewMessage = false, isOnline = true)
        }
        // Friends with a conversation stay listed, shown as offline.
        known.values.filter { it.friendId !in updated && friendMessages.containsKey(it.friendId) }
            .forEach { updated[it.friendId] = it.apply { isOnline = false } }
        _friends.value = updated
        _selectedFriend.value?.let { _selectedFriend.value = updated[it.friendId] }
        refreshMessages()
    }

    private fun markRead(channel: Channel) {
        if (_unreadFlags.value?.get(channel) == true) {
            _unreadFlags.value = LinkedHashMap(_unreadFlags.value!!).apply { put(channel, false) }
        }
    }

    private fun refreshMessages() {
        val channel = _currentChannel.value ?: Channel.GLOBAL
        if (channel == Channel.FRIEND) {
            val friend = _selectedFriend.value
            _messages.value = LinkedList(friendMessages[friend?.friendId] ?: LinkedList())
            _sendEnabled.value = friend?.isOnline == true
        } else {
            _messages.value = LinkedList(channelMessages[channel] ?: LinkedList())
            _sendEnabled.value = true
        }
    }
}
