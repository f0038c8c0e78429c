/*
 * Shows a progress card with a title, a message and a progress indicator, and keeps each value in
 * the fragment's arguments Bundle so the values outlive the view. Each setter writes to the Bundle
 * first and updates the view only if one exists. onViewCreated then copies whatever the Bundle
 * holds into the newly bound views.
 */
package com.quadavex.ssom.progressdialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.quadavex.ssom.base.BaseWindowDialog
import com.quadavex.ssom.progressdialog.databinding.FragmentProgressDialogBinding
import com.quadavex.ssom.viewbinding.viewBinding

class ProgressDialog : BaseWindowDialog(R.layout.fragment_progress_dialog) {
    companion object {
        const val PROGRESS_KEY = "progress"
        const val MESSAGE_KEY = "message"
        const val TITLE_KEY = "title"
        /**
         * Installs an empty arguments Bundle. Without it, arguments is null and the setters store
         * nothing.
         */
        fun create(): ProgressDialog {
            return ProgressDialog().apply {
                this.arguments = Bundle()
            }
        }
    }

    private val binding: FragmentProgressDialogBinding by viewBinding(
        FragmentProgressDialogBinding::bind,
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing progress entry reads as 0. Animation is off, so a restored value appears at
        // once.
        binding.progressIndicator.setProgress(arguments?.getInt(PROGRESS_KEY) ?: 0, false)

        arguments?.getString(MESSAGE_KEY)?.let { binding.txtMessage.text = it }

        arguments?.getString(TITLE_KEY)?.let { binding.txtTitle.text = it }
    }

    fun setProgress(progress: Int) {
        arguments?.putInt(PROGRESS_KEY, progress)
        // The binding is only usable while a view exists. Before then, the stored value waits for
        // onViewCreated.
        if (view != null) binding.progressIndicator.setProgress(progress, false)
    }

    fun setText(text: String) {
        arguments?.putString(MESSAGE_KEY, text)
        if (view != null) binding.txtMessage.text = text
    }

    fun setTitle(text: String) {
        arguments?.putString(TITLE_KEY, text)
        if (view != null) binding.txtTitle.text = text
    }

    override val dialogView: MaterialCardView get() = binding.cardView
    override val backgroundView: FrameLayout get() = binding.background
}
