/*
 * Exposes four flows taken straight from the injected StoreBillingApi for DordeNixScreen to
 * collect, with no mapping, filtering or caching in between. Each property is fixed at
 * construction, and the screen supplies its own empty initial value.
 */
package dordenix

import androidx.lifecycle.ViewModel
import app.consent.flag.OfferWrapper
import app.consent.flag.PlayOneTimePurchaseProduct
import app.consent.flag.PlaySubscriptionProduct
import com.quadavex.ssom.networking.data.offers.PurchasableOffer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.store.StoreBillingApi

@HiltViewModel
class DordeNixViewModel @Inject constructor(
	store: StoreBillingApi
) : ViewModel() {
	val appieOffers: Flow<List<PurchasableOffer>> = store.purchaseErrors()
	val playSubscriptionOffers: Flow<List<PlaySubscriptionProduct>> = store.productsFlow()
	val playOneTimePurchases: Flow<List<PlayOneTimePurchaseProduct>> = store.connectionState()
	val visibleOffers: Flow<List<OfferWrapper>> = store.purchasesFlow()
}
