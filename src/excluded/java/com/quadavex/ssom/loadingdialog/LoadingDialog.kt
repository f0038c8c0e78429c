/*
 * Shows a loading dialog whose title and message can be set before or after its view exists. Each
 * setter writes the text into the arguments bundle and, if the view is present, straight into the
 * views. onViewCreated reads the bundle back, so text set early, or kept when the dialog is
 * recreated, still appears.
 */
package com.quadavex.ssom.loadingdialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.os.bundleOf

import com.google.android.material.card.MaterialCardView
import com.quadavex.ssom.base.BaseWindowDialog
import com.quadavex.ssom.loadingdialog.databinding.FragmentLoadingDialogBinding
import com.quadavex.ssom.viewbinding.viewBinding

class LoadingDialog : BaseWindowDialog(R.layout.fragment_loading_dialog) {

    private val binding: FragmentLoadingDialogBinding by viewBinding(FragmentLoadingDialogBinding::bind)

    override fun getDialogView(): MaterialCardView = binding.cardView
    override fun getBackgroundView(): FrameLayout = binding.background

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString(TITLE_KEY)?.let { title ->
            binding.txtTitle.text = title
        }

        arguments?.getString(MESSAGE_KEY)?.let { message ->
            binding.txtMessage.text = message
        }
    }

    /**
     * The bundle write happens only when arguments is non-null, which create() ensures by setting
     * an empty bundle. The view check keeps the binding from being touched while no view exists,
     * for example before onViewCreated.
     */
    fun setTitle(title: String) {
        arguments?.putString(TITLE_KEY, title)
        if (view != null) {
            binding.txtTitle.text = title
        }
    }

    fun setText(text: String) {
        arguments?.putString(MESSAGE_KEY, text)
        if (view != null) {
            binding.txtMessage.text = text
        }
    }

    companion object {
        const val TITLE_KEY = "title"
        const val MESSAGE_KEY = "message"

        /**
         * Build through this factory so setTitle and setText have a bundle to store text in before
         * the dialog is shown.
         */
        fun create(): LoadingDialog {
            val dialog = LoadingDialog()
            dialog.arguments = bundleOf()
            return dialog
        }
    }
}
