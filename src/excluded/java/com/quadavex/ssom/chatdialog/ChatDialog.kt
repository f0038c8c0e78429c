/*
 * Full-screen chat dialog that connects a view model shared with the host activity to a channel
 * spinner, a message list, an online-friends list and a send button. A spinner pick flows into the
 * view model through changeChannel, and the view model's selectedChannel pushes a spinner position
 * back, so the two stay in step. The friends list and its separator show only for the FRIEND
 * channel, and a tapped friend reaches the view model through onFriendSelected. On dismiss,
 * chatListener is told before the base dismiss runs.
 */
package com.quadavex.ssom.chatdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import com.quadavex.ssom.base.BaseFullScreenDialog
import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding
import com.quadavex.ssom.viewbinding.viewBinding
import timber.log.Timber

class ChatDialog : BaseFullScreenDialog(R.layout.fragment_chat_dialog), OnFriendSelectedListener {

    interface ChatDialogListener{
        fun onChatClosed()
    }

    private val binding by viewBinding(FragmentChatDialogBinding::bind)

    /**
     * Scoped to the activity, so chat state outlives this dialog and is still there when it is
     * opened again.
     */
    private val vm: ChatDialogViewModel by activityViewModels()

    private val messageAdapter: MessageAdapter by lazy {
        MessageAdapter()
    }
    private val friendsAdapter: FriendsAdapter by lazy {
        // The dialog passes itself as the listener, so row taps reach onFriendSelected below.
        FriendsAdapter(this)
    }

    var chatListener: ChatDialogListener? = null

    companion object {
        fun create(): ChatDialog {
            val chatDialog = ChatDialog()
            val args = Bundle()
            chatDialog.arguments = args
            return chatDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so btnClose is the way the
        // user closes it.
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[Chat] ChatDialog created: $vm")

        vm.enableChatCallback()

        binding.btnClose.setOnClickListener {
            // Unlike dismiss, this does not throw if the click lands after the fragment state has
            // been saved.
            dismissAllowingStateLoss()
        }

        binding.btnSendText.setOnClickListener {
            vm.sendText(binding.editText.text.toString())
            // The field is cleared as soon as the text is handed to the view model.
            binding.editText.text?.clear()
        }

        binding.spinner.adapter = SpinAdapter(requireContext(), Channel.values())
        vm.selectedChannel.observe(viewLifecycleOwner) {
            Timber.d("[Chat] Selecting spinner channel index: ${it}")
            // Channel.position is used as the adapter index, so it must match the order of
            // Channel.values() given to SpinAdapter; FRIEND, for example, is position 3 and index
            // 3.
            binding.spinner.setSelection(it.position)
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                pos: Int,
                id: Long
            ) {
                // pos indexes the same values() array the spinner adapter was built from.
                val selectedChannel = Channel.values()[pos]
                Timber.d("[Chat] Selected channel: $selectedChannel")
                vm.changeChannel(selectedChannel)
                if (selectedChannel == Channel.FRIEND) {
                    binding.recyclerFriends.visibility = View.VISIBLE
                    binding.recyclerSeparator.visibility = View.VISIBLE
                } else {
                    binding.recyclerFriends.visibility = View.GONE
                    binding.recyclerSeparator.visibility = View.GONE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        vm.channels.observe(viewLifecycleOwner) {
            val spinAdapter = binding.spinner.adapter as SpinAdapter
            spinAdapter.setNewMessagesMap(it)
        }

        binding.recyclerMessages.adapter = messageAdapter
        vm.selectedMessageChain.observe(viewLifecycleOwner) {
            messageAdapter.refreshMessages(it)
            // Scrolls so that the last item, the newest message, stays in view after each refresh.
            binding.recyclerMessages.scrollToPosition(messageAdapter.itemCount - 1)
        }

        binding.recyclerFriends.adapter = friendsAdapter
        vm.onlineFriends.observe(viewLifecycleOwner) {
            Timber.d("[Chat] Online friends: $it")
            friendsAdapter.refreshFriendsList(it)
        }
        vm.selectedFriend.observe(viewLifecycleOwner) {
            Timber.d("[Chat] Selected friend: $it")
            // Highlighting is keyed by friendId, so it holds across list refreshes.
            friendsAdapter.setSelectedFriend(it.friendId)
        }

        vm.sendMessageEnabled.observe(viewLifecycleOwner) {
            // The view model alone decides when sending is allowed.
            binding.btnSendText.isEnabled = it
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before super.onDismiss, while the dialog is still attached.
        chatListener?.onChatClosed()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFriendSelected(friendModel: FriendModel) {
        // Only the id goes up; the row highlight then changes through the selectedFriend observer.
        vm.setSelectedFriend(friendModel.friendId)
    }
}
