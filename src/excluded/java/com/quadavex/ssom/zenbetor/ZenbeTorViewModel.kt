/*
 * Guards store purchases and tracks billing progress in a single StateFlow of GlobalStoreState,
 * updated by copying the current value. checkPurchasable asks the store whether a product can be
 * bought and, for a known refusal reason, sets a dialog for the UI. setBillingFlowInProgress marks
 * billing as running at once but clears it only after a delay.
 */
package com.quadavex.ssom.zenbetor

import store.QuadaVexStore
import products.StoreProduct
import products.Subscription
import globalstore.GlobalStoreState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.EnvironmentManager
import timber.log.Timber
import repository.AuthenticationRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ZenbeTorViewModel(
  private val userDataRepository: AuthenticationRepository,
  private val environmentManager: EnvironmentManager,
  private val quadaVexStore: QuadaVexStore
) : ViewModel() {
  private val mutableState = MutableStateFlow(GlobalStoreState())
  val state = mutableState.asStateFlow()

  // If a billing flow has been completed, the billing flow is set to false again after a 1 second delay.
  var billingFlowInProgress = false

  suspend fun checkPurchasable(product: StoreProduct): Boolean {
    return try {
      // A missing access token is sent as an empty string rather than aborting the check.
      val customerToken = userDataRepository.getAccessToken() ?: ""

      val productId = product.details.product_id
      val offerId = product.details.id
      val isSubscription = product.type is Subscription

      val checkResult = quadaVexStore.isPurchasable(customerToken, productId, offerId, isSubscription)
      // The store answers with a pair of an allowed flag and a reason. A dialog is set only for a
      // refusal with a reason, as a triple of show flag, title resource and message resource.
      // Unlisted reasons change no state but still return false.
      if (!checkResult.first && checkResult.second != null) {
        when (checkResult.second) {
          "customer_banned" -> mutableState.value = mutableState.value.copy(dialog = Triple(true, R.string.dialog_shop_purchase_error_customer_banned_title, R.string.dialog_shop_purchase_error_customer_banned_message))
          "offer_not_available" -> mutableState.value = mutableState.value.copy(dialog = Triple(true, R.string.dialog_shop_purchase_error_offer_not_available_title, R.string.dialog_shop_purchase_error_offer_not_available_message))
          "customer_not_found" -> mutableState.value = mutableState.value.copy(dialog = Triple(true, R.string.dialog_shop_purchase_error_customer_not_found_title, R.string.dialog_shop_purchase_error_customer_not_found_message))
          "offer_not_available_subscription_active_other_vendor" -> mutableState.value = mutableState.value.copy(dialog = Triple(true, R.string.dialog_shop_purchase_error_subscription_active_title, R.string.dialog_shop_purchase_error_subscription_active_message))
          "starcoins_limit_reached" -> mutableState.value = mutableState.value.copy(dialog = Triple(true, R.string.dialog_shop_starcoin_limit_title, R.string.dialog_shop_starcoin_limit_message))
        }
      }
      checkResult.first
    } catch (e: Exception) {
      Timber.d(e, "Error checking if product is purchasable")
      false
    }
  }

  fun setBillingFlowInProgress(inProgress: Boolean) {
    if (inProgress) {
      billingFlowInProgress = true
      mutableState.value = mutableState.value.copy(billingInProgress = true)
    } else {
      // Clearing waits one second on the view model scope. For example, a call with false at t=0
      // leaves both flags true until t=1000 ms, and a call with true made inside that window is
      // overwritten when the delay ends.
      viewModelScope.launch {
        delay(1000)
        billingFlowInProgress = false
        mutableState.value = mutableState.value.copy(billingInProgress = false)
      }
    }
  }
}
