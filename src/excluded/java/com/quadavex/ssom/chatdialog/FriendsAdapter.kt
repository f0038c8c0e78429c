package com.quadavex.ssom.chatdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.chatdialog.databinding.FriendListItemBinding
import timber.log.Timber

class FriendsAdapter(
    private val onFriendSelectedListener: OnFriendSelectedListener
) : RecyclerView.Adapter<FriendsViewHolder>(), OnFriendSelectedListener {

    private val friendsList: HashMap<Int, FriendModel>
    private var selectedFriend: Int? = null

    init {
        friendsList = HashMap()
    }

    fun refreshFriendsList(friends: HashMap<Int, FriendModel>) {
        friendsList.clear()
        friendsList.putAll(friends)
        val currentSelected = selectedFriend
        if (currentSelected != null && !friendsList.containsKey(currentSelected)) {
            // If the selected friend is no longer in the list, reset to the first one
            setSelectedFriend(friendsList.values.firstOrNull()?.friendId)
        }
        notifyDataSetChanged()
    }

    fun setSelectedFriend(friendId: Int?) {
        selectedFriend = friendId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsViewHolder {
        val friendBinding: FriendListItemBinding =
            FriendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendsViewHolder(friendBinding, this)
    }

    override fun onBindViewHolder(holder: FriendsViewHolder, position: Int) {
        Timber.d("[Chat] Binding friend: ${friendsList.values.toList()[position]}")
        holder.bind(friendsList.values.toList()[position], selectedFriend)
    }

    override fun getItemCount(): Int {
        return friendsList.size
    }

    override fun onFriendSelected(friendModel: FriendModel) {
        selectedFriend = friendModel.friendId
        friendModel.hasNewMessage = false
        notifyDataSetChanged()
        onFriendSelectedListener.onFriendSelected(friendModel)
    }
}
