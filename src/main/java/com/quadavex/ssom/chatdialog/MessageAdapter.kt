package com.quadavex.ssom.chatdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.chatdialog.databinding.ChatListItemBinding

class MessageAdapter : RecyclerView.Adapter<MessageViewHolder>() {

    private val messageList = ArrayList<MessageModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val messageBinding: ChatListItemBinding =
            ChatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(messageBinding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messageList[position])
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    fun refreshMessages(messages: List<MessageModel>) {
        messageList.clear()
        messageList.addAll(messages)
        notifyDataSetChanged()
    }
}
