/*
 * Holds chat dialog state for the UI. Messages are cached per channel and per friend id in plain
 * maps, and refreshChannelMessages publishes the list for the current channel or selected friend,
 * along with a loading flag. Callers fill the caches and set the channel or friend first, then
 * call refresh so observers see the change.
 */
package com.quadavex.ssom.chatdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import chat.ChannelType
import chat.ChatMessage
import chat.Friend
import timber.log.Timber
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList

class ChatDialogViewModel : ViewModel() {
    val messageText = SingleLiveEvent<String>()
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Filled by callers. A channel or friend with no entry shows as an empty list on refresh.
     */
    val channelMessages = LinkedHashMap<ChannelType, LinkedList<ChatMessage>>()
    val friendMessages = HashMap<Int, LinkedList<ChatMessage>>()

    private val _channelType = MutableLiveData(ChannelType.GLOBAL)
    val channelType = _channelType

    /**
     * Starts with every channel type marked as read, in enum declaration order.
     */
    private val _channelUnread = MutableLiveData(LinkedHashMap(ChannelType.entries.associateWith { false }))
    val channelUnreadLive = _channelUnread

    private val _friends = MutableLiveData<HashMap<Int, Friend>>()
    val friendsLive = _friends

    private val _selectedFriend = MutableLiveData<Friend>()
    val selectedFriendLive = _selectedFriend

    private val _loading = MutableLiveData(true)
    val loadingLive = _loading

    private val _messages = MutableLiveData(LinkedList<ChatMessage>())
    val messages: LiveData<LinkedList<ChatMessage>> = _messages

    init {
        Timber.d("[Chat:ChatDialog] ChatDialogViewModel created: $this")
    }

    fun refreshChannelMessages() {
        if (channelType.value == ChannelType.FRIEND) {
            /* Private chat - update UI with messages and chat loading state. */
            val friendId = selectedFriendLive.value
            _messages.value = friendMessages[friendId?.id] ?: LinkedList()
            // Loading mirrors the selected friend's online flag, and is true when no friend is
            // selected.
            _loading.value = friendId?.online ?: true
        } else {
            _messages.value = channelMessages[channelType.value] ?: LinkedList()
            _loading.value = true
        }
        Timber.d("[Chat:ChatDialog] Updated channel messages (C: ${channelType.value}) (F: ${selectedFriendLive.value?.id}): ${messages.value}")
    }

    fun addOnlineFriend(playId: Int, friendName: String) {
        viewModelScope.launch {
            // Mutates the existing map in place and reassigns it so observers are notified. A
            // repeated playId replaces the earlier friend.
            _friends.value = (_friends.value ?: HashMap<Int, Friend>()).apply {
                put(playId, Friend(playId, friendName))
            }
        }
    }
}
