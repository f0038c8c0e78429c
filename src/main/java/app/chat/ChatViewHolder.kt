/*
 * Keeps the row's ChatListItemBinding so onBindViewHolder can set both text views without looking
 * them up again.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.chatdialog.databinding.ChatListItemBinding

class ChatViewHolder(val binding: ChatListItemBinding) : RecyclerView.ViewHolder(binding.root)
