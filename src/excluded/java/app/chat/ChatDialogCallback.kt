package app.chat

import databinding.ChatDialogBinding

/**
 * kind fixes the types of payload and argument, and a mismatch throws ClassCastException.
 */
class ChatDialogCallback(private val kind: Int, private val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                val binding = payload as ChatDialogBinding
                val tryToReconnect = p1 as Boolean
                // The send button is enabled only while the observed value is true.
                binding.btnSendText.isEnabled = (tryToReconnect)
                Unit
            }
            1 -> {
                val items = payload as List<*>
                // An index outside the list throws IndexOutOfBoundsException.
                items[(p1 as Int)]
            }
            else -> {
                val context = payload as n0.o2_2
                val iChatEvent = p1 as n2.w_2
                context.e(kk.n_2.f(iChatEvent, false))
                iChatEvent.a()
                Unit
            }
        }
    }
}
