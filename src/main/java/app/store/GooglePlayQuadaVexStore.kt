package app.store

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.session.ServerUrls
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWrapper
import app.consent.flag.PlayOneTimePurchaseProduct
import app.consent.flag.PlaySubscriptionProduct
import app.singular.SingularEvents
import app.errors.NoConnectivityException
import app.events.AppEvent
import app.events.EventBus
import app.offers.NoOffersException
import app.session.AuthService
import app.session.PlaySubscriptionOfferProvider
import app.util.LogCategory
import app.util.logDebug
import app.util.logDebugCategory
import app.util.logError
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.offers.PurchasableOffer
import com.quadavex.ssom.networking.data.offers.RedeemableOffer
import com.quadavex.ssom.store.CachedProduct
import com.quadavex.ssom.store.CachedProductDetails
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

/**
 * Constructor parameters marked internal are visible to the helper classes that this store
 * constructs with itself as an argument.
 */
class GooglePlayQuadaVexStore(
    internal val environmentProvider: EnvironmentManager,
    private val scope: CoroutineScope,
    internal val productCache: ProductCache,
    internal val billingConnection: GooglePlayBillingWrapper,
    private val settingsStore: AuthService,
    internal val profileSource: ServerUrls,
    singularEvents: SingularEvents,
    private val consentFlag: PlaySubscriptionOfferProvider,
    internal val eventProcessor: EventBus,
    internal val moshi: Moshi,
) : StoreBillingApi, PurchaseUpdateListener {

    init {
        // Registers this store so onPurchaseUpdated receives billing updates; Kotlin runs this
        // before the flows below are initialized, because initializers run in declaration order.
        billingConnection.listeners.add(this)
    }

    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    /** the Play one-time and subscription products of the last fetch */
    internal val entitlementsState = MutableStateFlow<List<PlayOneTimePurchaseProduct>>(emptyList())
    /**
     * Holds the Play subscription products, which productsFlow exposes.
     */
    internal val redeemCodesState = MutableStateFlow<List<PlaySubscriptionProduct>>(emptyList())

    private val _redeemCodes = MutableStateFlow<List<RedeemableOffer>>(emptyList())
    val redeemCodes: StateFlow<List<RedeemableOffer>> = _redeemCodes.asStateFlow()

    private val _offers = MutableStateFlow<List<PurchasableOffer>>(emptyList())
    val offers: StateFlow<List<PurchasableOffer>> = _offers.asStateFlow()

    /** the offers with their Play products (and the redeem offers) that the store shows */
    internal val productsState = MutableStateFlow<List<OfferWrapper>>(emptyList())

    /**
     * The Play billing country. Starts empty and is only set in release. loadOffers sends whatever
     * value it holds at that moment.
     */
    internal val accountIdState = MutableStateFlow("")

    /**
     * The interface methods map to these flows: connectionState gives the one-time products,
     * purchasesFlow the offer wrappers, productsFlow the subscription products and purchaseErrors
     * the offers.
     */
    override fun connectionState(): StateFlow<List<PlayOneTimePurchaseProduct>> = entitlementsState
    override fun purchasesFlow(): StateFlow<List<OfferWrapper>> = productsState
    override fun productsFlow(): StateFlow<List<PlaySubscriptionProduct>> = redeemCodesState
    override fun purchaseErrors(): StateFlow<List<PurchasableOffer>> = offers

    /** launch the required billing flow */
    override fun launchBillingFlow(activity: Activity, flowParams: BillingFlowParams, product: OfferWithProduct) {
        // An offer without a product path is reported with an empty id; price falls back to 0.0,
        // and the currency field receives the formatted price text or an empty string.
        val productId = product.productPath() ?: ""
        val purchasableOffer = product.purchasableOffer
        val price = product.product.getPriceAmount(purchasableOffer.productGroupId, purchasableOffer.productId, purchasableOffer.subProductId) ?: 0.0
        val currency = product.product.getFormattedPrice(purchasableOffer.productGroupId, purchasableOffer.productId, purchasableOffer.subProductId) ?: ""
        val event = AppEvent.PurchaseStarted(productId = productId, amount = price, currency = currency)
        Timber.logDebugCategory(LogCategory.GENERAL, "Event bus is emitting event: $event")
        // The event is emitted in its own coroutine, so the billing flow on the next line can
        // start before collectors see PurchaseStarted.
        scope.launch { eventProcessor.emit(event) }
        billingConnection.billingClient.launchBillingFlow(activity, flowParams)
    }

    override fun cacheProductDetails(context: Context, product: OfferWithProduct) {
        val purchasableOffer = product.purchasableOffer
        val billingProduct = product.product
        // One-time products are cached with their Play product id, the type "inapp", no group or
        // sub-product id and no renewal text, then the method returns early.
        if (billingProduct is PlayOneTimePurchaseProduct) {
            val key = product.productPath()
            val productId = billingProduct.productId
            val title = product.productKey()
            val productDetails = billingProduct.billingProductDetails
            val currency = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
            // Play reports prices in micros, so 4,990,000 micros becomes 4.99; without one-time
            // offer details the price is 0.0 and priceMicros stays null.
            val price = productDetails.oneTimePurchaseOfferDetails?.let { it.priceAmountMicros / 1E6 } ?: 0.0
            val priceMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
            val details = CachedProductDetails(
                null, productId, null, "inapp", title, currency, price, priceMicros, purchasableOffer.includesHorse
            )
            // A null product path throws NullPointerException here, so every cached offer needs a
            // product path.
            productCache.saveProduct(key!!, CachedProduct(purchasableOffer, details, null))
            return
        }
        // Only the first pricing phase of the matching subscription offer is used; with no offer
        // or no phases, currency is empty, price is 0.0 and priceMicros is null.
        val pricingPhase = product.findSubscriptionOffer()?.pricingInfo?.pricingPhases?.pricingPhaseList?.firstOrNull()
        val key = product.productPath()
        val productGroupId = purchasableOffer.productGroupId
        val productId = purchasableOffer.productId
        val subProductId = purchasableOffer.subProductId
        val title = product.productKey()
        val currency = pricingPhase?.priceCurrencyCode ?: ""
        val price = pricingPhase?.let { it.priceAmountMicros / 1E6 } ?: 0.0
        val priceMicros = pricingPhase?.priceAmountMicros
        val details = CachedProductDetails(
            productGroupId, productId, subProductId, "subs", title, currency, price, priceMicros, purchasableOffer.includesHorse
        )
        // Unlike one-time products, the subscription entry also stores renewal text built with the
        // given context.
        val description = product.renewalText(context)
        productCache.saveProduct(key!!, CachedProduct(purchasableOffer, details, description))
    }

    /** process the purchases already owned and load the billing country once the store is connected */
    override fun release() {
        logDebug(LogCategory.STORE, "Store setup finished.")
        // Owned purchases are processed first, so the billing country is set only after all of
        // them have been handled.
        scope.launch {
            processExistingPurchases()
            accountIdState.value = billingConnection.getStoreCountryCode()
        }
    }

    private suspend fun processExistingPurchases() {
        logDebug(LogCategory.STORE, "Processing existing purchases.")
        // Querying and handling run on the IO dispatcher; every queried purchase, pending ones
        // included, is published to purchases, but only PURCHASED ones are handled.
        withContext(Dispatchers.IO) {
            val purchases = queryPurchases()
            _purchases.value = purchases
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                handleUnconsumedPurchase(purchase)
            }
        }
    }

    /** encodes "<prefix>:<accountId>" so that purchases can be matched to the account later */
    override fun obfuscateAccountId(accountId: Long): String {
        // Example: a config id X and account 42 give "X:42", which onPurchaseUpdated later splits
        // at the colon to recover 42.
        val accountKey = "${environmentProvider.getEnvironment().config.id}:$accountId"
        // Base64.DEFAULT wraps long output and appends a newline; decoding in onPurchaseUpdated
        // uses the same flag, which accepts that form.
        val encoded = Base64.encodeToString(accountKey.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        logDebug(LogCategory.STORE, "Account ID: $accountKey == Base64: $encoded")
        return encoded
    }

    /**
     * validate the offer with the server before it is bought
     */
    override suspend fun validateOffer(productId: String, offerId: Int, isSubscription: Boolean): Pair<Boolean, String?> =
        isProductPurchasable(productId, offerId, isSubscription)

    override fun createFlowParams(product: OfferWithProduct, accountId: String): BillingFlowParams {
        // Each product type yields at most one entry; a subscription without an offer token yields
        // null, which filterNotNull removes, leaving an empty list, as does any other product
        // type.
        val productDetailsParamsList = when (val billingProduct = product.product) {
            is PlayOneTimePurchaseProduct -> listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(billingProduct.billingProductDetails)
                    .build()
            )

            is PlaySubscriptionProduct -> {
                val subscriptionOffer = product.findSubscriptionOffer()
                listOf(
                    if (subscriptionOffer?.offerToken != null) {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(subscriptionOffer.productDetails)
                            .setOfferToken(subscriptionOffer.offerToken)
                            .build()
                    } else {
                        null
                    }
                )
            }

            else -> emptyList()
        }
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList.filterNotNull())
            .setObfuscatedAccountId(accountId)
            .setObfuscatedProfileId(accountId)
            .build()
    }

    override suspend fun fetchProducts(): List<OfferWrapper> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and returns what the continuation, given this store, produces.
        GetProductsAvailableContinuation(this@GooglePlayQuadaVexStore)()
    }

    internal suspend fun loadOffers(): List<PurchasableOffer> {
        val environment = environmentProvider.getEnvironment()
        val locale = Locale.getDefault()
        // Swedish and both Norwegian variants are sent as "se" and "no"
        val languageCode = locale.language.replace("sv", "se").replace("nb", "no").replace("nn", "no")
        val offers = environment.offersPrivate(languageCode, accountIdState.value, consentFlag.storeVariant())
        // An empty result throws before publishing, so _offers keeps its previous value in that
        // case.
        if (offers.isEmpty()) {
            throw NoOffersException
        }

        _offers.value = offers

        offers.forEach { offer ->
            logDebug(LogCategory.STORE, "Offer: ${offer.productId} - ${offer.productGroupId?.trim()} - ${offer.title}")
        }
        return offers
    }

    /** the Play one-time products with these ids */
    internal suspend fun acknowledgePurchases(productIds: List<String>): List<PlayOneTimePurchaseProduct> {
        // An empty id list returns at once without building the helper.
        if (productIds.isEmpty()) {
            return emptyList()
        }
        return FetchOneTimeProductsLambda(this, productIds)()
    }

    /** the Play subscription products of these groups */
    internal suspend fun processPurchases(productIds: List<String>): List<PlaySubscriptionProduct> {
        // As with one-time products, an empty list skips the Play query entirely.
        if (productIds.isEmpty()) {
            return emptyList()
        }
        return FetchSubscriptionProductsLambda(this, productIds)()
    }

    internal suspend fun fetchRedeemCodes(): List<RedeemableOffer> {
        // Any Exception yields an empty list; connectivity failures are not logged, others are,
        // and the result, empty or not, replaces the published redeem codes.
        return (try {
            val environment = environmentProvider.getEnvironment()
            val locale = Locale.getDefault()
            // Same language mapping as in loadOffers. Both must stay in step.
            val languageCode = locale.language.replace("sv", "se").replace("nb", "no").replace("nn", "no")
            environment.redeemOffers(languageCode)
        } catch (noConnectivityException: NoConnectivityException) {
            emptyList()
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to fetch redeem codes")
            emptyList()
        }).also { _redeemCodes.value = it }
    }

    /** handle an unconsumed payment purchase for the given user and register its receipt with the backend */
    internal suspend fun handleUnconsumedPurchase(purchase: Purchase) {
        logDebug(LogCategory.STORE, "Handling unconsumed & purchased purchase: $purchase")
        withContext(Dispatchers.IO) {
            // The continuation receives the purchase and this store, and runs on the IO dispatcher
            // even when called from an IO context already.
            HandlePurchasedTransactionContinuation(purchase, this@GooglePlayQuadaVexStore)()
        }
    }

    internal suspend fun queryPurchases(): List<Purchase> {
        logDebug(LogCategory.STORE, "Querying purchases ")
        // Only in-app products are queried, so subscription purchases are not returned here and
        // are not rechecked by release.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        val (billingResult, purchases) = billingConnection.billingClient.queryPurchasesAsync(queryPurchasesParams)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                logDebug(LogCategory.STORE, "queryProductsAsync: Billing Response Code: OK. Found: ${purchases.size} purchases")
                purchases.forEach {
                    logDebug(LogCategory.STORE, "Purchase found: $it")
                }
                return purchases
            }

            // A canceled query and any other non-OK code both return an empty list, logged as
            // errors, which processExistingPurchases then publishes as the owned purchases.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logError(LogCategory.STORE, null, "queryProductsAsync: Billing Response Code: User Canceled")
                return emptyList()
            }

            else -> {
                logError(LogCategory.STORE, null, "queryProductsAsync: Billing Response Code: ${billingResult.responseCode}")
                return emptyList()
            }
        }
    }

    override suspend fun onPurchaseUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        logDebug(LogCategory.STORE, "Store Purchase updated: $billingResult")
        // Any non-OK result, a user cancel included, emits PurchaseCanceled and ignores the
        // purchase list.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            eventProcessor.emit(AppEvent.PurchaseCanceled)
            return
        }

        // This loop only logs each purchase and emits PurchasePending for pending ones; handling
        // happens in the loop below.
        purchases?.forEach { purchase ->
            val status = when (purchase.purchaseState) {
                Purchase.PurchaseState.UNSPECIFIED_STATE -> "unspecified"
                Purchase.PurchaseState.PURCHASED -> "purchased"
                Purchase.PurchaseState.PENDING -> {
                    eventProcessor.emit(AppEvent.PurchasePending)
                    "pending"
                }

                else -> "unknown"
            }
            logDebug(LogCategory.STORE, "Purchase updated (status: $status): $purchase")
        }

        if (purchases == null) {
            return
        }

        // only purchases made with the logged in game account are handled
        for (purchase in purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: continue
            val decodedAccountId = String(Base64.decode(obfuscatedAccountId, Base64.DEFAULT), Charsets.UTF_8)
            val parts = decodedAccountId.split(":")
            // The decoded text must split into exactly two parts, e.g. "X:42" gives ["X", "42"]
            // and account 42; otherwise the exception stops the remaining purchases of this
            // update, and a non-numeric second part makes toLong throw NumberFormatException.
            if (parts.size != 2) {
                throw IllegalArgumentException("Invalid account ID format")
            }
            val purchaseAccountId = parts[1].toLong()
            // Only the account number is compared; the prefix in parts[0] is ignored, and without
            // authentication data every purchase is skipped.
            val accountId = settingsStore.getAuthenticationData()?.accountId
            logDebug(LogCategory.STORE, "Purchase obfuscatedAccountId: $purchaseAccountId, Auth accountId: $accountId")
            if (accountId == null || purchaseAccountId != accountId) {
                continue
            }
            logDebug(LogCategory.STORE, "Account IDs match, handling purchase.")
            handleUnconsumedPurchase(purchase)
        }
    }
}
