package app.store

import app.consent.flag.PlayOneTimePurchaseProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Lambda that queries the Play Billing Library for one-time (in-app) products.
 *
 * Builds a `QueryProductDetailsParams` request with `ProductType.INAPP`, sends it via
 * [BillingClient.queryProductDetailsAsync], maps the results to [PlayOneTimePurchaseProduct]
 * instances, and caches them in [GooglePlayQuadaVexStore.entitlementsState].
 */
class FetchOneTimeProductsLambda(
    private val store: GooglePlayQuadaVexStore,
    private val productIds: List<String>,
) {
    /**
     * Queries the Play Store for the configured in-app product IDs and returns the results.
     *
     * @return List of [PlayOneTimePurchaseProduct] mapped from the Play Billing response.
     *         Empty list if the response carries no product list.
     */
    suspend operator fun invoke(): List<PlayOneTimePurchaseProduct> {
        val client = store.billingConnection.billingClient

        // One INAPP entry is built per configured ID, in order, with duplicates passed through
        // unchanged.
        val queryRequest =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    productIds.map { id ->
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    },
                ).build()

        // The callback completes the deferred once, and await suspends until then. The response
        // code is not inspected, so a failed query with a null list ends up as an empty list.
        val productDetailsResult =
            CompletableDeferred<ProductDetailsResult>().apply {
                client.queryProductDetailsAsync(queryRequest) { billingResult, productDetailsList ->
                    complete(ProductDetailsResult(billingResult, productDetailsList.productDetailsList))
                }
            }.await()

        Timber.d("[StoreMapper] Mapping in-app products")
        // A product without one-time offer details still appears, with an empty price string.
        val products =
            productDetailsResult.productDetailsList?.map { details ->
                PlayOneTimePurchaseProduct(
                    details.productId,
                    details.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                    details,
                )
            } ?: emptyList()
        Timber.d("[StoreMapper] Mapped in-app products: $products")

        // The cache is replaced on every call, so an empty result clears previously fetched
        // products.
        store.entitlementsState.value = products
        return products
    }
}
