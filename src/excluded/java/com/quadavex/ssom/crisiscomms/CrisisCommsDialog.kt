/*
 * Shows a cancelable dialog with a title, a message and an OK button that closes it. create stores
 * both strings in the fragment arguments, and onCreate reads them back into the lateinit fields.
 * onViewCreated then copies those fields into the bound text views, so the arguments must already
 * be set when onCreate runs. getDialogView and getBackgroundView give the base class the bound
 * wrapper and background views.
 */
package com.quadavex.ssom.crisiscomms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadavex.ssom.base.BaseWindowDialog
import com.quadavex.ssom.crisiscomms.databinding.DialogCrisiscommsBinding
import com.quadavex.ssom.viewbinding.viewBinding

class CrisisCommsDialog(): BaseWindowDialog(R.layout.dialog_crisiscomms) {
    companion object {
        /**
         * The values travel in arguments rather than through the constructor, so the fragment
         * framework keeps them when it recreates the dialog.
         */
        fun create(title: String, message: String): CrisisCommsDialog {
            val fragment = CrisisCommsDialog()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
            return fragment
        }
    }

    private lateinit var title: String
    private lateinit var message: String

    private val binding by viewBinding(DialogCrisiscommsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With null arguments neither field is set, and reading them in onViewCreated throws; a
        // missing key only yields an empty string.
        arguments?.let {
            title = it.getString("title") ?: ""
            message = it.getString("message") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Back press and touches outside the dialog can dismiss it.
        this.isCancelable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtTitle.text = title
        binding.txtMessage.text = message

        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    override fun getDialogView(): ConstraintLayout {
        return binding.dialogCrisiscommsWrapper
    }

    override fun getBackgroundView(): FrameLayout {
        return binding.background
    }
}
