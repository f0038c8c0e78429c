package zenbetor.ui.store

import android.os.Looper
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import com.quadavex.ssom.standin.billing.ShadowBillingClientBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checks a paid Play purchase goes through before the app counts it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class StorePurchaseRulesTest {
    private val app = StoreTestApp()
    private val viewModel = app.storeViewModel()
    private val overlay = app.overlay()

    @After fun close() = app.close()

    /**
     * PENDING keeps the purchase open until the test calls pay; the wait returns once Play holds
     * exactly one purchase, and gives back its token.
     */
    private fun buyPending(productId: String): String {
        PlayBillingStandIn.flowEnd = PlayBillingStandIn.FlowEnd.PENDING
        viewModel.purchaseProduct(app.offer(app.loadOffers(viewModel), productId), app.activity)
        return app.await { PlayBillingStandIn.purchases().singleOrNull() }.purchaseToken
    }

    /** Lets the app handle what Play told it (nothing to wait for when the app drops it). */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    @Test
    fun aPurchaseMadeForAnotherAccountIsNotRegistered() {
        val token = buyPending("starrider_lifetime")
        // A second account is signed in after the purchase started, so Play's purchase now belongs
        // to an account other than the signed-in one.
        app.signIn("other@example.org", "trot")

        // Confirming on the server rules out verification as the reason no success follows.
        app.servers.confirmStorePurchase(token, "starrider_lifetime")
        PlayBillingStandIn.pay(token)
        settle()

        assertNull(overlay.storeState.value)
        assertTrue(app.servers.state.accounts.all { it.payments.isEmpty() })
    }

    @Test
    fun aPurchaseTheServerDoesNotVerifyGivesNoSuccess() {
        // Unlike the first test, nothing is confirmed on the server before Play reports the
        // payment.
        val token = buyPending("starcoins_2000")

        PlayBillingStandIn.pay(token)
        settle()

        assertNull(overlay.storeState.value)
        // The balance stays at the account's starting 50 coins.
        assertEquals(50, app.servers.state.account(app.email).starCoins)
        // The offer stays cached for a later try.
        assertNotNull(app.store.productCache.getCachedProduct("starcoins_2000"))
    }

    @Test
    fun aPaidSubscriptionCompletesWithItsRenewalTextAndNoReceipt() {
        val token = buyPending("starrider_1_month")

        // Paid without confirming on the server, yet the overlay still reports a completed
        // purchase.
        PlayBillingStandIn.pay(token)

        val completed = app.await { overlay.storeState.value }
        assertEquals("Star Rider, 1 month", completed.productName)
        assertEquals(9.99, completed.amount, 0.001)
        assertEquals("Renews at 9.99 EUR every month. Cancel at any time in Google Play.", completed.renewalText)
        // The server records no payment for the subscription.
        assertTrue(app.servers.state.account(app.email).payments.isEmpty())
    }
}
