/*
 * Copies each new message list into the fragment's ChatAdapter, redraws it and scrolls to the
 * newest message.
 */
package app.chat

import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding
import java.util.ArrayList
import java.util.LinkedList

class MessagesUpdateCallback(private val dialog: ChatDialogFragment, private val binding: FragmentChatDialogBinding) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val msgList = p1 as LinkedList<*>
        val adapter = dialog.messagesAdapterHolder.value
        (adapter.messages as ArrayList<Any?>).let {
            it.clear()
            it.addAll(msgList)
        }
        adapter.notifyDataSetChanged()
        // With n messages this scrolls to index n - 1, the last and newest.
        binding.recyclerMessages.scrollToPosition(dialog.messagesAdapterHolder.value.messages.size - 1)
        return Unit
    }
}
