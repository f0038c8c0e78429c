package app.chat

import androidx.recyclerview.widget.RecyclerView
import ik.FriendListItemBinding

/**
 * Keeps the adapter so row clicks reach FriendAdapter.onFriendSelected.
 */
class FriendViewHolder(val binding: FriendListItemBinding, val adapter: FriendAdapter) :
	RecyclerView.ViewHolder(binding.root)
