/*
 * Shows a starter pack offer as a dialog built through create(), which stores the product id and
 * price string in its arguments. Once the view exists, the background is dimmed and the price is
 * shown on the buy button. At click time, buying checks login through the injected
 * LoginRepository. A logged-in user gets this dialog dismissed, a ZenbeTor purchase dialog opened
 * and a store open tracked. Otherwise a login-needed message opens in this dialog's child fragment
 * manager.
 */
package com.quadavex.ssom.zenbetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quadavex.ssom.firebase.Tracker
import com.quadavex.ssom.zenbetor.databinding.FragmentStarterPackDialogBinding
import com.quadavex.ssom.login.LoginRepository
import com.quadavex.ssom.messagedialog.ButtonSetUp
import com.quadavex.ssom.messagedialog.MessageDialog
import com.quadavex.ssom.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Hilt base class receives the layout id, and Hilt fills the injected fields before they are
 * used in the click handlers.
 */
@AndroidEntryPoint
class StarterPackDialog : Hilt_StarterPackDialog(R.layout.fragment_starter_pack_dialog) {

    @Inject
    lateinit var eventTracker: Tracker

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * The binding is made from the fragment's view, so it is only usable from onViewCreated on.
     */
    private val binding by viewBinding(FragmentStarterPackDialogBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Lets a back press or outside touch dismiss the dialog.
        isCancelable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dims the screen behind the dialog to 75 percent.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setDimAmount(0.75f)

        binding.apply {
            btnClose.setOnClickListener {
                // Allows dismissing even after the host's state has been saved.
                dismissAllowingStateLoss()
            }

            starterpackBtnBuy.setOnClickListener {
                if (loginRepository.isLoggedIn()) {
                    showGlobalStoreAndStartPurchase()
                } else {
                    showUserMustLoginDialog()
                }
            }

            // Shows the price string passed to create(), or null if the arguments lack it.
            starterpackBtnBuy.text = arguments?.getString(EXTRA_PRICE_STRING)
        }
    }

    /**
     * The purchase dialog goes on the activity's fragment manager because child fragments of this
     * dialog are removed along with it. A missing product id becomes an empty string.
     */
    private fun showGlobalStoreAndStartPurchase() {
        dismissAllowingStateLoss()
        ZenbeTor.createAndStartPurchase(arguments?.getString(EXTRA_PRODUCT_ID) ?: "")
            .show(requireActivity().supportFragmentManager, "GLOBAL_STORE_DIALOG")
        eventTracker.trackOpen("store")
    }

    private fun showUserMustLoginDialog() {
        // Returns without showing anything if a fragment tagged ERROR_DIALOG is a ZenbeTor that is
        // added or visible.
        val storeFragment = childFragmentManager.findFragmentByTag("ERROR_DIALOG")
        if (storeFragment is ZenbeTor) {
            if (storeFragment.isVisible || storeFragment.isAdded) {
                return
            }
        }
        MessageDialog.create()
            .setTitle(getString(com.quadavex.ssom.resources.R.string.login_needed_title))
            .setMessage(getString(com.quadavex.ssom.resources.R.string.login_needed_message))
            .setPositiveButton(ButtonSetUp(getString(com.quadavex.ssom.resources.R.string.ok)) { _, dialog -> dialog.dismiss()})
            .show(childFragmentManager, "LOGIN_NEEDED_DIALOG")
    }

    /**
     * Uses the same guard, then shows the purchase error message under the ERROR_DIALOG tag.
     */
    private fun showErrorDialog() {
        val storeFragment = childFragmentManager.findFragmentByTag("ERROR_DIALOG")
        if (storeFragment is ZenbeTor) {
            if (storeFragment.isVisible || storeFragment.isAdded) {
                return
            }
        }
        MessageDialog.create()
            .setTitle(getString(com.quadavex.ssom.resources.R.string.store_error_purchasing_title))
            .setMessage(getString(com.quadavex.ssom.resources.R.string.store_error_purchasing_message))
            .setPositiveButton(ButtonSetUp(getString(com.quadavex.ssom.resources.R.string.ok)) { _ , dialog -> dialog.dismiss() })
            .show(childFragmentManager, "ERROR_DIALOG")
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_PRICE_STRING = "priceString"

        /**
         * Puts both values in the arguments Bundle, which the fragment framework restores if the
         * dialog is recreated.
         */
        fun create(productId: String, priceString: String): StarterPackDialog {
            val dialog = StarterPackDialog()
            val args = Bundle().apply {
                putString(EXTRA_PRODUCT_ID, productId)
                putString(EXTRA_PRICE_STRING, priceString)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
