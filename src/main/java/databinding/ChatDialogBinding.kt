package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of the chat dialog (layout fragment_chat_dialog) that ChatDialogFragment uses, found
 * by its ChatDialogBinder; the root is the layout's ConstraintLayout, the buttons' parent.
 */
class ChatDialogBinding(
    val btnClose: MaterialButton,
    val btnSendText: MaterialButton,
    val editText: TextInputEditText,
    val recyclerFriends: RecyclerView,
    val recyclerMessages: RecyclerView,
    val recyclerSeparator: FrameLayout,
    val spinner: Spinner,
) : ViewBinding {
    override fun getRoot(): View = btnClose.parent as View
}
