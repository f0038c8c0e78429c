/*
 * Checks the welcome screen's login and age-gate rules by calling RegisterViewModel and
 * PelneFenViewModel directly, on a fresh WelcomeHarness for each test, with accounts set up on the
 * harness's servers first. Login calls go through onMain, which returns only once the suspending
 * call has ended, so each assertion reads the dialog queue, navigation event or preferences after
 * that step has settled. The age gate's fetches are started without waiting, and the test then
 * waits for them with idleUntil.
 */
package app.welcome

import androidx.compose.material3.SnackbarDuration
import app.dialog.DialogState
import app.session.LoginType
import com.quadavex.ssom.R
import com.quadavex.ssom.standin.google.ShadowFirebaseMessagingToken
import pelnefen.PelneFenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The welcome screen's rules through its view models as the program's graph builds them, on the
 * stand-in for the game's servers: a wrong password, an account scheduled for deletion, the age
 * gate's consents. Logging in, registering and verifying run from the start (LobbyJobsTest,
 * WelcomeFromStartTest, VerificationActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessagingToken::class])
class WelcomeJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own program graph and
     * servers, and stop closes them.
     */
    private val app = WelcomeHarness()

    @After fun stop() = app.close()

    @Test
    fun logInWithEmailAndPasswordAndAWrongPasswordShowsTheLoginError() {
        app.servers.addAccount("ada@example.org", "saddle-up")

        app.onMain { app.viewModel.basicLogin("ada@example.org", "saddle-down") }
        assertEquals(DialogState.SnackBarError(messageRes = R.string.error_login_failed, duration = SnackbarDuration.Long), app.dialogQueue.state.value)
        // Dismissed so the queue no longer holds the error when the right password is tried.
        app.dialogQueue.dismiss()

        app.onMain { app.viewModel.basicLogin("ada@example.org", "saddle-up") }
        // A successful login emits the BASIC login type paired with false as its navigation event,
        // signs the auth service in, keeps the email for autofill and turns loading off.
        assertEquals(LoginType.BASIC to false, app.viewModel.navigationEvent.value)
        assertTrue(app.auth.isLoggedIn())
        assertEquals("ada@example.org", app.userPreferences.autofillEmail)
        assertEquals(false, app.viewModel.uiState.value.loading)
    }

    @Test
    fun anAccountScheduledForDeletionIsReactivatedWithAWelcomeBack() {
        app.servers.addAccount("ada@example.org", "saddle-up")
        app.servers.scheduleDeletion("ada@example.org")

        // The right password both shows the welcome-back dialog and clears the deletion date on
        // the servers' account.
        app.onMain { app.viewModel.basicLogin("ada@example.org", "saddle-up") }

        assertEquals(DialogState.WelcomeBack.instance, app.dialogQueue.state.value)
        assertEquals(null, app.servers.state.account("ada@example.org").scheduledDeletionAt)
    }

    @Test
    fun theAgeGateStoresAnAdultsConsentsAndFlagsAMinor() {
        val gate = app.pelneFen
        gate.refreshCoppaAge()
        // idleUntil gives up after five seconds without failing, so a fetch that never lands shows
        // up as the assertion below failing.
        app.idleUntil { gate.coppaAge.value != 0 }
        assertEquals(13, gate.coppaAge.value)
        gate.userAge.value = 30
        gate.refreshConsentFlags()
        app.idleUntil { gate.consentFlags.value.isNotEmpty() }
        gate.submitPelneFen()
        assertEquals(PelneFenState.PelneFenComplete, gate.pelneFenState.value)
        // Exactly the keys of the checked flags are stored as the group consents.
        assertEquals(gate.consentFlags.value.values.filter { it.isChecked }.map { it.key }.toSet(), app.userPreferences.groupConsents)
        assertEquals(false, app.userPreferences.pelneFenIsMinor)

        // Submitting again with 9, below the 13 fetched above, replaces the stored age and marks
        // the player as a minor.
        gate.userAge.value = 9
        gate.submitPelneFen()
        assertEquals(true, app.userPreferences.pelneFenIsMinor)
        assertEquals(9, app.userPreferences.pelneFenAge)
    }
}
