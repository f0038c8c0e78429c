/*
 * Stand-in for Google Play's billing service. Play Billing (the library) is served, but no Play Store
 * answers it here. The started program builds the real BillingClient (ApplicationComponent, provider 65);
 * tests only join this stand-in: StoreTestApp builds the client with PlayBillingStandIn.newClient, and tests
 * from the start bind it with ShadowBillingClientBuilder (src/test), whose build() returns newClient with
 * the listener the program gave the builder. It answers from an in-memory catalogue of products with prices (by
 * default the stand-in game server's offers: one-time products, and the Star Rider subscription with
 * its base plans), keeps the purchases made through it, and ANSWERS UNPAID: a billing flow ends as
 * cancelled by the user, or, when flowEnd is PENDING, as a purchase whose payment is pending. Only a
 * test's own call to pay() turns a pending purchase into a paid one (nothing in the app can).
 */
package com.quadavex.ssom.standin.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingChoiceInfoResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingProgramAvailabilityDetails
import com.android.billingclient.api.BillingProgramAvailabilityListener
import com.android.billingclient.api.BillingProgramInformationDialogListener
import com.android.billingclient.api.BillingProgramInformationDialogParams
import com.android.billingclient.api.BillingProgramReportingDetailsListener
import com.android.billingclient.api.BillingProgramReportingDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingChoiceInfoParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.LaunchExternalLinkParams
import com.android.billingclient.api.LaunchExternalLinkResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.quadavex.ssom.standin.StandInState
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/** A base plan of a subscription: its id, its price per period (ISO 8601, e.g. "P1M"). */
class PlayBasePlan(val basePlanId: String, val price: Double, val billingPeriod: String)

/** A product in the catalogue: one-time ("inapp", with a price) or a subscription ("subs", with base plans). */
class PlayProduct(
    val productId: String,
    val type: String,
    val title: String,
    val price: Double = 0.0,
    val currency: String = "EUR",
    val basePlans: List<PlayBasePlan> = emptyList(),
)

object PlayBillingStandIn {
    enum class FlowEnd { CANCELED, PENDING }

    /** How a billing flow ends: the player cancels (the default), or pays later (pending). */
    @Volatile var flowEnd = FlowEnd.CANCELED

    /** The country of the Play account. */
    @Volatile var country = "SE"

    val catalogue = mutableListOf<PlayProduct>()
    private val purchases = mutableListOf<Purchase>()
    private val clients = mutableListOf<StandInBillingClient>()

    init {
        reset()
    }

    /** The app's billing client; purchase updates go to [listener]. */
    @JvmStatic
    fun newClient(context: Context, listener: PurchasesUpdatedListener): BillingClient =
        StandInBillingClient(context.packageName, listener).also { synchronized(this) { clients += it } }

    /** Back to the default catalogue (the stand-in server's offers), no purchases, flows cancelled. */
    @Synchronized
    fun reset() {
        flowEnd = FlowEnd.CANCELED
        country = "SE"
        purchases.clear()
        clients.clear()
        catalogue.clear()
        val offers = StandInState().offers
        offers.filter { !it.subscription }.forEach {
            catalogue += PlayProduct(it.productId, BillingClient.ProductType.INAPP, it.name, it.price, it.currency)
        }
        offers.filter { it.subscription }.groupBy { it.listType }.forEach { (group, plans) ->
            catalogue += PlayProduct(group, BillingClient.ProductType.SUBS, group, currency = plans.first().currency,
                basePlans = plans.map { PlayBasePlan(it.productId, it.price, if (it.starRiderDays >= 365) "P1Y" else "P1M") })
        }
    }

    /** The purchases the Play account holds (pending and paid). */
    @Synchronized
    fun purchases(): List<Purchase> = purchases.toList()

    /**
     * TESTS ONLY: the player pays the pending purchase with [purchaseToken]. It becomes a paid
     * purchase and the app's purchase listener is told, as Play would tell it.
     */
    fun pay(purchaseToken: String): Purchase {
        val paid = synchronized(this) {
            val index = purchases.indexOfFirst { it.purchaseToken == purchaseToken }
            require(index >= 0) { "No purchase with token $purchaseToken" }
            val json = JSONObject(purchases[index].originalJson).put("purchaseState", 0)
            Purchase(json.toString(), "").also { purchases[index] = it }
        }
        notify(ok(), listOf(paid))
        return paid
    }

    internal fun product(productId: String, type: String) =
        synchronized(this) { catalogue.firstOrNull { it.productId == productId && it.type == type } }

    @Synchronized
    internal fun purchasesOf(type: String) =
        purchases.filter { p -> p.products.all { id -> catalogue.any { it.productId == id && it.type == type } } }

    @Synchronized
    internal fun add(purchase: Purchase) { purchases += purchase }

    @Synchronized
    internal fun remove(purchaseToken: String) { purchases.removeAll { it.purchaseToken == purchaseToken } }

    internal fun notify(result: BillingResult, updated: List<Purchase>?) {
        val listeners = synchronized(this) { clients.filter { it.isReady }.map { it.listener } }
        listeners.forEach { listener -> post { listener.onPurchasesUpdated(result, updated) } }
    }

    /** Play answers on the main thread. */
    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    internal fun ok() = result(BillingResponseCode.OK)

    internal fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    internal fun formatted(price: Double, currency: String) = "%.2f %s".format(Locale.US, price, currency)

    /** The product as Play describes it (the same JSON Play sends). */
    internal fun details(product: PlayProduct): ProductDetails {
        val json = JSONObject()
            .put("productId", product.productId).put("type", product.type)
            .put("title", product.title).put("name", product.title).put("description", product.title)
        val micros = { price: Double -> Math.round(price * 1_000_000) }
        if (product.type == BillingClient.ProductType.INAPP) {
            json.put("oneTimePurchaseOfferDetails", JSONObject()
                .put("formattedPrice", formatted(product.price, product.currency))
                .put("priceAmountMicros", micros(product.price)).put("priceCurrencyCode", product.currency)
                .put("offerIdToken", "offer-token-${product.productId}"))
        } else {
            json.put("subscriptionOfferDetails", JSONArray(product.basePlans.map { plan ->
                JSONObject().put("basePlanId", plan.basePlanId).put("productId", product.productId)
                    .put("offerIdToken", "offer-token-${product.productId}-${plan.basePlanId}")
                    .put("offerTags", JSONArray())
                    .put("pricingPhases", JSONArray(listOf(JSONObject()
                        .put("formattedPrice", formatted(plan.price, product.currency))
                        .put("priceAmountMicros", micros(plan.price)).put("priceCurrencyCode", product.currency)
                        .put("billingPeriod", plan.billingPeriod).put("billingCycleCount", 0)
                        .put("recurrenceMode", 1))))
            }))
        }
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json.toString())
    }

    /** A new purchase of [details] by the Play account, made for the app's [obfuscatedAccountId]. */
    internal fun newPurchase(packageName: String, details: ProductDetails, obfuscatedAccountId: String?, pending: Boolean): Purchase {
        val json = JSONObject()
            .put("orderId", "GPA.${UUID.randomUUID()}").put("packageName", packageName)
            .put("productIds", JSONArray(listOf(details.productId))).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", if (pending) 4 else 0).put("purchaseToken", "token-${UUID.randomUUID()}")
            .put("quantity", 1).put("acknowledged", false)
            .put("autoRenewing", details.productType == BillingClient.ProductType.SUBS)
        obfuscatedAccountId?.let { json.put("obfuscatedAccountId", it).put("obfuscatedProfileId", it) }
        return Purchase(json.toString(), "")
    }
}

/** The app's view of Play billing: every answer comes from [PlayBillingStandIn]. */
class StandInBillingClient(
    private val packageName: String,
    internal val listener: PurchasesUpdatedListener,
) : BillingClient() {
    private val billing = PlayBillingStandIn

    @Volatile private var state = ConnectionState.DISCONNECTED

    override fun getConnectionState(): Int = state

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        if (state == ConnectionState.CONNECTED) {
            billing.post { listener.onBillingSetupFinished(billing.ok()) }
            return
        }
        state = ConnectionState.CONNECTING
        billing.post {
            state = ConnectionState.CONNECTED
            listener.onBillingSetupFinished(billing.ok())
        }
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    private fun <T> whenReady(answer: (BillingResult) -> T, block: () -> T): T =
        if (isReady) block() else answer(billing.result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"))

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // zza() holds the products asked for; of each, zza() is the id and zzb() the type.
        val asked = params.zza().map { it as QueryProductDetailsParams.Product }
        val answer = whenReady({ it to emptyList<ProductDetails>() }) {
            billing.ok() to asked.mapNotNull { billing.product(it.zza(), it.zzb()) }.map { billing.details(it) }
        }
        billing.post { listener.onProductDetailsResponse(answer.first, QueryProductDetailsResult.create(answer.second, emptyList())) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // zza() is the product type asked for.
        val answer = whenReady({ it to emptyList<Purchase>() }) { billing.ok() to billing.purchasesOf(params.zza()) }
        billing.post { listener.onQueryPurchasesResponse(answer.first, answer.second) }
    }

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        val config = BillingConfig::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(JSONObject().put("countryCode", billing.country).toString())
        val answer = whenReady({ it to null }) { billing.ok() to config }
        billing.post { listener.onBillingConfigResponse(answer.first, answer.second) }
    }

    /**
     * Opens no Play page: the flow ends unpaid, as cancelled by the player, or with the purchase
     * pending when the stand-in's flowEnd says so.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return billing.result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")
        // zzk() holds the products of the flow (zza() of each is its ProductDetails); zze() is the
        // obfuscated account id the app set.
        val details = params.zzk().map { (it as BillingFlowParams.ProductDetailsParams).zza() }
        if (details.isEmpty()) return billing.result(BillingResponseCode.DEVELOPER_ERROR, "No product")
        when (billing.flowEnd) {
            PlayBillingStandIn.FlowEnd.CANCELED ->
                billing.notify(billing.result(BillingResponseCode.USER_CANCELED, "Cancelled"), null)
            PlayBillingStandIn.FlowEnd.PENDING -> {
                val purchase = billing.newPurchase(packageName, details.first(), params.zze(), pending = true)
                billing.add(purchase)
                billing.notify(billing.ok(), listOf(purchase))
            }
        }
        return billing.ok()
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        billing.post { listener.onAcknowledgePurchaseResponse(billing.ok()) }
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        billing.remove(params.purchaseToken)
        billing.post { listener.onConsumeResponse(billing.ok(), params.purchaseToken) }
    }

    private fun unsupported() = billing.result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not offered by the stand-in")

    override fun isFeatureSupported(feature: String): BillingResult = unsupported()

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        billing.post { listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null) }

    override fun createBillingProgramReportingDetailsAsync(params: BillingProgramReportingDetailsParams, listener: BillingProgramReportingDetailsListener) =
        billing.post { listener.onCreateBillingProgramReportingDetailsResponse(unsupported(), null) }

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        billing.post { listener.onExternalOfferReportingDetailsResponse(unsupported(), null) }

    override fun getBillingChoiceInfoAsync(params: GetBillingChoiceInfoParams, listener: BillingChoiceInfoResponseListener) =
        billing.post { listener.onBillingChoiceInfoResponse(unsupported(), null) }

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        billing.post { listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported()) }

    override fun isBillingProgramAvailableAsync(program: Int, listener: BillingProgramAvailabilityListener) =
        billing.post {
            val details = BillingProgramAvailabilityDetails::class.java.getDeclaredConstructor(Int::class.java)
                .apply { isAccessible = true }.newInstance(program)
            listener.onBillingProgramAvailabilityResponse(unsupported(), details)
        }

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        billing.post { listener.onExternalOfferAvailabilityResponse(unsupported()) }

    override fun launchExternalLink(activity: Activity, params: LaunchExternalLinkParams, listener: LaunchExternalLinkResponseListener) =
        billing.post { listener.onLaunchExternalLinkResponse(unsupported()) }

    override fun showBillingProgramInformationDialog(activity: Activity, params: BillingProgramInformationDialogParams, listener: BillingProgramInformationDialogListener) =
        billing.post { listener.onBillingProgramInformationDialogResponse(unsupported()) }
}
