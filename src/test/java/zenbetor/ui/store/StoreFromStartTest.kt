package zenbetor.ui.store

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyStart
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import com.quadavex.ssom.standin.billing.ShadowBillingClientBuilder
import lobby.settings.ui.SettingsScreenViewModel
import org.junit.After
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testutil.ComposeScreen

/**
 * The store from the program's start: the launcher logged in through its welcome form, the shop
 * opened from the lobby's rail, Play Billing answered by its stand-in (unpaid unless the test pays).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class StoreFromStartTest {
    private val server = StandInServer().start()
    private val start = LobbyStart(server)

    @After
    fun stop() {
        server.stop()
        PlayBillingStandIn.reset()
    }

    private fun account() = synchronized(server.state) { server.state.account("ada@example.org") }

    private fun waitFor(activity: Activity, condition: (List<String>) -> Boolean) = ComposeScreen.waitFor(activity, 10_000, condition)

    /** The buy button of the offer with the Play price [price] ("original price" and price). */
    private fun buy(activity: Activity, price: String) =
        ComposeScreen.tap(activity, ComposeScreen.texts(activity).first { it.endsWith(" $price") })

    /** Logs in and opens the shop from the rail; its first category lists the Play offers. */
    private fun openShop() = start.logIn().also {
        ComposeScreen.tap(it, "Shop")
        waitFor(it) { texts -> texts.any { t -> t.endsWith(" 199.99 EUR") } }
    }

    @Test
    fun theShopListsThePlayOffersAndAnUnpaidPurchaseEndsCancelledOrPending() {
        val activity = openShop()
        // Categories, and the server's offers with their Play prices (the lifetime rank first).
        assertTrue(ComposeScreen.texts(activity).containsAll(listOf("Star Rider", "Star Coins", "Stable Care", "LIFETIME STAR RIDER")))

        buy(activity, "199.99 EUR")
        assertTrue(PlayBillingStandIn.purchases().isEmpty())

        PlayBillingStandIn.flowEnd = PlayBillingStandIn.FlowEnd.PENDING
        buy(activity, "199.99 EUR")
        // The unpaid purchase stays pending; the store gives up waiting and shows its pending dialog.
        waitFor(activity) {
            activity.getString(R.string.alert_pendingPurchase_title).uppercase() in it &&
                activity.getString(R.string.alert_pendingPurchase_description) in it
        }
        assertEquals(Purchase.PurchaseState.PENDING, PlayBillingStandIn.purchases().single().purchaseState)
        assertTrue(ShadowLog.getLogs().any { it.msg.endsWith("Adding dialog to Queue: PurchasePending") })
        assertTrue(!account().lifetime)
    }

    @Test
    fun aPaidPurchaseShowsItsSuccessAndItsHorsesAreNamed() {
        val activity = openShop()
        PlayBillingStandIn.flowEnd = PlayBillingStandIn.FlowEnd.PENDING
        buy(activity, "199.99 EUR")
        var pending: Purchase? = null
        waitFor(activity) { pending = PlayBillingStandIn.purchases().singleOrNull(); pending != null }
        server.confirmStorePurchase(pending!!.purchaseToken, "starrider_lifetime")
        PlayBillingStandIn.pay(pending!!.purchaseToken)

        waitFor(activity) { "Your purchase is complete." in it }
        assertTrue(account().lifetime)
        val before = account().horses.size
        ComposeScreen.tap(activity, "Name your horses")
        val naming = waitFor(activity) { "CONGRATULATIONS" !in it && "Name your horses" in it }
        ComposeScreen.tap(activity, "Name your horses")
        waitFor(activity) { account().horses.size > before }
        // The screen shows the picked first and last name as one word; the server keeps both.
        val (first, last) = account().horses.last().name.split(" ")
        assertTrue(first + last.lowercase() in naming)
    }

    @Test
    fun stableCareDaysAreBoughtWithStarCoins() {
        val activity = openShop()
        ComposeScreen.tap(activity, "Stable Care")
        waitFor(activity) { it.count { t -> t == "Stable Care" } == 2 }
        ComposeScreen.tap(activity, "Stable Care", nth = 1)
        waitFor(activity) { "Buy 1 days of Stable Care?" in it }
        ComposeScreen.tap(activity, "BUY")
        waitFor(activity) { account().starCoins == 40 }
        assertTrue(account().garlaDorUntil > 0)
    }

    /** Taps the info icon of the offer card whose title text is [card] (the card's first picture without text) and waits for the details' VAT line. */
    private fun openDetails(activity: Activity, card: String) = ComposeScreen.tapUnlabelled(activity, 0, after = card).let {
        waitFor(activity) { it.any { t -> t.endsWith(" ${activity.getString(R.string.sku_vat_description)}") } }
    }

    @Test
    fun theInfoIconOpensTheOffersDetailsBackReturnsToTheShopAndItsBuyRunsTheUnpaidBillingPath() {
        val activity = openShop()
        // The offer's name and Play price (on the buy button), on the details screen alone.
        val details = openDetails(activity, "LIFETIME STAR RIDER")
        assertTrue("Lifetime Star Rider" in details && " 199.99 EUR" in details && "Stable Care" !in details)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity) { "Stable Care" in it && "LIFETIME STAR RIDER" in it }

        openDetails(activity, "LIFETIME STAR RIDER")
        PlayBillingStandIn.flowEnd = PlayBillingStandIn.FlowEnd.PENDING
        buy(activity, "199.99 EUR")
        waitFor(activity) { PlayBillingStandIn.purchases().isNotEmpty() && "Stable Care" in it }
        assertEquals(Purchase.PurchaseState.PENDING, PlayBillingStandIn.purchases().single().purchaseState)
    }

    @Test
    fun theInGameStoresInfoIconShowsTheOfferPanelWhoseBuyRunsTheUnpaidBillingPath() {
        // The developer tools (settings, then the crystals pressed), and their in-game store.
        val activity = start.logIn()
        ComposeScreen.tap(activity, "Settings")
        waitFor(activity) { "Help and support" in it }
        repeat(SettingsScreenViewModel.CRYSTAL_PRESSES_TO_UNLOCK) { ComposeScreen.tapUnlabelled(activity, it % 2, after = "Settings") }
        ComposeScreen.tapUnlabelled(activity, 1, after = "Settings", long = true)
        waitFor(activity) { "Open in-game store" in it }
        ComposeScreen.tap(activity, "Open in-game store")
        waitFor(activity) { "Stable Care" in it && " 9.99 EUR" in it }

        // The monthly offer's card (its title and term in one text); its panel's buy button tells the renewal and the price.
        val panel = openDetails(activity, ComposeScreen.texts(activity).first { it.startsWith("STAR RIDER") })
        val panelBuy = panel.single { it.startsWith("Renews at 9.99 EUR") && it.endsWith(" 9.99 EUR") }
        PlayBillingStandIn.flowEnd = PlayBillingStandIn.FlowEnd.PENDING
        ComposeScreen.tap(activity, panelBuy)
        // The panel hands the offer to the purchase and closes.
        waitFor(activity) { PlayBillingStandIn.purchases().isNotEmpty() && panelBuy !in it && "Stable Care" in it }
        assertEquals(Purchase.PurchaseState.PENDING, PlayBillingStandIn.purchases().single().purchaseState)
    }
}
