/*
 * Tracks the send click, then writes the field's text to the view model's outgoingMessage and
 * clears the field; empty text is still sent, as an empty string.
 */
package app.chat

import analytics2.Destination
import android.view.View
import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding

class SendTextListener(private val dialog: ChatDialogFragment, private val binding: FragmentChatDialogBinding) : View.OnClickListener {
    override fun onClick(p0: View?){
        val textInput = binding.editText
        dialog.analytics.track(Destination.Chat.Dialog.SendClicked)
        dialog.getViewModel().outgoingMessage.value = textInput.text.toString()
        textInput.text?.clear()
    }
}
