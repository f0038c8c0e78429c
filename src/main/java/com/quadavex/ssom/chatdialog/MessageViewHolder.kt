package com.quadavex.ssom.chatdialog

import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.chatdialog.databinding.ChatListItemBinding

class MessageViewHolder(val binding: ChatListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(messageModel: MessageModel) {
        binding.textUserName.text = "${messageModel.senderName}:"
        binding.textMessage.text = messageModel.message
    }
}
