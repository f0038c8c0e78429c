package app.chat

import databinding.ChatDialogBinding
import java.util.LinkedHashMap

class SpinnerCallback(private val kind: Int, private val payload: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when(kind){
            0 -> {
                val binding = payload as ChatDialogBinding
                val unreadMessagesFlags = p1 as LinkedHashMap<*, *>
                // The spinner adapter must be a ChannelSpinAdapter. Its whole flag map is
                // replaced, and the unchecked cast assumes Channel keys. Rows are redrawn to show
                // the new flags.
                with(binding.spinner.adapter as ChannelSpinAdapter){
                    readFlags = (unreadMessagesFlags) as LinkedHashMap<Channel, Boolean>
                    notifyDataSetChanged()
                }
            }
            else -> {
                val context = payload as z1.f0_2
                val focusProperties = p1 as z1.v_2
                focusProperties.i(context)
                focusProperties.e(context)
            }
        }
    }
}
