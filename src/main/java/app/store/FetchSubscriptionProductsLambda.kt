package app.store

import app.consent.flag.PlaySubscriptionBasePlan
import app.consent.flag.PlaySubscriptionOffer
import app.consent.flag.PlaySubscriptionProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Lambda that queries the Play Billing Library for subscription products.
 *
 * Builds a `QueryProductDetailsParams` request with `ProductType.SUBS`, sends it via
 * [BillingClient.queryProductDetailsAsync], maps the results to [PlaySubscriptionProduct]
 * instances (including base plans and offers), and caches them in
 * [GooglePlayQuadaVexStore.redeemCodesState].
 */
class FetchSubscriptionProductsLambda(
    private val store: GooglePlayQuadaVexStore,
    private val productIds: List<String>,
) {
    /**
     * Queries the Play Store for the configured subscription product IDs and returns the results.
     *
     * @return List of [PlaySubscriptionProduct] mapped from the Play Billing response.
     *         Empty list if the response carries no product list.
     */
    suspend operator fun invoke(): List<PlaySubscriptionProduct> {
        val client = store.billingConnection.billingClient

        val queryRequest =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    productIds.map { id ->
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    },
                ).build()

        val productDetailsResult =
            CompletableDeferred<ProductDetailsResult>().apply {
                client.queryProductDetailsAsync(queryRequest) { billingResult, productDetailsList ->
                    complete(ProductDetailsResult(billingResult, productDetailsList.productDetailsList))
                }
            }.await()

        Timber.d("[StoreMapper] Mapping subscription products")
        val products = ArrayList<PlaySubscriptionProduct>()
        // When two details share a productId, associateBy keeps the last one, so each product
        // appears once.
        val productDetailsById = productDetailsResult.productDetailsList?.associateBy { it.productId }
        if (productDetailsById != null) {
            for (entry in productDetailsById) {
                Timber.d("[StoreMapper] Subscription Product Found with ID: ${entry.key}")
                val details = entry.value
                val offerDetails = details.subscriptionOfferDetails
                // distinct keeps first-seen order. Null offer details give null here, and the
                // product is still added below with no base plans.
                val basePlanIds = offerDetails?.map { it.basePlanId }?.distinct()
                val basePlans = ArrayList<PlaySubscriptionBasePlan>()
                Timber.d("[StoreMapper] Subscription Product Found with Base Plan IDs: $basePlanIds")
                // For example, entries (monthly, no offer), (monthly, "intro") and (yearly,
                // "promo") give a monthly plan with one offer, "intro". Yearly has no offer-less
                // entry, so it is dropped along with "promo".
                basePlanIds?.forEach { basePlanId ->
                    val basePlanOffers = offerDetails.orEmpty().filter { it.basePlanId == basePlanId }
                    // The base plan itself is the entry without an offer ID; the rest are its offers.
                    val basePlanDetails = basePlanOffers.firstOrNull { it.offerId == null }
                    val offers = basePlanOffers.filter { it.offerId != null }
                    Timber.d(
                        "[StoreMapper] Offers for base plan $basePlanId: " +
                            offers.joinToString { "${it.offerId}" },
                    )
                    // A base plan is only recorded when its offer-less entry exists; otherwise
                    // none of its offers are kept either.
                    if (basePlanDetails != null) {
                        val basePlanOffer =
                            PlaySubscriptionOffer(
                                basePlanDetails.offerId,
                                basePlanDetails.offerToken,
                                basePlanDetails,
                                details,
                            )
                        basePlans.add(
                            PlaySubscriptionBasePlan(
                                basePlanId,
                                basePlanOffer,
                                ArrayList(offers.map { offer ->
                                    PlaySubscriptionOffer(offer.offerId, offer.offerToken, offer, details)
                                }),
                                details,
                            ),
                        )
                    }
                }
                // Products whose base plans were all dropped are still listed, with an empty base
                // plan list.
                products.add(PlaySubscriptionProduct(entry.key, basePlans))
            }
        }
        Timber.d("[StoreMapper] Mapped subscription products: $products")

        // The cache is overwritten each call, so an empty response replaces earlier subscription
        // products.
        store.redeemCodesState.value = products
        return products
    }
}
