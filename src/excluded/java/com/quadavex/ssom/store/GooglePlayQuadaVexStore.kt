/*
 * Connects the app to Google Play Billing, loads the products a user can buy and hands each
 * completed purchase to the selected Appie environment. A replaying status flow drives the
 * connection: `init` emits -1, and a collector keeps calling `startConnection` until a status of
 * OK arrives, which triggers `processPurchases`. Product lists come from matching Appie offers
 * against Google Play in-app products and subscriptions. Before a billing flow starts, the chosen
 * in-app product is written to `cachedProducts`, because purchase registration reads its type,
 * price and currency from that cache rather than from Google Play. Purchase updates are forwarded
 * to registered listeners and then handled on `scope`.
 */
package com.quadavex.ssom.store

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.squareup.moshi.Moshi
import com.quadavex.ssom.navigation.data.LoginData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.LanguageCodeMapper
import com.quadavex.ssom.networking.data.appie.AppieOffer
import com.quadavex.ssom.networking.data.appie.AppieOffersPublicResponse
import com.quadavex.ssom.networking.data.appie.AppieReceipt
import com.quadavex.ssom.networking.data.appie.AppieReceiptPayload
import com.quadavex.ssom.networking.data.appie.AppieRegisterPurchaseRequest
import com.quadavex.ssom.singular.SingularEvents
import com.quadavex.ssom.store.exception.GlobalStoreException
import io.sentry.Sentry
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import timber.log.Timber

/**
 * `application` is given to the `BillingClient` builder, `billingStateListener` receives the
 * `startConnection` callbacks, and `scope` runs the status collector and the purchase handling
 * started from `onPurchasesUpdated`. By default the product cache is backed by the same
 * `sharedPreferences` instance.
 */
class GooglePlayQuadaVexStore(
    private var application: Application,
    private val environmentManager: EnvironmentManager,
    private val sharedPreferences: SharedPreferences,
    private val billingStateListener: BillingClientStateListener,
    private val scope: CoroutineScope,
    private val cachedProducts: CachedProducts = CachedProductsImpl(sharedPreferences),
) : QuadaVexStore, PurchasesUpdatedListener {

    /**
     * Built once in `init` with this store as its purchases listener. Reconnection reuses this
     * same client rather than building a new one.
     */
    private var googlePlayBillingClient: BillingClient

    /**
     * Holds the latest connection status: -1 means disconnected or not yet connected, and any
     * other value is a `BillingResponseCode`. With `replay = 1` a late subscriber such as
     * `requireBillingClientSetup` sees the current status at once. With `DROP_OLDEST`, `tryEmit`
     * always succeeds, and statuses that arrive while the collector is busy collapse to the newest
     * one.
     */
    private val billingClientStatus = MutableSharedFlow<Int>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Listeners added through `addPurchaseUpdateListener`. Each one receives every
     * `onPurchasesUpdated` call in the order it was added, before the store's own handling is
     * launched.
     */
    private val purchaseUpdateCallbacks = mutableListOf<PurchaseUpdatedInterface>()

    init {

        googlePlayBillingClient = createBillingClient()

        // Seeds the flow with -1 so the collector below falls into its reconnect branch and makes
        // the first `startConnection` call.
        billingClientStatus.tryEmit(-1)

        scope.launch {
            // Values are collected one at a time, so the delays in the reconnect branch also hold
            // back handling of the next status. For example, -1 starts a connection and waits 3000
            // ms. If OK (0) arrives during that wait, it is handled next and triggers
            // `processPurchases`.
            billingClientStatus.collect { statusCode ->
                when (statusCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Timber.d("[Billing] Store setup finished: $statusCode")
                        processPurchases()
                    }
                    // No reconnect is attempted here, so after this status the store only
                    // reconnects if a later -1 or error code is emitted.
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        Timber.d(
                            "[Billing] Store setup failed: " + statusCode + ", starting connection..."
                        )
                        // Do not retry the connection.
                    }
                    else -> {
                        Timber.d(
                            "[Billing] Store setup failed: " + statusCode + ", starting connection..."
                        )
                        // Start the connection again and wait before handling the next status.
                        try {
                            googlePlayBillingClient.startConnection(billingStateListener)
                            delay(3000)
                        } catch (e: IllegalStateException) {
                            Timber.e(
                                e,
                                "[Billing] Store setup failed: " + statusCode + ", connection already started."
                            )
                            Sentry.captureException(e)
                            delay(5000)
                        }
                    }
                }
            }
        }
    }

    /**
     * The client is built with pending purchases enabled, so purchases can arrive in the PENDING
     * state. Only PURCHASED purchases are registered elsewhere in this class.
     */
    private fun createBillingClient(): BillingClient {
        // The listener is registered app-wide; its callbacks are forwarded to the store's listeners.
        Timber.d("[Billing] App level BillingClient: Registered PurchasesUpdatedListener")
        val client = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        return client
    }

    /**
     * Function called when a purchase is updated.
     * Forwards the update to the store's listeners,
     * then handles the completed purchases.
     *
     * @param billingResult result of the purchase
     * @param purchases list of purchases
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Timber.d("[Billing] App level PurchasesUpdatedListener: $billingResult")
        purchases?.forEach { purchase ->
            Timber.d("[Billing] App Level Purchase: ${purchase.purchaseState} ${purchase.orderId}")
        }
        // Listeners are called synchronously on the billing callback's thread. Appie registration
        // runs afterwards in a coroutine, so a listener can't rely on registration having
        // finished.
        purchaseUpdateCallbacks.forEach { purchaseUpdatedInterface ->
            purchaseUpdatedInterface.onPurchaseUpdated(billingResult, purchases)
        }

        scope.launch {
            // Handle the updated purchases.
            onPurchaseUpdated(billingResult, purchases)
        }
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it fire twice per
     * update.
     */
    override fun addPurchaseUpdateListener(purchaseUpdateInterface: PurchaseUpdatedInterface) {
        purchaseUpdateCallbacks.add(purchaseUpdateInterface)
    }

    override fun removePurchaseUpdateListener(purchaseUpdateInterface: PurchaseUpdatedInterface) {
        // Removes only the first matching entry.
        purchaseUpdateCallbacks.remove(purchaseUpdateInterface)
    }

    /**
     * Called through `billingStateListener` once a connection attempt finishes. The emitted code
     * is handled by the collector in `init`: OK processes existing purchases, BILLING_UNAVAILABLE
     * stops retrying, and any other code reconnects.
     */
    override suspend fun onBillingConnected(result: Int) {
        Timber.d("[Billing] Store setup finished: $result")
        // Store Connected, handle the connection
        billingClientStatus.tryEmit(result)
    }

    /**
     * Emitting -1 sends the collector into its reconnect branch, which calls `startConnection`
     * again.
     */
    override suspend fun onBillingDisconnected() {
        Timber.d("[Billing] Store disconnected. State: ${googlePlayBillingClient.connectionState}")
        // Mark the client as disconnected so the collector reconnects.
        billingClientStatus.tryEmit(-1)
    }

    /**
     * Suspends until the latest status is 0 (OK) and returns true, or returns false after 5000 ms.
     * Because the flow replays its last value, an already connected client returns immediately.
     */
    override suspend fun requireBillingClientSetup(): Boolean {
        return withTimeoutOrNull(5000) {
            Timber.d("[Billing] Waiting for store setup.")
            // Ensure the store is ready.
            billingClientStatus.first { it == 0 }
            true
        } ?: false
    }

    /**
     * Runs after each OK connection status. It registers every owned in-app purchase still in the
     * PURCHASED state, so a purchase whose earlier registration failed is sent again while Google
     * Play keeps reporting it.
     */
    override suspend fun processPurchases() {
        Timber.d("[Billing] Processing existing purchases.")
        withContext(Dispatchers.IO) {
            val purchases = queryPurchases()
            Timber.d("[Billing] Existing purchases: $purchases")
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlePurchasedTransaction(purchase)
                }
            }
        }
    }

    /**
     * Handles only an OK response. For cancelled or failed flows nothing is registered; those
     * outcomes reach callers only through the forwarded listeners.
     */
    override suspend fun onPurchaseUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.d("[Billing] Store Purchase updated: $billingResult")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    Timber.d(
                        "[Billing] Purchase updated (status: ${
                            when (purchase.purchaseState) {
                                Purchase.PurchaseState.UNSPECIFIED_STATE -> "unspecified"
                                Purchase.PurchaseState.PURCHASED -> "purchased"
                                Purchase.PurchaseState.PENDING -> "pending"
                                else -> "unknown"
                            }
                        }): $purchase"
                    )
                }
                // Pending and unspecified purchases are skipped. Once they complete they come back
                // either through a new update or through `processPurchases`.
                purchases?.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }?.forEach { purchase ->
                    // Register completed purchases with Appie.
                    handlePurchasedTransaction(purchase)
                }
            }
            // Other response codes are not handled here.
            else -> return
        }
    }

    /**
     * Registration uses only the first product id of the purchase. Its type and price come from
     * `cachedProducts`, filled by `persistCacheForProduct`. If nothing is cached, the payload
     * type, currency code and amount are all empty strings. Any exception is logged and swallowed,
     * so a failure leaves the cache entry in place for a later attempt.
     */
    private suspend fun handlePurchasedTransaction(purchase: Purchase) {
        Timber.d("[Billing] Handling unconsumed & purchased purchase: $purchase")
        withContext(Dispatchers.IO) {
            try {
                // Build the JSON adapters
                val moshi = Moshi.Builder()
                    .build()
                val adapterReceipt = moshi.adapter(AppieReceipt::class.java)
                val adapterReceiptPayload = moshi.adapter(AppieReceiptPayload::class.java)

                // Get the product from the receipt from the cache.
                val productId = purchase.products.first()
                val product = cachedProducts.getProduct(productId)

                // Turn the product into a payload for Appie.
                val purchaseToken = purchase.originalJson
                // The payload carries the purchase's full original JSON and the cached product
                // type in upper case, for example "inapp" becomes "INAPP".
                val receiptPayload = AppieReceiptPayload(
                    purchaseToken,
                    product?.productDetails?.productType?.uppercase() ?: "",
                    true
                )

                // Sanitise the currency amount, and read the currency code.
                val currencyAmount = if (product?.productDetails?.productType == "inapp") {
                    val oneTimePurchaseOfferDetails =
                        product.productDetails.formattedPrice!!
                    oneTimePurchaseOfferDetails
                        .replace("[^0123456789.,]".toRegex(), "")
                        .replace(",", ".")
                } else {
                    ""
                }

                val currencyCode = if (product?.productDetails?.productType == "inapp") {
                    product.productDetails.priceCurrencyCode!!
                } else {
                    ""
                }

                // All good, pass it back to Appie to record the ownership.
                Timber.d("[Billing] Registering product with Appie.")
                // The receipt is serialised twice. The payload becomes a JSON string, that string
                // is wrapped in `AppieReceipt`, and the wrapper is serialised again as the receipt
                // field.
                val registrationResponse = environmentManager.selectedEnvironment.registerPurchase(
                    AppieRegisterPurchaseRequest(
                        productId,
                        adapterReceipt.toJson(AppieReceipt(adapterReceiptPayload.toJson(receiptPayload))),
                        currencyCode,
                        currencyAmount
                    )
                )
                // The cache entry is removed and the Singular event sent only on success. On
                // failure the entry stays, so a later `processPurchases` run can register the same
                // purchase with the same price data.
                if (registrationResponse.success) {
                    Timber.d("[Billing] Successfully registered product with Appie.")

                    // Purchase successful. Remove the product from the cache.
                    cachedProducts.removeProduct(productId)

                    SingularEvents.purchaseComplete(productId, currencyCode, currencyAmount.toDouble())
                } else {
                    Timber.e("[Billing] Failed to register product with Appie.")
                }
            } catch (e: Exception) {
                Timber.e(e, "Error parsing Appie receipt")
            }
        }
    }

    /**
     * Throws `NoProductsAvailableException` if billing is not connected within 5000 ms or if
     * Google Play returns neither in-app products nor subscriptions. Errors from the Appie offers
     * call propagate as `NoOffersAvailableException`.
     */
    override suspend fun getProductsAvailable(loggedInUser: LoginData?, deviceId: String?): List<PurchasableProduct> {
        return withContext(Dispatchers.IO) {
            if (!requireBillingClientSetup()) {
                throw GlobalStoreException.NoProductsAvailableException
            }
            // Get the products available from Appie
            val appieProducts = fetchOffersFromAppie(loggedInUser, deviceId)
            // Check that the products are available on Google Play
            val productIdsList = appieProducts.offers?.associateBy { it.product_id } ?: emptyMap()
            Timber.d("Appie product ids: ${productIdsList.keys.joinToString(", ")}")

            val googlePlayProducts =
                fetchProductsFromGooglePlay(productIdsList, BillingClient.ProductType.INAPP)
            val googlePlaySubscriptions =
                fetchProductsFromGooglePlay(productIdsList, BillingClient.ProductType.SUBS)

            if (googlePlayProducts.isEmpty() && googlePlaySubscriptions.isEmpty()) {
                throw GlobalStoreException.NoProductsAvailableException
            }

            // Combining
            return@withContext combineAppieAndPlayProducts(
                productIdsList,
                googlePlayProducts,
                googlePlaySubscriptions
            )
        }
    }

    /**
     * Builds the result with subscriptions first, then in-app products. For a subscription, the
     * offer's `product_group_id` selects the Google Play subscription and the offer's own id must
     * match one of its base plan ids. For example, offer "monthly" in group "premium" is kept only
     * if `playSubs["premium"]` has base plan "monthly". An in-app offer is kept when Google Play
     * returned a product with the same id.
     */
    private fun combineAppieAndPlayProducts(
        appieProducts: Map<String, AppieOffer>,
        playProducts: Map<String, ProductDetails>,
        playSubs: Map<String, ProductDetails>
    ): List<PurchasableProduct> {
        val productsList = mutableListOf<PurchasableProduct>()

        // Subscriptions first
        appieProducts
            .filterValues { it.product_group_id != null }
            .forEach { entry ->
                val appieProduct = entry.value
                // Get the product from Google Play, this will be the subscription (group id)
                val product = playSubs[appieProduct.product_group_id] ?: return@forEach

                // Check the specific plan that is needed (base plan id)
                val subscriptionOfferDetails =
                    product.subscriptionOfferDetails?.firstOrNull { it.basePlanId == entry.key }
                if (subscriptionOfferDetails != null) {
                    // If it is available, add it to the list
                    productsList.add(PurchasableProduct(appieProduct, product))
                }
            }

        // In-app products
        appieProducts
            .filterKeys { playProducts.containsKey(it) }
            .forEach { entry ->
                val appieProduct = entry.value
                val product = playProducts[entry.key] ?: return@forEach
                productsList.add(PurchasableProduct(appieProduct, product))
            }

        return productsList
    }

    /**
     * Anonymous users get public offers for the device's mapped language and country, with offers
     * whose `list_type` is "StarRider" removed. Logged-in users get private offers, which need
     * both an Appie token and a device id. A missing token, a missing device id or an unsuccessful
     * response throws `NoOffersAvailableException`.
     */
    private suspend fun fetchOffersFromAppie(user: LoginData?, deviceId: String?): AppieOffersPublicResponse {
        return when (user) {
            null -> {
                // Anonymous: Fetch local offers.
                val response = environmentManager.selectedEnvironment.offersPublic(
                    LanguageCodeMapper.mapLanguageCode(Locale.getDefault()),
                    Locale.getDefault().country
                )
                if (!response.success) throw GlobalStoreException.NoOffersAvailableException
                val filteredOffers = response.offers?.filter { it.list_type != "StarRider" }
                return response.copy(offers = filteredOffers)
            }
            else -> {
                // Logged In: Fetch personal offers.
                val token = user.appieData.token
                if (token == null || deviceId == null)
                    throw GlobalStoreException.NoOffersAvailableException
                val response = environmentManager.selectedEnvironment.offersPrivate(
                    LanguageCodeMapper.mapLanguageCode(Locale.getDefault()),
                    token, deviceId
                )
                if (!response.success) throw GlobalStoreException.NoOffersAvailableException
                response.offers?.forEach {
                    Timber.d("Offer: ${it.product_id} - ${it.product_group_id} - ${it.title}")
                }
                return response
            }
        }
    }

    /**
     * Fetches the products from Google Play, given a list of product IDs and the type of products.
     * Either INAPP or SUBS.
     *
     * @param productIdsList the list of product IDs to fetch
     * @param productType the type of products to fetch (INAPP or SUBS)
     */
    private suspend fun fetchProductsFromGooglePlay(
        productIdsList: Map<String, AppieOffer>,
        productType: String = ProductType.INAPP
    ): Map<String, ProductDetails> {
        // Return empty if the list is empty
        if (productIdsList.isEmpty()) return emptyMap()

        // In-app products are queried by offer id. Subscriptions are queried by group id, so
        // several offers in one group produce repeated entries for the same subscription.
        val productList = when (productType) {
            ProductType.INAPP -> productIdsList.keys.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            }
            // Subscriptions are queried by their group id, falling back to the product id
            ProductType.SUBS -> {
                productIdsList.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.value.product_group_id ?: it.key)
                        .setProductType(productType)
                        .build()
                }
            }
            else -> emptyList()
        }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        // Waits up to 5000 ms for the connection before querying Google Play.
        requireBillingClientSetup()

        return withContext(Dispatchers.IO) {
            // The result is keyed by the Google Play product id, which is the group id for
            // subscriptions. A null details list becomes an empty map.
            when (productType) {
                ProductType.INAPP -> googlePlayBillingClient.queryProductDetails(queryProductDetailsParams)
                ProductType.SUBS -> googlePlayBillingClient.queryProductDetails(queryProductDetailsParams)
                else -> return@withContext emptyMap()
            }.productDetailsList?.associateBy { it.productId } ?: emptyMap()
        }
    }

    /**
     * Returns the balance only when the response reports success, and throws
     * `FailedToRefreshStarCoinsException` otherwise.
     */
    override suspend fun getStarCoinBalance(): Long {
        return environmentManager.selectedEnvironment.getStarCoinBalance().takeIf { it.success }
            ?.star_coins ?: throw GlobalStoreException.FailedToRefreshStarCoinsException
    }

    /**
     * Only builds the parameters. The flow itself starts in `launchBillingFlow`. The same
     * `accountId` is set as both the account id and the profile id. Product types other than INAPP
     * and SUBS get an empty product list.
     */
    override fun purchaseProduct(
        product: ProductDetails,
        accountId: String
    ): BillingFlowParams {
        val productType = product.productType

        val productDetailsParamsList = when (productType) {
            ProductType.INAPP ->
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(product)
                        .build()
                )

            ProductType.SUBS -> {
                Timber.d("[Billing]: Subscription Offer Token: ${product.subscriptionOfferDetails?.first()?.offerToken}")
                // Ensure it exists
                val offerToken = product.subscriptionOfferDetails?.first()?.offerToken
                listOf(
                    offerToken?.let {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .setOfferToken(it)
                            .build()
                    }
                )
            }

            else -> emptyList()
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(accountId)
            .setObfuscatedProfileId(accountId)
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        return billingFlowParams
    }

    /**
     * Only in-app products are cached, keyed by product id, with the one-time offer's formatted
     * price, currency code and micros amount. `handlePurchasedTransaction` reads this entry, so
     * the store must persist the product before its purchase completes, or the purchase is
     * registered without a type or price.
     */
    override fun persistCacheForProduct(product: PurchasableProduct) {
        // Persist the product to cache for later use.
        if (product.productDetails.productType ==
            BillingClient.ProductType.INAPP
        ) {
            cachedProducts.setProduct(
                product.productDetails.productId,
                CachedProduct(
                    product.appieOffer,
                    CachedProductDetails(
                        product.productDetails.name,
                        product.productDetails.title,
                        product.productDetails.description,
                        product.productDetails.productId,
                        product.productDetails.productType,
                        product.productDetails.oneTimePurchaseOfferDetails?.formattedPrice,
                        product.productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode,
                        product.productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
                    )
                )
            )
        }
    }

    /**
     * Removes the entry whatever the product type. Registration removes it as well after it
     * succeeds.
     */
    override fun clearCacheForProduct(product: PurchasableProduct) {
        // Clear the cached product.
        cachedProducts.removeProduct(product.productDetails.productId)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        googlePlayBillingClient.launchBillingFlow(activity, params)
    }

    /**
     * Query the existing in-app purchases from the billing client
     */
    override suspend fun queryPurchases(): List<Purchase> {
        Timber.d("[Billing] Querying purchases ")
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)

        // The `return` statements inside `let` exit `queryPurchases` directly. Only the OK branch
        // produces a value through `let`.
        return googlePlayBillingClient.queryPurchasesAsync(queryPurchasesParams.build()).let { result ->
            when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Timber.d("[Billing] queryProductsAsync: Billing Response Code: OK." + " Found: ${result.purchasesList.size} purchases")
                    result.purchasesList.forEach { purchase ->
                        Timber.d("[Billing] Purchase found: $purchase")
                    }
                    result.purchasesList
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Timber.e("[Billing] queryProductsAsync: Billing Response Code: User Canceled")
                    return emptyList()
                }
                else -> {
                    Timber.e("[Billing] queryProductsAsync: Billing Response Code: " + result.billingResult.responseCode)
                    return emptyList()
                }
            }
        }
    }
}
