/*
 * Chat dialog that binds its layout, wires the close and send buttons, the channel spinner and two
 * lists, and pushes ChatDialogViewModel's LiveData into them. The view model is scoped to the
 * activity, so it outlives the dialog; onViewCreated sets chatOpen and closeDialog can clear it.
 * Each observer is a LiveDataObserver around a function and is tied to viewLifecycleOwner. User
 * actions go back as coroutines in viewModelScope or as a write to outgoingMessage. Closing runs
 * through closeDialog, sometimes after the exit animation, and onDismiss then tells
 * chatClosedListener.
 */
package app.chat

import analytics2.Analytics
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.quadavex.ssom.R
import com.quadavex.ssom.chatdialog.Channel
import com.quadavex.ssom.chatdialog.FriendModel
import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding
import app.ui2.ViewBindingDelegate
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatDialogFragment : ChatDialogFragmentBase(), FriendClickListener {
    /**
     * Built from ChatDialogBinder, which throws and names the first required view the layout
     * lacks.
     */
    private val binding by ViewBindingDelegate(this, ChatDialogBinder)

    /**
     * Takes the activity's store, factory and extras, so this dialog shares one
     * ChatDialogViewModel with anything else scoped to the activity, and that state lasts as long
     * as the activity's store.
     */
    val viewModelHolder: ViewModelLazy<ChatDialogViewModel> = ViewModelLazy(
        ChatDialogViewModel::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelProviderFactory },
        { this.requireActivity().defaultViewModelCreationExtras })

    /**
     * Must be assigned before either button is clicked, because both click listeners track through
     * it.
     */
    lateinit var analytics: Analytics

    var chatClosedListener: ChatClosedListener? = null

    val messagesAdapterHolder: Lazy<ChatAdapter> = lazy { ChatAdapter() }
    /**
     * The adapters live on the fragment, not the view, so a recreated view reuses the same
     * instances.
     */
    val friendsAdapterHolder: Lazy<FriendAdapter> = lazy { FriendAdapter(this) }

    /**
     * While true, onItemSelected does nothing, so a selection made from code is not sent to the
     * view model.
     */
    var ignoreSelection = false
    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (!ignoreSelection) {
                // The position indexes Channel.entries directly, which holds because the adapter
                // was built from Channel.entries in the same order; position 2 is the third entry.
                val channel = Channel.entries[position]
                Timber.d("[Chat] Selected channel: $channel")
                val viewModel = getViewModel()
                // selectChannel runs in viewModelScope, so it is not cancelled when this view is
                // destroyed.
                viewModel.viewModelScope.launch {
                    viewModel.selectChannel(channel, true)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    fun getViewModel(): ChatDialogViewModel {
        return viewModelHolder.value
    }

    override fun onFriendSelected(friend: FriendModel) {
        val viewModel = getViewModel()
        val friendId = friend.friendId
        viewModel.viewModelScope.launch {
            viewModel.openConversation(friendId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set after the base builds the view; back presses and outside taps then do not cancel the
        // dialog, so it closes only through a dismiss call.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            isCancelable = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the base dismiss, on every dismissal, whether or not
        // closeDialog cleared chatOpen.
        chatClosedListener?.onChatClosed()
        super.onDismiss(dialog)
    }

    /**
     * Checks the required children in a fixed order and updates id before each lookup, so the
     * error names the first missing one; if only btnSendText is absent, the message names
     * btnSendText.
     */
    object ChatDialogBinder : (View) -> FragmentChatDialogBinding {
        override fun invoke(view: View): FragmentChatDialogBinding {
            var id = R.id.barrier
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
                id = R.id.btnClose
                val btnClose = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnClose)
                if (btnClose != null) {
                    id = R.id.btnSendText
                    val btnSendText = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSendText)
                    if (btnSendText != null) {
                        id = R.id.editText
                        val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editText)
                        if (editText != null) {
                            id = R.id.guideline
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                                id = R.id.recyclerFriends
                                val recyclerFriends = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerFriends)
                                if (recyclerFriends != null) {
                                    id = R.id.recyclerMessages
                                    val recyclerMessages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerMessages)
                                    if (recyclerMessages != null) {
                                        id = R.id.recyclerSeparator
                                        val recyclerSeparator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.recyclerSeparator)
                                        if (recyclerSeparator != null) {
                                            id = R.id.spinner
                                            val spinner = ViewBindings.findChildViewById<Spinner>(view, R.id.spinner)
                                            if (spinner != null) {
                                                // A root that is not a ConstraintLayout throws
                                                // ClassCastException here.
                                                view as ConstraintLayout
                                                // The binding keeps its constructor to itself; its bind builds it
                                                // from the same views.
                                                return FragmentChatDialogBinding.bind(view)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup, when id holds the id of the missing view.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no window, the bars are left as they are; otherwise content draws behind the system
        // bars.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            // Hide the system bars; they come back for a while on a swipe
            insetsController.hide(WindowInsetsCompat.Type.systemBars())

            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        Timber.d("[Chat] ChatDialog created: ${getViewModel()}")
        // Only closeDialog with closeChat true sets this back to false.
        getViewModel().chatOpen.value = true
        binding.let {
            it.btnClose.setOnClickListener(CloseButtonListener(this))
            it.btnSendText.setOnClickListener(SendTextListener(this, it))
            // Resource id 0 goes unused because both view methods inflate their own layout; the
            // empty readFlags map lets rows draw before the first unread-flags update.
            it.spinner.adapter = ChannelSpinAdapter(
                this.requireContext(),
                0,
                Channel.entries.toTypedArray()
            ).also {
                it.readFlags = (LinkedHashMap())
            }
            getViewModel().currentChannel.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver(ChannelSpinnerListener(this, it)))
            it.spinner.onItemSelectedListener = itemSelectedListener
            // A null friend clears selectedFriendId; the whole friends list is redrawn on each
            // change.
            getViewModel().selectedFriend.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver { friend -> friendsAdapterHolder.value.apply { selectedFriendId = (friend as FriendModel?)?.friendId }.notifyDataSetChanged() })
            // Kind 0 replaces the spinner adapter's readFlags with the new map and redraws the
            // spinner.
            getViewModel().unreadFlags.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver(SpinnerCallback(0, it)))
            it.recyclerMessages.adapter = messagesAdapterHolder.value
            // MessagesUpdateCallback casts the value to LinkedList, so any other list type throws
            // ClassCastException.
            getViewModel().messages.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver(MessagesUpdateCallback(this, it)))
            it.recyclerFriends.adapter = friendsAdapterHolder.value
            // The adapter's map is cleared and refilled in place; the value goes through an
            // unchecked cast to Map<Int, FriendModel>.
            getViewModel().friends.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver { friends -> friendsAdapterHolder.value.apply { this.friends.clear(); this.friends.putAll(friends as Map<Int, FriendModel>) }.notifyDataSetChanged() })
            // Only true closes: it clears chatOpen and dismisses allowing state loss, so an event
            // that arrives after state is saved does not throw.
            getViewModel().dialogEvents.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver { close -> if (close == true) closeDialog(true, true) })
            // Kind 0 enables the send button exactly when the value is true; a non-Boolean value
            // throws.
            getViewModel().sendEnabled.observe(viewLifecycleOwner, ChatDialogFragment.LiveDataObserver(ChatDialogCallback(0, it)))
        }
    }

    /** The dialog leaves with FullscreenDialogFragment's exit animation. */
    val hasExitAnimation: Boolean
        get() = animateExit

    fun playExitAnimation(onEnd: () -> Unit) = dismissWithAnimation(onEnd)

    /** Closes the chat; with [closeChat] the game stops sending chat callbacks until it opens again. */
    fun closeDialog(closeChat: Boolean, allowStateLoss: Boolean) {
        // Set before dismissing, so observers see chatOpen false before onDismiss reaches
        // chatClosedListener.
        if (closeChat) getViewModel().chatOpen.value = false
        // dismiss throws once the host has saved its state, and dismissAllowingStateLoss does not.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    fun interface ChatClosedListener {
        fun onChatClosed()
    }

    /**
     * Equality and hash follow the wrapped function, so LiveData treats two wrappers around one
     * function as the same observer.
     */
    class LiveDataObserver(private val function: (Any?) -> Any?) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is LiveDataObserver) {
                return other.function == this.function
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    companion object
}
