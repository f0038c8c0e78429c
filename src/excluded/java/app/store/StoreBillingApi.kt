package app.store

import android.app.Activity
import android.content.Context
import app.consent.flag.OfferWithProduct
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import app.ui.constants.y0_2
import qc.f_2

interface StoreBillingApi {

    fun initialize(context: Context, offerWithProduct: OfferWithProduct)
    suspend fun fetchProducts(): List<ProductDetails>
    fun launchBillingFlow(activity: Activity, flowParams: f_2, offerWithProduct: OfferWithProduct)
    fun connectionState(): y0_2<Int>
    /**
     * Emissions may be null, which is distinct from an empty purchase list.
     */
    fun purchasesFlow(): y0_2<List<Purchase>?>
    fun productsFlow(): y0_2<List<ProductDetails>>
    fun purchaseErrors(): y0_2<Int>
    fun formatPrice(priceInMicrograms: Long): String

    /**
     * This returns nothing, so a failed check can only surface by throwing.
     */
    suspend fun validateOffer(productId: String, offerId: Int, isSubscription: Boolean)
    fun createFlowParams(offer: OfferWithProduct, accountId: String): f_2
}
