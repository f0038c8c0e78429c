package app.chat

import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding

/**
 * kind fixes the types of payload and argument, and a mismatch throws ClassCastException. (The
 * compiled class's third kind, on minified Compose classes, is left out.)
 */
class ChatDialogCallback(private val kind: Int, private val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                val binding = payload as FragmentChatDialogBinding
                val tryToReconnect = p1 as Boolean
                // The send button is enabled only while the observed value is true.
                binding.btnSendText.isEnabled = (tryToReconnect)
                Unit
            }
            else -> {
                val items = payload as List<*>
                // An index outside the list throws IndexOutOfBoundsException.
                items[(p1 as Int)]
            }
        }
    }
}
