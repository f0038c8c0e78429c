/*
 * Drives the lobby under Robolectric against a StandInServer that is started with each test
 * instance and stopped after each test, with LobbyStart logging in through the welcome screen
 * first. Each test acts through ComposeScreen taps and typing, or by publishing state on the
 * application's own objects. It then polls the shown texts with waitFor until a condition holds
 * within its timeout. Results are also checked off the screen: WorkManager jobs tagged
 * LegacyPatchJob, analytics lines counted in ShadowLog, and the WebView found in the last window's
 * view tree.
 */
package com.quadavex.ssom.lobby

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import app.di.ApplicationComponent
import app.download.UpdateState
import androidx.work.WorkManager
import com.quadavex.ssom.R
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testutil.ComposeScreen

/**
 * The lobby's own dialogs, overlay and rail from the launcher's start: a failed game update, a
 * redeemed gift, the privacy and terms pages, the onboarding overlay of a start that opens the
 * lobby, the rail's screen choice.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyFromStartTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which
     * LobbyStart takes on the next line and stop ends.
     */
    private val server = StandInServer().start()
    private val start = LobbyStart(server)

    @After
    fun stop() = server.stop()

    /** The analytics events the program sent to Firebase (its logger's debug lines) that mention [text]. */
    private fun events(text: String) = ShadowLog.getLogs().count { "Logging event:" in it.msg && text in it.msg }

    /**
     * Collects the ids of all work with that tag into a set, so that a later call minus an earlier
     * one leaves only the jobs queued in between; get() blocks until WorkManager answers.
     */
    private fun patchJobs() = WorkManager.getInstance(start.app).getWorkInfosByTag("LegacyPatchJob").get().map { it.id }.toSet()

    @Test
    fun aFailedUpdateShowsItsDialogWhoseRetryStartsTheUpdateAgain() {
        val activity = start.logIn()
        // Taken before the failure is published, so jobs queued by the login are not mistaken for
        // the retry's job.
        val before = patchJobs()
        start.app.gameData.publishState(UpdateState.UpdateFailed("Failed to update game."))
        // The title is matched upper-cased, the form in which the dialog's text is looked for.
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.update_failed_dialog_title).uppercase() in it }
        ComposeScreen.tap(activity, activity.getString(R.string.update_failed_dialog_retry).uppercase())
        // Passes only when the dialog is gone and at least one LegacyPatchJob id exists that was
        // not in before.
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.update_failed_dialog_title).uppercase() !in it && (patchJobs() - before).isNotEmpty() }
    }

    @Test
    fun aRedeemedVoucherShowsTheRedeemSuccessUntilItIsClosed() {
        val activity = start.logIn()
        server.addVoucher("SPRING-200", starCoins = 200)
        // The account is changed while holding server.state's lock, the same lock the other state
        // edits here take.
        synchronized(server.state) { server.state.account("ada@example.org").verified = true } // the mail's link was opened
        // Blocks until the app has fetched the account again off the main thread, so the screen
        // can learn that the mail is verified.
        runBlocking(Dispatchers.IO) { start.app.authService.refreshAuthData(false) }
        ComposeScreen.tap(activity, "Account")
        // The verification alert must be gone before the code can be typed, or the redeem field
        // would not be the one shown.
        ComposeScreen.waitFor(activity, 10_000) { "ada@example.org" in it && activity.getString(R.string.profile_redeem_code_verification_alert) !in it }
        // Index 0 is the first text field on screen, here the redeem code's.
        ComposeScreen.type(activity, 0, "SPRING-200")
        ComposeScreen.tap(activity, activity.getString(R.string.profile_redeem_code_button))
        val success = activity.getString(R.string.redeemListing_success_title)
        ComposeScreen.waitFor(activity, 10_000) { success in it && activity.getString(R.string.redeemListing_success_message) in it }
        // The close button has no text, so it is found by its content description.
        ComposeScreen.tapDescribed(activity, "Close Button")
        ComposeScreen.waitFor(activity, 10_000) { success !in it }
    }

    /** The page of the last window shown (a dialog's), if it has one. */
    private fun page(): WebView? {
        // Depth-first search that returns the view itself if it is a WebView, else the first
        // WebView among its children in order, else null.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Only the last window in WindowManagerGlobal's list is searched, so a page in an earlier
        // window is not found.
        return WindowManagerGlobal.getInstance().windowViews.lastOrNull()?.let { find(it) }
    }

    @Test
    fun theDiscoveryPrivacyLinkAndTheSettingsTermsShowTheirTitlesOverTheirPages() {
        // Taken from the application's component, so the expected URLs come from the same
        // navigator the lobby uses.
        val navigator = (start.app.generatedComponent() as ApplicationComponent).navigator.get()
        val activity = start.logIn()
        val privacy = activity.getString(R.string.age_gate_privacy_policy_title) // the link shows the same words
        ComposeScreen.tap(activity, activity.getString(R.string.lobby_privacy_link))
        // Two copies of the words mean the page's title now shows beside the link; a WebView in
        // the last window shows the page itself is open.
        ComposeScreen.waitFor(activity, 10_000) { it.count { t -> t == privacy } == 2 && page() != null }
        assertEquals(navigator.privacyUrl("en"), shadowOf(page()).lastLoadedUrl)
        ComposeScreen.tapUnlabelled(activity, -1) // the page's back button
        // Back to one copy and no WebView: the page has closed and the lobby remains.
        ComposeScreen.waitFor(activity, 10_000) { it.count { t -> t == privacy } == 1 && page() == null }

        ComposeScreen.tap(activity, "Settings")
        val terms = activity.getString(R.string.settings_terms_title)
        ComposeScreen.tap(activity, terms)
        ComposeScreen.waitFor(activity, 10_000) { it.count { t -> t == terms } == 2 && page() != null }
        assertEquals(navigator.termsUrl("en"), shadowOf(page()).lastLoadedUrl)
        // Checks that no error dialog appeared while the terms page loaded.
        assertTrue(activity.getString(R.string.common_error_title).uppercase() !in ComposeScreen.texts(activity))
    }

    @Test
    fun aStartThatOpensTheLobbyShowsTheOnboardingOverlayUntilDismissedAndTheNextStartDoesNot() {
        // The same preference object later records whether the overlay was seen.
        val onboarding = (start.app.generatedComponent() as ApplicationComponent).getUserUniquePreference()
        onboarding.setReady() // the game data was downloaded at an earlier start
        // Removing this activity's decor view takes its window out of WindowManagerGlobal, so the
        // windows searched later belong to the next start.
        start.logIn(onboardingOverlay = true).run { windowManager.removeViewImmediate(window.decorView) }
        assertEquals(0, events("home_onboardingOverlay")) // a start on the welcome screen raises none

        // With true, launch sets onboardingOverlayShown to false if it is true, so this start
        // finds the overlay unseen.
        val activity = start.launch(onboardingOverlay = true)
        ComposeScreen.waitFor(activity, 10_000) { "Welcome, Ada Spirit!" in it && events("home_onboardingOverlay") == 1 }
        assertTrue(activity.lobbyViewModel.showOnboardingOverlay.value)
        ComposeScreen.tapUnlabelled(activity, -1) // a tap anywhere on the overlay
        // Passes once the view model hides the overlay and the preference records it as shown.
        ComposeScreen.waitFor(activity, 10_000) { !activity.lobbyViewModel.showOnboardingOverlay.value && onboarding.onboardingOverlayShown }
        activity.windowManager.removeViewImmediate(activity.window.decorView)

        // Here onboardingOverlayShown is true after the dismissal, so launch's check (true ==
        // false) fails and it writes nothing.
        val next = start.launch(onboardingOverlay = false)
        ComposeScreen.waitFor(next, 10_000) { "Welcome, Ada Spirit!" in it }
        assertFalse(next.lobbyViewModel.showOnboardingOverlay.value)
        // Still 1: the second start logged no overlay event of its own.
        assertEquals(1, events("home_onboardingOverlay"))
    }

    @Test
    fun choosingAScreenOnTheRailLogsItsEventOnceAndShowsIt() {
        val activity = start.logIn()
        ComposeScreen.tap(activity, "Account")
        ComposeScreen.waitFor(activity, 10_000) { "ada@example.org" in it }
        // Exactly one event after the first choice of the screen.
        assertEquals(1, events("destination=menu_account"))
        ComposeScreen.tap(activity, "Account") // the screen shown already: no event, no navigation
        assertEquals(1, events("destination=menu_account"))
    }
}
