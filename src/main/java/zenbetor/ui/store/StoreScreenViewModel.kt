/*
 * Runs the store screen's purchase flow. Purchases and redemptions start in purchaseProduct, which
 * sets isPurchasing and, for billed offers, passes through checkProductPurchasable and
 * hasActiveOtherPlatformSubscription before the billing flow launches. Results come back as events
 * on the shared event bus, and the init collector turns them into analytics, a cleared loading
 * flag and store refreshes. updateOfferState builds the detail state for one offer into
 * _offerDetailState. combinedScreenState overlays login and environment data on mutableUiState,
 * which holds the selected category and the purchasing flag.
 */
package zenbetor.ui.store

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics2.AnalyticsEvent2
import analytics2.Destination
import analytics2.ScreenEvent
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWithRedemption
import app.consent.flag.OfferWrapper
import app.consent.flag.PlaySubscriptionProduct
import app.dialog.DialogController
import app.dialog.DialogState
import app.discover.SkuUiState
import app.discover.GarlaDorSlide
import app.errors.NoConnectivityException
import app.events.AppEvent
import app.events.EventBus
import app.messages.ProductMessages
import app.session.AuthService
import app.session.EnvironmentProvider
import app.store.StoreBillingApi
import app.ui.UserDataRepository
import app.util.LogCategory
import app.util.logDebug
import app.util.logError
import app.util.logWarning
import androidx.compose.material3.SnackbarDuration
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import com.quadavex.ssom.common.data.StoreCategory
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.Vendor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the store screen's state for its lifetime; every coroutine it starts runs in
 * viewModelScope, so all of them are cancelled together when the ViewModel is cleared.
 */
class StoreScreenViewModel(
        private val authenticationRepository: AuthService,
        internal val quadaVexStore: StoreBillingApi,
        private val environmentManager: EnvironmentManager,
        themeProvider: EnvironmentProvider,
        private val userDataRepository: UserDataRepository,
        internal val analytics: Analytics,
        private val simpleEventBus: EventBus,
        internal val dialogQueue: DialogController,
        private val navigator: Navigator,
) : ViewModel() {

    // Store reference to pending update job
    private var collectionJob: Job? = null

    /**
     * The collector starts at construction and runs as long as viewModelScope does, so bus events
     * emitted before the screen is shown are still handled.
     */
    init {
        // Listen to purchase events from the event bus
        viewModelScope.launch {
            // Events are handled one at a time; refreshes run in their own coroutines so a slow
            // refresh never delays the next event.
            simpleEventBus.eventFlow.collect { event ->
                when (event) {
                    is AppEvent.PurchaseStarted -> {
                        // Only records analytics; the loading flag for a purchase is set by
                        // purchaseProduct, not here.
                        analytics.trackEvent(
                            AnalyticsEvent2.PurchaseStarted(
                                productId = event.productId,
                                currency = event.currency,
                                amount = event.amount
                            )
                        )
                    }
                    is AppEvent.PurchasePending -> {
                        // Cancelling the previous job first keeps at most one
                        // PurchaseTimeoutRefresh running; two pending events in a row leave only
                        // the second one alive.
                        collectionJob?.cancel()
                        collectionJob = viewModelScope.launch{
                            // Builds a PurchaseTimeoutRefresh for this ViewModel and invokes it
                            // with the launched coroutine's scope, so cancelling collectionJob
                            // cancels it.
                            PurchaseTimeoutRefresh(this@StoreScreenViewModel)(this)
                        }
                        // Unlike the cancel and complete branches, a pending purchase leaves
                        // isPurchasing unchanged.
                        viewModelScope.launch {
                            refreshStoreItems(includeHorseOffers = true)
                        }
                    }
                    is AppEvent.PurchaseCanceled -> {
                        // This branch also runs after a successful redemption, because
                        // purchaseProduct emits PurchaseCanceled to reset the screen.
                        setLoading(false)
                        // Trigger refresh
                        viewModelScope.launch {
                            refreshStoreItems(includeHorseOffers = true)
                        }
                    }
                    is AppEvent.PurchaseCompleted -> {
                        // A null productId or paymentId is recorded as "unknown" rather than
                        // skipping the event.
                        analytics.trackEvent(
                            AnalyticsEvent2.PurchaseCompleted(
                                productId = event.productId ?: "unknown",
                                amount = event.amount,
                                currency = event.currency,
                                transactionId = event.paymentId?.toString() ?: "unknown"
                            )
                        )
                        // Loading is cleared before the refresh is launched, so the UI leaves the
                        // purchasing state without waiting for the refresh to finish.
                        setLoading(false)
                        // Immediately refresh data when purchase completes
                        viewModelScope.launch{
                            refreshStoreItems(includeHorseOffers = true)
                        }
                    }
                    else -> {
                        // Other events are ignored
                    }
                }
            }
        }
    }

    /**
     * Credentials flow exposed directly; it also feeds combine, where a null value means logged
     * out.
     */
    val authenticationFlow = authenticationRepository.credentialsFlow
    /**
     * Environment flow from the theme provider, used as the theme field of the combined state.
     */
    val themeFlow = themeProvider.environment

    /**
     * Screen-owned state. Its theme, login and limited-account fields are always replaced in
     * combinedScreenState, so writes to those fields here never reach the UI.
     */
    internal val mutableUiState = MutableStateFlow(StoreScreenUiState())
    /**
     * Passed into every analytics call that takes it; it stays false unless a caller sets it.
     */
    var additionalInfoEnabled: Boolean = false

    /**
     * Evaluated once at construction from a synchronous credentials read, so a later login or
     * account change does not recompute it. For example, a LifetimeStarRider gets the lifetime
     * entries; a logged-out user or any other player type gets authenticatedEntries.
     */
    val storeCategories: List<StoreCategory> = run {
        val authData = authenticationRepository.getCredentials()
        // Check if user is authenticated and is a LifetimeStarRider
        if (authData != null && authData.playerTypeOutputCode == PlayerTypeOutputCode.LifetimeStarRider) {
            StoreCategory.authenticatedLifetimeEntries.toList()
        } else {
            StoreCategory.authenticatedEntries.toList()
        }
    }

    /** Also cleared by the in-game offer panel once it hands its offer to [purchaseProduct]. */
    val _offerDetailState = MutableStateFlow<SkuUiState?>(null)

    /**
     * combine emits only after mutableUiState, the credentials flow and the environment flow have each
     * emitted at least once, then again on any change. Theme, login and limited-account fields
     * always come from the flows and replace whatever mutableUiState holds for them.
     */
    private val _combinedScreenState: Flow<StoreScreenUiState> = combine(
        mutableUiState,
        authenticationFlow,
        themeFlow,
    ) { uiState, authenticationData, themeState ->
        uiState.copy(
            theme = themeState,
            userLoggedIn = authenticationData != null,
            isLimitedAccount = authenticationData?.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer,
            limitedAccountDeletionDate = authenticationData?.limitedAccountDeletionDate,
        )
    }

    /**
     * Read-only view of the detail state; it stays null until updateOfferState runs.
     */
    val offerDetailFlow =
            _offerDetailState
                    .asStateFlow()

    val combinedScreenState = _combinedScreenState

    /**
     * Returns true only when the lifetime check passes and validateOffer reports the offer
     * purchasable. Every false result has already queued a dialog, either from the subscription
     * check, the validation message, no connectivity or the default snackbar, so callers only need
     * to stop.
     */
    suspend fun checkProductPurchasable(offer: OfferWithProduct): Boolean {
        try {

            // This is an exact, case-sensitive string match. Only offers typed "Lifetime" check
            // for subscriptions on other platforms; every other type goes straight to validation.
            if (offer.purchasableOffer.offerType == "Lifetime") {
                // User is trying to purchase a lifetime product
                // Check if user has an active subscription on other platforms
                val hasExistingSubscription = hasActiveOtherPlatformSubscription()
                if (hasExistingSubscription) {
                    return false
                }
            }

            // Validate the offer before proceeding
            val purchasableResult =
                    quadaVexStore.validateOffer(
                            productId = offer.purchasableOffer.productId,
                            offerId = offer.purchasableOffer.id,
                            isSubscription = offer.product is PlaySubscriptionProduct
                    )
            // validateOffer returns a pair: first is the purchasable flag and second is the
            // message that ProductMessages.parse splits into a dialog title and description.
            if (!purchasableResult.first) {
                val (title, description) = ProductMessages.parse(purchasableResult.second)
                dialogQueue.showDialog(
                        DialogState.ProductNotPurchasable(
                                title = title,
                                description = description
                        )
                )
            }
            // A purchasable result queues no dialog.
            return purchasableResult.first
        } catch (_: NoConnectivityException) {
            // A connectivity failure from validation shows the no-internet dialog instead of the
            // generic snackbar.
            dialogQueue.showDialog(DialogState.noInternet)
            return false
        } catch (e: Exception) {
            // Any other failure is logged and shown as the default snackbar, and the purchase is
            // not started.
            Timber.e(e, "Error checking if product is purchasable")
            dialogQueue.showDialog(DialogState.defaultSnackBar)
            return false
        }
    }

    /**
     * The loading flag is set before validation and cleared on every early exit or error. After
     * launchBillingFlow it stays true until a PurchaseCanceled or PurchaseCompleted event reaches
     * the init collector.
     */
    fun purchaseProduct(offer: OfferWrapper, activity: Activity) {
        // Trigger purchase via billing library
        viewModelScope.launch {
            setLoading(true) // Start loading state
            when (offer) {
                is OfferWithProduct -> {
                    // Validate purchase; a dialog is queued when it is not purchasable
                    if (!checkProductPurchasable(offer)) {
                        // Only a log; the dialog was already queued inside
                        // checkProductPurchasable.
                        Timber.w(
                                "Product ${offer.product.productId} is not purchasable, Dialog is already queued."
                        )
                        setLoading(false) // Stop loading if product not purchasable
                        return@launch
                    }

                    // Initialize service connection with offer data
                    quadaVexStore.cacheProductDetails(activity, offer)

                    // Account id falls back to 0 when no authentication data is available
                    val accountId =
                            authenticationRepository.credentialsFlow.first()?.accountId ?: 0L
                    val flowParams =
                            quadaVexStore.createFlowParams(
                                    offer,
                                    quadaVexStore.obfuscateAccountId(accountId)
                            )

                    // Nothing after this resets loading; the outcome returns through the event
                    // bus.
                    quadaVexStore.launchBillingFlow(activity, flowParams, offer)
                }
                is OfferWithRedemption -> {
                    // Redemption involves no billing flow; the redeem call itself does the
                    // purchase.
                    try {

                        // Redeem offer logic
                        userDataRepository.redeemOffer(offer.product.redeemCode)

                        // The success dialog is queued before the wait, so the user sees it while
                        // the screen still shows the purchasing state.
                        dialogQueue.showDialog(DialogState.RedeemSuccess.instance)

                        // Keeps isPurchasing true for 2000 ms after success before clearing it and
                        // emitting the reset event.
                        delay(2000)
                        setLoading(false) // Stop loading state

                        // Emit reset event

                        // PurchaseCanceled refreshes the store data
                        simpleEventBus.emit(AppEvent.PurchaseCanceled)
                    } catch (_: NoConnectivityException) {
                        // No-internet failures get their own dialog and skip logging.
                        dialogQueue.showDialog(DialogState.noInternet)
                        setLoading(false) // Stop loading state on error
                    } catch (e: CancellationException) {
                        // Rethrown before the Throwable clause so that cancelling the coroutine is
                        // not reported as a redemption error.
                        throw e
                    } catch (e: Throwable) {
                        // Failed redemptions show the exception message in a short snackbar; any
                        // other error shows the default snackbar and is logged.
                        if (e is RedeemOfferFailedException) {
                            dialogQueue.showDialog(
                                    DialogState.SnackBarError(
                                            message = e.message,
                                            duration = SnackbarDuration.Short
                                    )
                            )
                        } else {
                            dialogQueue.showDialog(DialogState.defaultSnackBar)
                            Timber.e(e)
                        }
                        setLoading(false) // Stop loading state on error
                    }
                }
            }
        }
    }

    /**
     * Selections outside shopCategories are ignored. For example, with shopCategories [A, B],
     * selecting C leaves the current selection as it is.
     */
    fun onCategorySelected(category: StoreCategory) {
        if (mutableUiState.value.shopCategories.contains(category)) {
            mutableUiState.value = mutableUiState.value.copy(selectedCategory = category)
        }
    }

    /**
     * Both analytics values are nullable, and each is tracked only when the category supplies one.
     */
    fun logCategoryAnalytics(storeCategory: StoreCategory) {
        storeCategory.tapAnalytic(additionalInfoEnabled)?.let { analytics.trackDestination(it) }
        storeCategory.screenViewAnalytic(additionalInfoEnabled)?.let { analytics.trackScreen(it) }
    }

    /**
     * Sets StarCoins directly, without the shopCategories check that onCategorySelected applies.
     */
    fun showStarCoinsCategory() {
        mutableUiState.value = mutableUiState.value.copy(selectedCategory = StoreCategory.StarCoins)
    }

    /**
     * Checks if user has an active subscription on another platform
     * @return true if user has active subscription on another platform and dialog should be shown
     */
    private suspend fun hasActiveOtherPlatformSubscription(): Boolean {
        try {
            // Subscriptions are fetched fresh on each call.
            val subs = environmentManager.environment.getSubscriptions()
            // Only subscriptions whose status is ACTIVE count; every other status is ignored.
            val activeSubs = subs.subscriptions.filter { it.status == SubscriptionState.ACTIVE }

            // With no active subscription the purchase goes ahead and no dialog is shown.
            if (activeSubs.isEmpty()) {
                return false
            }

            // User has at least one active subscription
            // Check if any are on Google Play platform
            val hasGooglePlaySubscription = activeSubs.any { it.vendor == Vendor.GOOGLE }

            // One Google-vendor subscription among the active ones is enough for the Google dialog
            // with the manage link, even if other vendors are active too. Otherwise the dialog has
            // a null URL.
            if (hasGooglePlaySubscription) {
                // Show dialog for Google Play subscription with the manage subscriptions URL
                logDebug(LogCategory.STORE, "User has an active subscription on Google Play.")
                dialogQueue.showDialog(
                        DialogState.ExistingSubscriptionDialog(
                                isGoogleSubscription = true,
                                subscriptionManagementUrl = navigator.googlePlayManageSubscriptionsUrl
                        )
                )
            } else {
                // Show dialog for subscription on another vendor's platform
                logDebug(LogCategory.STORE, "User has an active subscription on another platform.")
                dialogQueue.showDialog(
                        DialogState.ExistingSubscriptionDialog(
                                isGoogleSubscription = false,
                                subscriptionManagementUrl = null
                        )
                )
            }

            // True always comes after a dialog is queued, so checkProductPurchasable can return
            // false without showing one.
            return true
        } catch (_: NoConnectivityException) {
            // If we can't check subscriptions, log warning but don't block purchase
            logWarning(
                    LogCategory.STORE,
                    "No connectivity when fetching subscriptions to check for active subscription on another platform."
            )
            return false
        } catch (e: Exception) {
            // If we can't get subscription info for another reason, don't block the purchase
            logError(
                    LogCategory.STORE,
                    e,
                    "Failed to fetch subscriptions to check for active subscription on another platform."
            )
            return false
        }
    }

    /**
     * Maps either kind of offer into one SkuUiState, publishes it as the detail state, then
     * records screen and destination analytics. A ViewItem event is added only for billed offers.
     * Redemption offers use the raw expiresAt, the claim button text as the price, no original
     * price, empty purchase info and no double coins.
     */
    fun updateOfferState(context: Context, offer: OfferWrapper) {
        val skuUiState =
                when (offer) {
                    is OfferWithRedemption ->
                            SkuUiState(
                                    title = offer.product.title ?: "",
                                    expiry = offer.product.expiresAt,
                                    skuSlides =
                                            offer.product.skuPageData?.slides?.mapNotNull {
                                                // Slides are matched by exact type string, and
                                                // unknown types are dropped by mapNotNull. For
                                                // example, types [image, video, starcoin] give an
                                                // ImageSlide and a StarCoinSlide. Missing page data
                                                // or slides gives an empty list.
                                                if (it.type == "image") {
                                                    GarlaDorSlide.ImageSlide(it.image.src)
                                                } else if (it.type == "allowance") {
                                                    GarlaDorSlide.AllowanceSlide(
                                                            it.image.src,
                                                            it.text1_old,
                                                            it.text1,
                                                            it.text2
                                                    )
                                                } else if (it.type == "starcoin") {
                                                    GarlaDorSlide.StarCoinSlide(
                                                            it.image.src,
                                                            it.text1_old,
                                                            it.text1,
                                                            it.text2
                                                    )
                                                } else {
                                                    null
                                                }
                                            }
                                                    ?: emptyList(),
                                    skuInformationSections =
                                            offer.product.skuPageData
                                                    ?.information_sections
                                                    ?.map {
                                                        // Information sections are copied one-to-one; a
                                                        // bullet without an icon gets a null iconUrl.
                                                        SkuUiState.SkuInformationSection(
                                                                title = it.title,
                                                                description = it.description,
                                                                bullets =
                                                                        it.bullets.map { bullet ->
                                                                            SkuUiState
                                                                                    .SkuInformationSection
                                                                                    .SkuBullet(
                                                                                    title =
                                                                                            bullet.title,
                                                                                    iconUrl =
                                                                                            bullet.icon
                                                                                                    ?.src
                                                                            )
                                                                        }
                                                        )
                                                    }
                                                    ?: emptyList(),
                                    purchasePrice = offer.product.claimButtonText ?: "",
                                    originalPrice = null,
                                    purchaseInfo = "",
                                    isDoubleStarCoins = false,
                                    offer = offer
                            )
                    is OfferWithProduct ->
                            SkuUiState(
                                    title = offer.purchasableOffer.title ?: "",
                                    expiry = offer.purchasableOffer.expiresAtInLocalTime(context),
                                    skuSlides =
                                            offer.purchasableOffer.skuPageData?.slides?.mapNotNull {
                                                // Same slide mapping as the redemption branch; a new
                                                // slide type has to be added in both places.
                                                if (it.type == "image") {
                                                    GarlaDorSlide.ImageSlide(it.image.src)
                                                } else if (it.type == "allowance") {
                                                    GarlaDorSlide.AllowanceSlide(
                                                            it.image.src,
                                                            it.text1_old,
                                                            it.text1,
                                                            it.text2
                                                    )
                                                } else if (it.type == "starcoin") {
                                                    GarlaDorSlide.StarCoinSlide(
                                                            it.image.src,
                                                            it.text1_old,
                                                            it.text1,
                                                            it.text2
                                                    )
                                                } else {
                                                    null
                                                }
                                            }
                                                    ?: emptyList(),
                                    skuInformationSections =
                                            offer.purchasableOffer.skuPageData
                                                    ?.information_sections
                                                    ?.map {
                                                        SkuUiState.SkuInformationSection(
                                                                title = it.title,
                                                                description = it.description,
                                                                bullets =
                                                                        it.bullets.map { bullet ->
                                                                            SkuUiState
                                                                                    .SkuInformationSection
                                                                                    .SkuBullet(
                                                                                    title =
                                                                                            bullet.title,
                                                                                    iconUrl =
                                                                                            bullet.icon
                                                                                                    ?.src
                                                                            )
                                                                        }
                                                        )
                                                    }
                                                    ?: emptyList(),
                                    purchasePrice = offer.productKey() ?: "",
                                    originalPrice = offer.originalPriceFormatted(),
                                    purchaseInfo = offer.renewalText(context) ?: "",
                                    isDoubleStarCoins = offer.purchasableOffer.isDoubleStarCoin,
                                    offer = offer
                            )
                }
        // Assigned before the analytics calls because the ViewItem event reads its title back from
        // this state.
        _offerDetailState.value = skuUiState
        // Screen and destination analytics fire for both offer kinds each time an offer is opened.
        analytics.trackScreen(ScreenEvent.StoreScreen.StoreItemSKU(additionalInfoEnabled))
        analytics.trackDestination(
                Destination.Purchase2.Info.Additional("additionalInfo", additionalInfoEnabled)
        )
        if (offer is OfferWithProduct) {
            // Missing price data does not suppress the event: a null amount becomes 0.0 and a null
            // formatted price becomes "unknown" in the currency field.
            analytics.trackEvent(
                    AnalyticsEvent2.ViewItem(
                            productId = offer.productPath() ?: "unknown",
                            productName = _offerDetailState.value?.title ?: "unknown",
                            amount =
                                    offer.product.getPriceAmount(
                                            productGroupId =
                                                    offer.purchasableOffer.productGroupId,
                                            productId = offer.purchasableOffer.productId,
                                            subProductId = offer.purchasableOffer.subProductId
                                    )
                                            ?: 0.0,
                            currency =
                                    offer.product.getFormattedPrice(
                                            productGroupId =
                                                    offer.purchasableOffer.productGroupId,
                                            productId = offer.purchasableOffer.productId,
                                            subProductId = offer.purchasableOffer.subProductId
                                    )
                                            ?: "unknown"
                    )
            )
        }
    }

    /** Set loading state for UI feedback */
    internal fun setLoading(isLoading: Boolean) {
        // copy changes only isPurchasing and keeps selectedCategory and the other fields. It is
        // called both from the purchase path and from event-bus handlers.
        mutableUiState.value = mutableUiState.value.copy(isPurchasing = isLoading)
    }
}
