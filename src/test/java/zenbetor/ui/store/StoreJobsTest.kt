package zenbetor.ui.store

import analytics2.NoOpAnalytics
import androidx.lifecycle.viewModelScope
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWithRedemption
import app.dialog.DialogState
import app.discover.GarlaDorState
import app.discover.StoreGarlaDorConfirmState
import app.discover.StoreGarlaDorUiState
import app.ingameoverlay.InGameOverlayViewModel
import app.naming.NameHorseState
import app.naming.QuariLiaViewModel
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.StoreCategory
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The store's jobs through its view models, on the game servers and Play billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    private val app = StoreTestApp()

    @After fun close() = app.close()

    private fun account() = app.servers.state.account(app.email)

    @Test
    fun theStoreListsTheCategoriesAndTheServersOffersWithPlayPrices() {
        val state = app.loadOffers(app.storeViewModel())

        assertEquals(listOf(StoreCategory.StarRider, StoreCategory.StarCoins, StoreCategory.GarlaDor), state.shopCategories)
        // Lifetime ranks before the subscriptions, a redeem offer before what is bought.
        assertEquals(
            listOf("starrider_lifetime" to "199.99 EUR", "starrider_1_month" to "9.99 EUR", "starrider_12_months" to "79.99 EUR"),
            state.starRiderOffers.map { (it as OfferWithProduct).purchasableOffer.productId to it.productKey() },
        )
        assertTrue(state.starCoinOffers.first() is OfferWithRedemption)
        assertEquals(
            listOf("starcoins_500" to "4.99 EUR", "starcoins_2000" to "14.99 EUR"),
            state.starCoinOffers.drop(1).map { (it as OfferWithProduct).purchasableOffer.productId to it.productKey() },
        )
    }

    @Test
    fun anOfferTheServerRefusesShowsItsDialog() {
        val viewModel = app.storeViewModel()
        val coins = app.offer(app.loadOffers(viewModel), "starcoins_500")
        app.servers.ban(app.email)

        viewModel.purchaseProduct(coins, app.activity)

        val dialog = app.await { app.dialogs.state.value }
        assertEquals(DialogState.ProductNotPurchasable(R.string.alert_error_customer_banned_title, R.string.alert_error_customer_banned_body), dialog)
        assertFalse(viewModel.mutableUiState.value.isPurchasing)
    }

    @Test
    fun aLifetimeOfferIsBlockedByAnActiveSubscription() {
        val viewModel = app.storeViewModel()
        val lifetime = app.offer(app.loadOffers(viewModel), "starrider_lifetime")
        synchronized(app.servers.state) {
            app.servers.state.deliver(account(), app.servers.state.offers.first { it.productId == "starrider_1_month" }, "earlier", "com.quadavex.ssom")
        }

        viewModel.purchaseProduct(lifetime, app.activity)

        val dialog = app.await { app.dialogs.state.value } as DialogState.ExistingSubscriptionDialog
        assertTrue(dialog.isGoogleSubscription)
        assertEquals(StoreTestApp.MANAGE_SUBSCRIPTIONS, dialog.subscriptionManagementUrl)
        assertTrue(PlayBillingStandIn.purchases().isEmpty())
    }

    @Test
    fun stableCareDaysAreBoughtWithStarCoinsAfterConfirmation() {
        val viewModel = app.garlaDorViewModel()
        var screen: StoreGarlaDorUiState? = null
        viewModel.viewModelScope.launch { viewModel.screenStateFlow.collect { screen = it } }
        viewModel.refreshGarlaDorData()
        assertEquals(GarlaDorState.Available(50, 30, 10, false), app.await { screen?.garlaDorState as? GarlaDorState.Available })

        viewModel.buyGarlaDor(false, 3)
        assertEquals(StoreGarlaDorConfirmState(3, 30), app.await { screen?.garlaDorConfirmationDialog })

        viewModel.buyGarlaDor(true, 3)
        assertEquals(GarlaDorState.Available(20, 27, 10, false), app.await { (screen?.garlaDorState as? GarlaDorState.Available)?.takeIf { it.userStarCoinBalance == 20 } })
        assertEquals(null, screen?.garlaDorConfirmationDialog)

        // 5 more days cost 50 star coins, more than the 20 left: the server refuses.
        viewModel.buyGarlaDor(true, 5)
        assertEquals(DialogState.defaultSnackBar, app.await { app.dialogs.state.value })
        assertEquals(20, account().starCoins)
    }

    @Test
    fun aPaidPurchaseIsRegisteredShowsItsSuccessAndItsHorseIsNamed() {
        val viewModel = app.storeViewModel()
        val overlay = InGameOverlayViewModel(app.eventBus, NoOpAnalytics())
        val lifetime = app.offer(app.loadOffers(viewModel), "starrider_lifetime")
        PlayBillingStandIn.flowEnd = PlayBillingStandIn.FlowEnd.PENDING
        viewModel.purchaseProduct(lifetime, app.activity)
        val pending = app.await { PlayBillingStandIn.purchases().singleOrNull() }

        app.servers.confirmStorePurchase(pending.purchaseToken, "starrider_lifetime")
        PlayBillingStandIn.pay(pending.purchaseToken)

        val completed = app.await { overlay.storeState.value }
        assertTrue(completed.hasHorses)
        assertEquals(199.99, completed.amount, 0.001)
        assertFalse(viewModel.mutableUiState.value.isPurchasing)
        assertTrue(account().lifetime)

        val naming = QuariLiaViewModel(app.session.environmentManager)
        naming.onProgressChanged(completed.paymentId)
        val horse = app.await { naming.uiState.value as? NameHorseState.NameHorse }
        naming.onNameChanged(horse.horseNamesFirst[1], horse.horseNamesLast[2])
        app.await { naming.uiState.value.takeIf { it == NameHorseState.Done } }
        assertTrue(account().horses.any { it.name == "${horse.horseNamesFirst[1]} ${horse.horseNamesLast[2]}" })
    }

    @Test
    fun aRedeemOfferIsClaimedOnceAndTheServerRefusesItAgain() {
        val viewModel = app.storeViewModel()
        val gift = app.loadOffers(viewModel).starCoinOffers.first() as OfferWithRedemption

        viewModel.purchaseProduct(gift, app.activity)
        assertEquals(DialogState.RedeemSuccess.instance, app.await { app.dialogs.state.value })
        assertEquals(150, account().starCoins)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.await { viewModel.mutableUiState.value.takeIf { !it.isPurchasing && it.starCoinOffers.none { o -> o is OfferWithRedemption } && it.starCoinOffers.isNotEmpty() } }

        app.dialogs.dismiss()
        viewModel.purchaseProduct(gift, app.activity)
        val refusal = app.await { app.dialogs.state.value as? DialogState.SnackBarError }
        assertTrue(refusal.message!!.contains("code_already_redeemed"))
        assertEquals(150, account().starCoins)
    }
}
