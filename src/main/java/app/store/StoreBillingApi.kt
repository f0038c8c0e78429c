package app.store

import android.app.Activity
import android.content.Context
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWrapper
import app.consent.flag.PlayOneTimePurchaseProduct
import app.consent.flag.PlaySubscriptionProduct
import com.android.billingclient.api.BillingFlowParams
import com.quadavex.ssom.networking.data.offers.PurchasableOffer
import kotlinx.coroutines.flow.StateFlow

interface StoreBillingApi {

    fun cacheProductDetails(context: Context, offerWithProduct: OfferWithProduct)
    suspend fun fetchProducts(): List<OfferWrapper>
    fun launchBillingFlow(activity: Activity, flowParams: BillingFlowParams, offerWithProduct: OfferWithProduct)
    /** The Play one-time products of the last fetch. */
    fun connectionState(): StateFlow<List<PlayOneTimePurchaseProduct>>
    /** The offers of the last fetch that the store shows. */
    fun purchasesFlow(): StateFlow<List<OfferWrapper>>
    fun productsFlow(): StateFlow<List<PlaySubscriptionProduct>>
    /** The server's offers of the last fetch. */
    fun purchaseErrors(): StateFlow<List<PurchasableOffer>>
    fun obfuscateAccountId(accountId: Long): String

    /**
     * (true, null) when the server lets the account buy the offer, else false with the server's message.
     */
    suspend fun validateOffer(productId: String, offerId: Int, isSubscription: Boolean): Pair<Boolean, String?>
    fun createFlowParams(offer: OfferWithProduct, accountId: String): BillingFlowParams
}
