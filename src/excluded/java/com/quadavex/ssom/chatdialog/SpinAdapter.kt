package com.quadavex.ssom.chatdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import java.util.LinkedHashMap

class SpinAdapter(context: Context, channelList: Array<Channel>) : ArrayAdapter<Channel>(
    context, 0,
    channelList
) {
    private var newMessages: LinkedHashMap<Channel, Boolean> = LinkedHashMap()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        val channelItem = getItem(position)
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.chat_channel_spinner_layout, parent, false)
        val textViewName: TextView = view.findViewById(R.id.textView)
        val newMessageIndicator: ImageView = view.findViewById(R.id.unreadIndicator)
        channelItem?.let {
            textViewName.text = context.getText(it.channelNameResId)
            if (newMessages[Channel.fromId(it.channelId)] == true) {
                newMessageIndicator.visibility = View.VISIBLE
            } else {
                newMessageIndicator.visibility = View.GONE
            }
        }
        return view
    }

    fun setNewMessagesMap(newMessages: LinkedHashMap<Channel, Boolean>) {
        this@SpinAdapter.newMessages = newMessages
        this.notifyDataSetChanged()
    }
}
