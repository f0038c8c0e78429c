/*
 * Shows an in-app store as a dimmed dialog that the user cannot cancel, rendering the products,
 * coin balance, loading and error state that ZenbeTorViewModel publishes as LiveData. A product
 * click passes a login check and then asks the view model to begin the purchase. When the view
 * model emits a start-billing-flow event, the fragment persists the selection, launches billing
 * through QuadaVexStore and dismisses itself. While resumed it listens for purchase updates and
 * refreshes the balance when one reports a purchased item. An optional product id in the arguments
 * starts that purchase automatically once the products load.
 */
package com.quadavex.ssom.zenbetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.zenbetor.databinding.FragmentZenbeTorBinding
import com.quadavex.ssom.login.LoginRepository
import com.quadavex.ssom.messagedialog.ButtonSetUp
import com.quadavex.ssom.messagedialog.MessageDialog
import com.quadavex.ssom.store.PurchasableProduct
import com.quadavex.ssom.store.PurchaseUpdatedInterface
import com.quadavex.ssom.store.QuadaVexStore
import com.quadavex.ssom.viewbinding.getQuadaVexSnackBar
import com.quadavex.ssom.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ZenbeTor :
    DialogFragment(R.layout.fragment_global_store_dialog),
    PurchasableProductsInterface, PurchaseUpdatedInterface {

    @Inject
    lateinit var app: QuadaVexApplication

    @Inject
    lateinit var quadaVexStore: QuadaVexStore

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Set on every purchaseClicked call, before the login check. Reading it before any click
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lastClickedPurchasablePurchase: PurchasableProduct

    private val binding: FragmentZenbeTorBinding by viewBinding(
        FragmentZenbeTorBinding::bind
    )

    /**
     * Scoped to this fragment, so it survives recreation. That is why onViewCreated calls
     * refreshState only on a first creation.
     */
    private val viewModel: ZenbeTorViewModel by viewModels()

    companion object {
        // Tag that showErrorDialog looks up to avoid duplicates and then reuses, as the same
        // string, when it shows the dialog.
        const val ERROR_DIALOG = "ERROR_DIALOG"
        const val EXTRA_START_PURCHASE = "EXTRA_START_PURCHASE"

        // The empty Bundle carries no EXTRA_START_PURCHASE, so the dialog only lists products.
        fun create(): ZenbeTor {
            return ZenbeTor().apply {
                arguments = Bundle()
            }
        }

        // The product id is matched against productDetails.productId once the products arrive, and
        // a match starts the purchase with autoLaunch set to true.
        fun createAndStartPurchase(productId: String): ZenbeTor {
            return ZenbeTor().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_START_PURCHASE, productId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog. Only the close button or
        // code can close it.
        isCancelable = false
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setDimAmount(0.75f)

        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The snackbar's callback dismisses the whole dialog, so an error message also closes the
        // store.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            getQuadaVexSnackBar(binding.root, it) {
                dismiss()
            }
                .show()
        }

        // Each emission replaces the adapter and passes this fragment as the click and tooltip
        // callback.
        viewModel.purchasableProducts.observe(viewLifecycleOwner) { products ->
            binding.rvStoreItemsList.adapter = StoreItemAdapter(products, this)

            // This runs on every products emission while the argument is present. If the id
            // matches no product, nothing happens. For example, an argument of "coins_100" with a
            // matching item calls purchaseClicked(product, true).
            arguments?.getString(EXTRA_START_PURCHASE)?.let {
                val productId = arguments?.getString(EXTRA_START_PURCHASE) ?: ""
                val product = products.firstOrNull { it.productDetails.productId == productId }
                if (product != null) {
                    purchaseClicked(product, true)
                }
            }
        }

        viewModel.starCoinBalance.observe(viewLifecycleOwner) {
            // A null balance is shown as empty text.
            binding.tvStarCoinBalance.text = it?.toString() ?: ""
        }
        viewModel.purchaseError.observe(viewLifecycleOwner) {
            // Only true values show the dialog; false is ignored.
            if (it) {
                showErrorDialog()
            }
        }
        viewModel.showLoading.observe(viewLifecycleOwner) { isVisible ->
            binding.progressIndicator.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        }

        viewModel.showStarCoinLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.tvStarCoinBalance.alpha = if (isLoading) 0.3f else 1.0f
        }

        viewModel.startBillingFlowEvent.observe(viewLifecycleOwner) {
            // The selection is persisted before billing is launched, and the dialog dismisses
            // right after handing off to the billing UI.
            viewModel.persistSelectedPurchasableProduct()
            quadaVexStore.launchBillingFlow(requireActivity(), it)
            dismiss()
        }

        // On recreation the retained view model already holds its state, so it is not reloaded.
        if (savedInstanceState == null) {
            viewModel.refreshState()
        }
    }

    override fun onPause() {
        // This pairs with the registration in onResume, so updates are received only while the
        // dialog is resumed.
        quadaVexStore.removePurchaseUpdateListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        quadaVexStore.addPurchaseUpdateListener(this)

        // The balance refreshes on every resume, including a return from the billing screen.
        viewModel.refreshStarCoinBalance()
    }

    override fun onPurchaseUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.d("[Billing] Store Dialog: onPurchaseUpdated: $billingResult")

        // Only an OK result counts. Other response codes are ignored here. For example, purchases
        // in the states [PENDING, PURCHASED] give a count of 1 and trigger a refresh.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchasedCount =
                    purchases?.count { it.purchaseState == Purchase.PurchaseState.PURCHASED } ?: 0
                if (purchasedCount > 0) {
                    // Purchase successful, refresh the star coin balance
                    viewModel.refreshStarCoinBalance(3)
                }
            }
        }
    }

    /**
     * autoLaunch is passed through unchanged to the view model. It is true for the argument-driven
     * start and is set by the adapter for clicks.
     */
    override fun purchaseClicked(purchaseableProduct: PurchasableProduct, autoLaunch: Boolean) {
        lastClickedPurchasablePurchase = purchaseableProduct
        // The view model is never asked to begin a purchase while logged out. The user gets the
        // login dialog instead.
        if (loginRepository.isLoggedIn().not()) {
            // Do not allow purchasing in-app purchases without being logged in
            showUserMustLoginDialog()
            return
        } else {
            viewModel.beginPurchaseProduct(purchaseableProduct, autoLaunch)
        }
    }

    override fun showTooltipDialog(productTitle: String, tooltipText: String) {
        if (childFragmentManager.findFragmentByTag(ERROR_DIALOG) is ZenbeTor) {
            (childFragmentManager.findFragmentByTag(ERROR_DIALOG) as ZenbeTor).let {
                if (it.isVisible || it.isAdded) {
                    return
                }
            }
        }

        MessageDialog.create()
            .setTitle(productTitle)
            .setMessage(tooltipText)
            .setPositiveButton(
                ButtonSetUp(getString(
                    com.quadavex.ssom.resources.R.string.ok)
                )
                { _, dialog -> dialog.dismiss() }).also {
                // The dialog is shown as a child fragment under the TOOLTIP_DIALOG tag.
                it.show(childFragmentManager, "TOOLTIP_DIALOG")
            }
    }

    private fun showUserMustLoginDialog() {
        if (childFragmentManager.findFragmentByTag(ERROR_DIALOG) is ZenbeTor) {
            (childFragmentManager.findFragmentByTag(ERROR_DIALOG) as ZenbeTor).let {
                if (it.isVisible || it.isAdded) {
                    return
                }
            }
        }

        MessageDialog.create()
            .setTitle(getString(com.quadavex.ssom.resources.R.string.login_needed_title))
            .setMessage(getString(com.quadavex.ssom.resources.R.string.login_needed_message))
            .setPositiveButton(ButtonSetUp(getString(
                com.quadavex.ssom.resources.R.string.ok)
            )
            { _, dialog -> dialog.dismiss() })
            .also {
                // The dialog is shown as a child fragment under the LOGIN_NEEDED_DIALOG tag.
                it.show(childFragmentManager, "LOGIN_NEEDED_DIALOG")
            }
    }

    private fun showErrorDialog() {
        // Prevent showing duplicates
        if (childFragmentManager.findFragmentByTag(ERROR_DIALOG) is MessageDialog) {
            (childFragmentManager.findFragmentByTag(ERROR_DIALOG) as MessageDialog).let {
                // When an error MessageDialog is already added, the method returns early and the
                // refreshState call below is skipped as well.
                if (it.isVisible || it.isAdded) {
                    return
                }
            }
        }

        MessageDialog.create()
            .setTitle(getString(com.quadavex.ssom.resources.R.string.store_error_purchasing_title))
            .setMessage(getString(com.quadavex.ssom.resources.R.string.store_error_purchasing_message))
            .setPositiveButton(
                ButtonSetUp(getString(
                    com.quadavex.ssom.resources.R.string.ok)
                )
                { _, dialog -> dialog.dismiss() }).also {
                it.show(childFragmentManager, "ERROR_DIALOG")
            }
        // After showing the error, the store state is reloaded from the view model.
        viewModel.refreshState()
    }
}
