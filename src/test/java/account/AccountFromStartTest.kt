/*
 * Robolectric tests that drive the launcher's account screen through its Compose UI against a
 * StandInServer, whose shared state the tests edit under its lock to set up an account or read
 * back a result. Tests sign in through LobbyStart, either with logIn or by launching and filling
 * the login form, and then reach the account screen by tapping its label. The screen loads from
 * the server asynchronously, so every step waits on the visible texts with ComposeScreen.waitFor
 * before the next tap. Assertions check the server's state or the intents the activity started.
 */
package account

import android.text.format.DateFormat
import app.di.ApplicationComponent
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.lobby.LobbyStart
import com.quadavex.ssom.standin.DAY
import com.quadavex.ssom.standin.Horse
import com.quadavex.ssom.standin.Payment
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.Subscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ComposeScreen
import java.util.Date

/**
 * The account jobs tried from the launcher's start, as a new player does them: signed in through
 * the welcome form, the lobby's "Account" tapped, then the account screen's own controls.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFromStartTest {
    /**
     * Built with the test instance, and JUnit makes one instance per test, so each test gets its
     * own server and state.
     */
    private val server = StandInServer().start()
    /**
     * Opens the lobby against this server; logIn returns an already signed-in activity, launch one
     * still at the welcome screen.
     */
    private val start = LobbyStart(server)
    /**
     * Read through server.state on every call, so a test sees the account as the server holds it
     * at that moment.
     */
    private fun account() = server.state.account("ada@example.org")

    /**
     * Stops this test's server once the test has run, whether it passed or failed.
     */
    @After
    fun stop() = server.stop()

    /**
     * The default argument logs in first; tests that must change the server's state between login
     * and opening the screen pass their own activity. The wait for both the email and the server
     * name shows that the profile has loaded.
     */
    private fun openAccount(activity: LobbyActivity = start.logIn()): LobbyActivity {
        ComposeScreen.tap(activity, "Account")
        ComposeScreen.waitFor(activity, 10_000) { "ada@example.org" in it && "Europe One" in it }
        return activity
    }

    /**
     * Verification mail: the first request sends it, one straight after gets the timeout dialog;
     * then each link row must start an activity whose data is the navigator's matching URL.
     */
    @Test
    fun theVerificationEmailIsSentThenCoolsDownAndTheLinksOpenTheNavigatorsPages() {
        val activity = openAccount()
        val verify = activity.getString(R.string.profile_email_not_yet_verified) + " " + activity.getString(R.string.store_message_verify_button)
        val ok = activity.getString(R.string.general_ok)
        val unverified = activity.getString(R.string.profile_redeem_code_verification_alert)
        // Waits for the unverified state: the verify link, the redeem card's verification alert
        // and the no-subscription label, which the screen shows upper-cased.
        ComposeScreen.waitFor(activity, 10_000) { verify in it && unverified in it && activity.getString(R.string.profile_manage_no_subscription).uppercase() in it }
        synchronized(server.state) { account().verifySentAt = 0 } // the mail sent at registration is long ago
        ComposeScreen.tap(activity, verify)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.verification_email_alert_title).uppercase() in it }
        ComposeScreen.tap(activity, ok)
        // A second request right after the first must bring the timeout dialog instead of the sent
        // one.
        ComposeScreen.tap(activity, verify)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.verification_email_alert_timeout_title).uppercase() in it }
        ComposeScreen.tap(activity, ok)

        // The expected URLs come from the application's own navigator, so they match what the
        // screen opens.
        val navigator = (start.app.generatedComponent() as ApplicationComponent).navigator.get()
        ComposeScreen.tap(activity, "********") // the password row
        // nextStartedActivity takes the next intent off the shadow's queue, so each assertion
        // consumes the one intent the tap before it started.
        assertEquals(navigator.forgotAccountUrl(), shadowOf(activity).nextStartedActivity.dataString)
        ComposeScreen.tap(activity, activity.getString(R.string.profile_delete_account_link))
        assertEquals(navigator.deleteAccountUrl, shadowOf(activity).nextStartedActivity.dataString)
        ComposeScreen.tap(activity, activity.getString(R.string.profile_redeem_code_tooltip_description) + " " + activity.getString(R.string.profile_redeem_code_tooltip_action))
        assertEquals(navigator.redeemCodeHelpUrl, shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Two purchases and two vouchers are set up and the account is marked verified; a server move
     * must refresh the session so the redeem card drops its verification alert. An expired code is
     * refused, a valid one redeemed, and a second move straight after is refused.
     */
    @Test
    fun aServerMoveRefreshesTheSessionSoTheVerifiedPlayerRedeemsAVoucherAndASecondMoveCoolsDown() {
        val activity = start.logIn()
        // The first offer shows as 500 Star Coins and the second as 2000 Star Coins, as the later
        // waits expect.
        val (coins, more) = server.state.offers
        // Changes go under the state's lock, since the server's threads read the same state.
        synchronized(server.state) { account().payments += Payment(0, coins, "token-0", 1_000L, false) }
        openAccount(activity)
        ComposeScreen.waitFor(activity, 10_000) { "500 Star Coins" in it }
        // Added after the screen loaded, so this purchase only shows once the history is fetched
        // again.
        synchronized(server.state) { account().payments += Payment(1, more, "token-1", 2_000L, false) }
        server.addVoucher("SPRING-200", starCoins = 200)
        // An expiry one day before the server's clock makes this voucher already expired.
        server.addVoucher("WINTER-1", starCoins = 200, expiresAt = server.state.now() - DAY)
        synchronized(server.state) { account().verified = true } // the player opened the mail's link
        val move = activity.getString(R.string.change_server_confirm_button)
        ComposeScreen.tap(activity, "Europe One")
        ComposeScreen.waitFor(activity, 10_000) { "Europe Two" in it }
        ComposeScreen.tap(activity, "Europe Two")
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.change_server_confirm_title) in it }
        ComposeScreen.tap(activity, move)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.change_server_success_title) in it }
        // Polls the app's stored credentials until they report verified, which needs a session
        // refreshed after the server flag changed.
        ComposeScreen.waitFor(activity, 10_000) { start.app.authService.getCredentials()?.isVerified == true }
        // Europe Two is the account's server 2 on the server side.
        assertEquals(2, account().serverId)
        ComposeScreen.tap(activity, activity.getString(R.string.common_ok))
        // The verification alert must be gone because the refreshed credentials are verified.
        ComposeScreen.waitFor(activity, 10_000) { "Europe Two" in it && activity.getString(R.string.profile_redeem_code_verification_alert) !in it }

        val redeem = activity.getString(R.string.profile_redeem_code_button)
        // Types into the first text field, the redeem code input.
        ComposeScreen.type(activity, 0, "WINTER-1")
        ComposeScreen.tap(activity, redeem)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.profile_redeem_code_error_code_expired) in it }
        ComposeScreen.type(activity, 0, "SPRING-200")
        ComposeScreen.tap(activity, redeem)
        ComposeScreen.waitFor(activity, 10_000) { "250" in it && redeem !in it } // the balance refreshed, the card gone
        // The refreshed first page of purchases replaces the one shown, so no purchase is listed twice.
        val purchases = ComposeScreen.waitFor(activity, 10_000) { "2000 Star Coins" in it }
        assertEquals(1, purchases.count { it == "500 Star Coins" })
        // The voucher's redeemedBy must hold exactly this account's id.
        assertEquals(setOf(account().id), server.state.vouchers.getValue("SPRING-200").redeemedBy)

        // The list shows each server's own status: Europe One is being updated.
        server.setServerUpdating(1, true)
        // Tapping the current server's name reopens the list, read after the status change.
        ComposeScreen.tap(activity, "Europe Two")
        val list = ComposeScreen.waitFor(activity, 10_000) { "Europe One" in it }
        // The status text is expected as the entry right after the server's name in the screen's
        // text list.
        assertEquals(activity.getString(R.string.server_status_maintenance), list[list.indexOf("Europe One") + 1])
        ComposeScreen.tap(activity, "Europe One")
        ComposeScreen.tap(activity, move)
        // The move back is refused for moving too often, and the account stays on server 2.
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.change_server_error_cannot_move_often) in it }
        assertEquals(2, account().serverId)
    }

    /**
     * Twelve purchases give a first page of ten plus a load-more button, the second page holding
     * the two oldest. A subscription with a vendor set is then cancelled through its manage part,
     * an acknowledgment and a second cancel button.
     */
    @Test
    fun purchaseHistoryLoadsMoreBelowAndAWebSubscriptionIsCancelledInTwoSteps() {
        val activity = start.logIn()
        synchronized(server.state) {
            val (coins, more, rider) = server.state.offers.let { listOf(it[0], it[1], it.first { o -> o.subscription }) }
            // Payments 0 and 1 use the second offer and carry the smallest times, 1000 and 1001,
            // so they are the oldest and land on the second page; the other ten fill the first
            // page.
            repeat(12) { account().payments += Payment(it.toLong(), if (it < 2) more else coins, "token-$it", 1_000L + it, false) }
            // A vendor other than the Play store and an end 30 days ahead, so the card shows as
            // active with the desktop cancel path.
            account().subscriptions += Subscription("sub-1", rider, "token", "com.quadavex.ssom", server.state.now() + 30 * DAY).apply { vendor = "adyen" }
        }
        openAccount(activity)
        val loadMore = activity.getString(R.string.profile_purchase_history_load_more)
        // Ten 500 Star Coins rows with the button still shown mean the first page of ten is
        // complete.
        ComposeScreen.waitFor(activity, 10_000) { texts -> loadMore in texts && texts.count { it == "500 Star Coins" } == 10 }
        ComposeScreen.tap(activity, loadMore)
        val texts = ComposeScreen.waitFor(activity, 10_000) { texts -> texts.count { it == "2000 Star Coins" } == 2 && loadMore !in texts }
        // The last first-page row must stand above the first second-page row.
        assertTrue(texts.lastIndexOf("500 Star Coins") < texts.indexOf("2000 Star Coins")) // the older page below

        val cancel = activity.getString(R.string.cancel_subscription_cancel)
        val card = "STAR RIDER, 1 MONTH"
        ComposeScreen.waitFor(activity, 10_000) { card in it && activity.getString(R.string.profile_manage_subscription_status_active) in it }
        ComposeScreen.tap(activity, card) // opens the card's manage part
        ComposeScreen.waitFor(activity, 10_000) { cancel in it && "Desktop" in it }
        ComposeScreen.tap(activity, cancel)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.cancel_subscription_acknowledgment) in it }
        ComposeScreen.tap(activity, activity.getString(R.string.cancel_subscription_acknowledgment))
        // After the acknowledgment a second cancel button appears; nth picks the last one on
        // screen, the final confirm.
        ComposeScreen.tap(activity, cancel, nth = ComposeScreen.texts(activity).count { it == cancel } - 1)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.profile_payment_history_status_cancelled) in it }
        // The server must record the subscription as cancelled.
        assertEquals("cancelled", account().subscriptions.single().status)
    }

    /**
     * A second horse of another breed is added; the section shows the starter until the picker
     * switches to it.
     */
    @Test
    fun theHorsesSectionShowsThePickedHorsesDetails() {
        val activity = start.logIn()
        val starter = account().horses.single()
        // A breed different from the starter's, so the breed text proves the switch.
        val breed = server.state.breeds.first { it != starter.breed }
        synchronized(server.state) { account().horses += Horse("horse-2", "Misty Dancer", breed, server.state.now() - 400 * DAY, false) }
        openAccount(activity)
        ComposeScreen.waitFor(activity, 10_000) { texts -> starter.name in texts && starter.breed in texts && "Misty Dancer" !in texts }
        ComposeScreen.tap(activity, starter.name) // the picker: its dropdown field stands before the horse's name
        // Once open, the dropdown lists the other horse and the starter's name is shown twice.
        ComposeScreen.waitFor(activity, 10_000) { texts -> texts.count { it == starter.name } == 2 && "Misty Dancer" in texts }
        ComposeScreen.tap(activity, "Misty Dancer") // in the dropdown's list
        // After picking, neither the starter's name nor its breed remains and the new breed shows.
        ComposeScreen.waitFor(activity, 10_000) { texts -> "Misty Dancer" in texts && starter.name !in texts && breed in texts && starter.breed !in texts }
    }

    /**
     * An account aged 10 with a parent email set is limited; the login popup, the account banner
     * and the shop banner must all state its deletion date.
     */
    @Test
    fun aLimitedPlayerIsToldTheDeletionDateOnLoggingInOnTheAccountScreenAndInTheShop() {
        // Registered directly on the server, so this test signs in through the welcome form itself
        // instead of logIn.
        server.addAccount("ada@example.org", "saddle-up", age = 10)
        synchronized(server.state) { account().parentEmail = "parent@example.org" } // the parent has not approved yet
        val activity = start.launch()
        val login = activity.getString(R.string.account_alert_login_button)
        ComposeScreen.waitFor(activity, 10_000) { login in it }
        ComposeScreen.tap(activity, login)
        ComposeScreen.waitFor(activity, 10_000) { texts -> texts.count { it == login } > 1 } // the form, after the button's delay
        ComposeScreen.type(activity, 0, "ada@example.org")
        ComposeScreen.type(activity, 1, "saddle-up")
        // nth = 1 taps the second login label, the form's own button.
        ComposeScreen.tap(activity, login, nth = 1)
        // The expected deletion date is 89 days after creation, formatted with the device's date
        // format as ErrorDialogAction does.
        val date = DateFormat.getDateFormat(activity).format(Date(account().createdAt + 89 * DAY))
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.limited_account_popup_description, date) in it }
        ComposeScreen.tap(activity, activity.getString(R.string.limited_account_popup_cta))
        ComposeScreen.tap(activity, "Account")
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.limited_account_banner_description_myaccount, date) in it }
        // The shop's banner tells it too, until a tap closes it.
        val shopBanner = activity.getString(R.string.limited_account_banner_description_shop, date)
        ComposeScreen.tap(activity, activity.getString(R.string.card_store_title))
        ComposeScreen.waitFor(activity, 10_000) { shopBanner in it }
        // Tapping the banner text clicks its surface, which must close the banner.
        ComposeScreen.tap(activity, shopBanner)
        ComposeScreen.waitFor(activity, 10_000) { shopBanner !in it }
    }
}
