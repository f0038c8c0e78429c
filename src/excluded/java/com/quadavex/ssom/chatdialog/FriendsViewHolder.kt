package com.quadavex.ssom.chatdialog

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.chatdialog.databinding.FriendListItemBinding

class FriendsViewHolder(
    val binding: FriendListItemBinding,
    val onFriendSelectedListener: OnFriendSelectedListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(friendModel: FriendModel, selectedFriend: Int?) {
        binding.textUserName.text = friendModel.friendName
        binding.root.setOnClickListener {
            onFriendSelectedListener.onFriendSelected(friendModel)
        }

        // Check if this friend is the selected one
        val currentFriendId = friendModel.friendId
        if (selectedFriend != null && currentFriendId == selectedFriend) {
            binding.root.isClickable = false
            binding.root.setBackgroundColor(
                binding.root.context.resources.getColor(
                    com.quadavex.ssom.resources.R.color.sso_pink
                )
            )
            if (friendModel.isOnline) {
                binding.textUserName.setTextColor(
                    binding.textUserName.resources.getColor(
                        com.quadavex.ssom.resources.R.color.white
                    )
                )
            } else {
                binding.textUserName.setTextColor(
                    binding.textUserName.resources.getColor(com.quadavex.ssom.resources.R.color.gray)
                )
            }
        } else {
            binding.root.isClickable = true
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            if (friendModel.isOnline) {
                binding.textUserName.setTextColor(
                    binding.textUserName.resources.getColor(
                        com.quadavex.ssom.resources.R.color.black
                    )
                )
            } else {
                binding.textUserName.setTextColor(
                    binding.textUserName.resources.getColor(com.quadavex.ssom.resources.R.color.gray)
                )
            }
        }

        // Show an unread message indicator if the friend has a new message
        if (friendModel.hasNewMessage) {
            binding.unreadIndicator.visibility = View.VISIBLE
        } else {
            binding.unreadIndicator.visibility = View.GONE
        }
    }
}
