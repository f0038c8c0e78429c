package zenbetor.ui.store

import androidx.lifecycle.viewModelScope
import app.consent.flag.OfferWithRedemption
import app.dialog.DialogState
import app.discover.GarlaDorState
import app.discover.StoreGarlaDorUiState
import com.quadavex.ssom.R
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import com.quadavex.ssom.standin.billing.ShadowBillingClientBuilder
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/**
 * The store's refusals and claims through its view models as the program's graph builds them, on
 * the game servers and Play billing stand-ins. Listing the offers, a paid purchase and stable care
 * run from the start in StoreFromStartTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class StoreJobsTest {
    private val app = StoreTestApp()

    @After fun close() = app.close()

    /**
     * Looked up again on each call, so a test sees the server's balance as it is after the
     * purchase.
     */
    private fun account() = app.servers.state.account(app.email)

    @Test
    fun anOfferTheServerRefusesShowsItsDialog() {
        val viewModel = app.storeViewModel()
        val coins = app.offer(app.loadOffers(viewModel), "starcoins_500")
        // The ban comes after loadOffers, so the offers still load and only the purchase is
        // refused.
        app.servers.ban(app.email)

        viewModel.purchaseProduct(coins, app.activity)

        // await idles the main looper until the dialog queue holds a dialog, failing after 15
        // seconds.
        val dialog = app.await { app.dialogs.state.value }
        assertEquals(DialogState.ProductNotPurchasable(R.string.alert_error_customer_banned_title, R.string.alert_error_customer_banned_body), dialog)
        // The purchasing flag is cleared again after the refusal.
        assertFalse(viewModel.mutableUiState.value.isPurchasing)
    }

    @Test
    fun aLifetimeOfferIsBlockedByAnActiveSubscription() {
        val viewModel = app.storeViewModel()
        val lifetime = app.offer(app.loadOffers(viewModel), "starrider_lifetime")
        // Gives the account an active monthly Star Rider subscription on the server after the
        // lifetime offer was listed.
        synchronized(app.servers.state) {
            app.servers.state.deliver(account(), app.servers.state.offers.first { it.productId == "starrider_1_month" }, "earlier", "com.quadavex.ssom")
        }

        viewModel.purchaseProduct(lifetime, app.activity)

        val dialog = app.await { app.dialogs.state.value } as DialogState.ExistingSubscriptionDialog
        assertTrue(dialog.isGoogleSubscription)
        assertEquals(app.program.graph.navigator.get().googlePlayManageSubscriptionsUrl, dialog.subscriptionManagementUrl)
        // The refusal comes before any Play purchase flow is started.
        assertTrue(PlayBillingStandIn.purchases().isEmpty())
    }

    @Test
    fun stableCareDaysBeyondTheStarCoinBalanceAreRefused() {
        val viewModel = app.garlaDorViewModel()
        var screen: StoreGarlaDorUiState? = null
        // The collector runs in the view model's scope; await's looper idling lets it store each
        // new screen state.
        viewModel.viewModelScope.launch { viewModel.screenStateFlow.collect { screen = it } }
        viewModel.refreshGarlaDorData()
        assertEquals(GarlaDorState.Available(50, 30, 10, false), app.await { screen?.garlaDorState as? GarlaDorState.Available })

        // 6 days cost 60 star coins, more than the 50 the rider has: the server refuses.
        viewModel.buyGarlaDor(true, 6)
        // Running short of coins gives the default snack bar rather than a dialog of its own, and
        // the balance stays at its starting 50.
        assertEquals(DialogState.defaultSnackBar, app.await { app.dialogs.state.value })
        assertEquals(50, account().starCoins)
    }

    @Test
    fun aRedeemOfferIsClaimedOnceAndTheServerRefusesItAgain() {
        val viewModel = app.storeViewModel()
        // The gift is the first star-coin offer; the cast fails if that offer is not a redemption.
        val gift = app.loadOffers(viewModel).starCoinOffers.first() as OfferWithRedemption

        viewModel.purchaseProduct(gift, app.activity)
        assertEquals(DialogState.RedeemSuccess.instance, app.await { app.dialogs.state.value })
        // The redemption adds 100 coins to the starting 50.
        assertEquals(150, account().starCoins)
        // Advances the main looper's clock two seconds, running work posted with a delay in that
        // span before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Waits until the offers are reloaded without any redemption offer and no purchase is
        // running.
        app.await { viewModel.mutableUiState.value.takeIf { !it.isPurchasing && it.starCoinOffers.none { o -> o is OfferWithRedemption } && it.starCoinOffers.isNotEmpty() } }

        // Clearing the success dialog lets the next await see only the answer to the second claim.
        app.dialogs.dismiss()
        // Claims the gift object held from before, which the list no longer shows, so only the
        // server can refuse it.
        viewModel.purchaseProduct(gift, app.activity)
        val refusal = app.await { app.dialogs.state.value as? DialogState.SnackBarError }
        assertTrue(refusal.message!!.contains("code_already_redeemed"))
        assertEquals(150, account().starCoins)
    }
}
