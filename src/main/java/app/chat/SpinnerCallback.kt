package app.chat

import com.quadavex.ssom.chatdialog.Channel
import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding
import java.util.LinkedHashMap

/**
 * Kind 0: the unread flags' observer of the chat dialog. (The compiled class's other kind, on
 * minified Compose focus classes, is left out.)
 */
class SpinnerCallback(private val kind: Int, private val payload: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val binding = payload as FragmentChatDialogBinding
        val unreadMessagesFlags = p1 as LinkedHashMap<*, *>
        // The spinner adapter must be a ChannelSpinAdapter. Its whole flag map is
        // replaced, and the unchecked cast assumes Channel keys. Rows are redrawn to show
        // the new flags.
        return with(binding.spinner.adapter as ChannelSpinAdapter){
            readFlags = (unreadMessagesFlags) as LinkedHashMap<Channel, Boolean>
            notifyDataSetChanged()
        }
    }
}
