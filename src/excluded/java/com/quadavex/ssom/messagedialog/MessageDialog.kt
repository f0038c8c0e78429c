/*
 * Shows a card dialog with an optional title, message and up to two buttons, whose texts live in
 * the fragment's arguments Bundle under the keys title, message, negative and positive. Each
 * setter writes its text into that Bundle and, if the view already exists, also updates the view
 * at once; onViewCreated later reads the Bundle, showing each view whose key is present and hiding
 * the rest. Setters therefore work before or after the view is created, but only a Bundle from
 * create() lets them store texts, and click callbacks sit in plain fields outside it.
 */
package com.quadavex.ssom.messagedialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.quadavex.ssom.base.BaseWindowDialog
import com.quadavex.ssom.messagedialog.databinding.FragmentMessageDialogBinding
import com.quadavex.ssom.viewbinding.viewBinding

class MessageDialog: BaseWindowDialog(R.layout.fragment_message_dialog) {

    private val binding: FragmentMessageDialogBinding by viewBinding(FragmentMessageDialogBinding::bind)
    /**
     * Receives the clicked button and this dialog; while null, a click does nothing here.
     */
    var negativeClickCallback: ((MaterialButton, MessageDialog) -> Unit)? = null
    var positiveClickCallback: ((MaterialButton, MessageDialog) -> Unit)? = null

    override fun getDialogView(): MaterialCardView = binding.cardView

    override fun getBackgroundView(): FrameLayout = binding.background

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured because inside binding.apply, this refers to the binding rather than the
        // dialog.
        val dialog = this
        binding.apply {
            negativeButton.setOnClickListener {
                negativeClickCallback?.invoke(negativeButton, dialog)
            }
            positiveButton.setOnClickListener {
                positiveClickCallback?.invoke(positiveButton, dialog)
            }
            // A missing key, or a null arguments Bundle, hides the view instead of leaving the
            // layout's default visibility.
            arguments?.getString("title")?.let { title ->
                txtTitle.text = title
                txtTitle.visibility = View.VISIBLE
            } ?: run {
                txtTitle.visibility = View.GONE
            }
            arguments?.getString("message")?.let { message ->
                txtMessage.text = message
                txtMessage.visibility = View.VISIBLE
            } ?: run {
                txtMessage.visibility = View.GONE
            }
            arguments?.getString("negative")?.let { negative ->
                negativeButton.visibility = View.VISIBLE
                negativeButton.text = negative
            } ?: run {
                negativeButton.visibility = View.GONE
            }
            arguments?.getString("positive")?.let { positive ->
                positiveButton.visibility = View.VISIBLE
                positiveButton.text = positive
            } ?: run {
                positiveButton.visibility = View.GONE
            }
        }
    }

    /**
     * Returns this so calls can be chained, as in create().setTitle(a).setMessage(b).
     */
    fun setTitle(text: String): MessageDialog {
        arguments?.putString("title", text)
        view?.run {
            binding.txtTitle.text = text
            binding.txtTitle.visibility = View.VISIBLE
        }
        return this
    }

    fun setMessage(text: String): MessageDialog {
        arguments?.putString("message", text)
        view?.run {
            binding.txtMessage.text = text
            binding.txtMessage.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Null removes the negative key so the button stays hidden when the view is rebuilt, and hides
     * it at once if the view exists.
     */
    fun setNegativeButton(buttonConfig: ButtonSetUp?): MessageDialog {
        if (buttonConfig == null) {
            arguments?.remove("negative")
            view?.run {
                binding.negativeButton.visibility = View.GONE
            }
        } else {
            arguments?.putString("negative", buttonConfig.text)
            view?.run {
                binding.negativeButton.visibility = View.VISIBLE
                binding.negativeButton.text = buttonConfig.text
            }
            negativeClickCallback = buttonConfig.clickCallback
        }
        return this
    }

    /**
     * Takes no null, so this setter can show the positive button but never hide it.
     */
    fun setPositiveButton(buttonConfig: ButtonSetUp): MessageDialog {
        arguments?.putString("positive", buttonConfig.text)
        view?.run {
            binding.positiveButton.visibility = View.VISIBLE
            binding.positiveButton.text = buttonConfig.text
        }
        positiveClickCallback = buttonConfig.clickCallback
        return this
    }

    companion object {

        /**
         * Supplies the empty arguments Bundle that the setters write their texts into.
         */
        fun create(): MessageDialog = MessageDialog().apply {
            arguments = Bundle()
        }
    }
}
