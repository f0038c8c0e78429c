/*
 * Shows a full-screen dialog that the user cannot cancel, whose message comes from a string
 * resource passed through create as a fragment argument. onCreate turns the resource id into text,
 * onViewCreated puts that text in the message view, and the OK button runs dialogListener before
 * dismissing the dialog. The listener is a plain property and is not stored in the arguments
 * bundle.
 */
package com.quadavex.ssom.permissions

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.quadavex.ssom.R
import com.quadavex.ssom.base.BaseFullScreenDialog
import com.quadavex.ssom.permissions.databinding.DialogPermissionsBinding
import com.quadavex.ssom.viewbinding.viewBinding
import kotlinx.parcelize.Parcelize
import java.io.Serializable

class PermissionRationaleDialog : BaseFullScreenDialog(R.layout.dialog_permissions) {
    private val binding by viewBinding(DialogPermissionsBinding::bind)

    private lateinit var rationaleText: String

    var dialogListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onViewCreated reads rationaleText, so the dialog must be built through create, which
            // supplies this argument.
            rationaleText = getString(it.getInt(ARGS_RATIONALE_TEXT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Back presses and outside taps cannot close the dialog, so the user can only leave it
        // with OK, which runs the listener.
        isCancelable = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtMessage.text = rationaleText

        binding.btnOk.setOnClickListener {
            dialogListener?.invoke()
            dismiss()
        }
    }

    @Parcelize
    class PermissionsDialogListener(private val onPermissionsRationaleDialogDismissAction: () -> Unit) : Parcelable,
        Serializable {

        fun onPermissionsRationaleDialogDismissed() {
            onPermissionsRationaleDialogDismissAction()
        }
    }

    companion object {
        private const val ARGS_RATIONALE_TEXT = "rationale"

        /**
         * This stores the resource id, not the text; getString runs later in onCreate, using the
         * fragment's own context.
         */
        fun create(
            @StringRes rationaleText: Int
        ): PermissionRationaleDialog = PermissionRationaleDialog().apply {
            arguments = bundleOf(
                ARGS_RATIONALE_TEXT to rationaleText
            )
        }
    }
}
