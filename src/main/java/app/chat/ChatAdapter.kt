/*
 * Shows chat messages in a RecyclerView, one row per entry of the public messages list. Each row
 * is inflated from chat_list_item and wrapped in a ChatListItemBinding. On bind, the row shows the
 * message at that position: the sender name and the message text. Callers fill messages directly,
 * and the adapter sends no change notifications itself, so getItemCount only reflects edits once
 * the caller notifies it.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.quadavex.ssom.chatdialog.databinding.ChatListItemBinding
import com.quadavex.ssom.R

class ChatAdapter() : RecyclerView.Adapter<ChatViewHolder>() {
	//Messages shown in the list
	val messages = ArrayList<MessageModel>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
		// Passing the parent applies the root's layout_ attributes from XML.
		val chatItemView = LayoutInflater.from(parent.context)
			.inflate(R.layout.chat_list_item, parent, false)
		//Look up the required child views, reporting the first one that is missing
		var missingId = R.id.textMessage
		val textMessage = ViewBindings.findChildViewById<TextView>(chatItemView, R.id.textMessage)
		if (textMessage != null) {
			missingId = R.id.textUserName
			val textUserName = ViewBindings.findChildViewById<MaterialTextView>(chatItemView, R.id.textUserName)
			if (textUserName != null) {
				return ChatViewHolder(
					ChatListItemBinding(chatItemView as ConstraintLayout, textMessage, textUserName)
				)
			}
		}
		// Each successful lookup moves missingId to the next view. If textMessage is absent, the
		// error names textMessage. If only textUserName is absent, it names textUserName.
		val resourceName = chatItemView.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
		val message = messages[position]
		// A trailing colon is added to the sender name, so a sender named user is shown as
		// "user:".
		with(holder.binding) {
			//Display user name
			textUserName.text = "${message.senderName}:"
			//Display message
			textMessage.text = message.message
		}
	}

	override fun getItemCount(): Int {
		return messages.size
	}
}
