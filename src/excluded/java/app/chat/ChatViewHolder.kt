package app.chat

import androidx.recyclerview.widget.RecyclerView
import ik.ChatListItemBinding

/**
 * Keeps the binding so binding needs no view lookups.
 */
class ChatViewHolder(val binding: ChatListItemBinding) : RecyclerView.ViewHolder(binding.root)
