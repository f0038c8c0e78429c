package app.welcome

import androidx.compose.material3.SnackbarDuration
import android.net.Uri
import app.dialog.DialogState
import app.session.LoginType
import com.quadavex.ssom.R
import com.quadavex.ssom.registration.verify.VerificationDeepLinkParser
import com.quadavex.ssom.registration.verify.VerificationScreenUiState
import com.quadavex.ssom.registration.verify.VerificationViewModel
import kotlinx.coroutines.runBlocking
import pelnefen.PelneFenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The welcome jobs through the welcome screen's view model on the session layer and the stand-in
 * for the game's servers: log in, sign in with Google, register, verify the email.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeJobsTest {
    private val app = WelcomeHarness()

    @After fun stop() = app.close()

    @Test
    fun logInWithEmailAndPasswordAndAWrongPasswordShowsTheLoginError() = runBlocking {
        app.servers.addAccount("ada@example.org", "saddle-up")

        app.viewModel.basicLogin("ada@example.org", "saddle-down")
        assertEquals(DialogState.SnackBarError(messageRes = R.string.error_login_failed, duration = SnackbarDuration.Long), app.dialogQueue.state.value)
        app.dialogQueue.dismiss()

        app.viewModel.basicLogin("ada@example.org", "saddle-up")
        assertEquals(LoginType.BASIC to false, app.viewModel.navigationEvent.value)
        assertTrue(app.session.repository.isLoggedIn())
        assertEquals("ada@example.org", app.userPreferences.autofillEmail)
        assertEquals(false, app.viewModel.uiState.value.loading)
    }

    @Test
    fun anAccountScheduledForDeletionIsReactivatedWithAWelcomeBack() = runBlocking {
        app.servers.addAccount("ada@example.org", "saddle-up")
        app.servers.scheduleDeletion("ada@example.org")

        app.viewModel.basicLogin("ada@example.org", "saddle-up")

        assertEquals(DialogState.WelcomeBack.instance, app.dialogQueue.state.value)
        assertEquals(null, app.servers.state.account("ada@example.org").scheduledDeletionAt)
    }

    @Test
    fun theAgeGateStoresAnAdultsConsentsAndFlagsAMinor() = runBlocking {
        val gate = app.pelneFen
        gate.refreshCoppaAge()
        app.idleUntil { gate.coppaAge.value != 0 }
        assertEquals(13, gate.coppaAge.value)
        gate.userAge.value = 30
        gate.refreshConsentFlags()
        app.idleUntil { gate.consentFlags.value.isNotEmpty() }
        gate.submitPelneFen()
        assertEquals(PelneFenState.PelneFenComplete, gate.pelneFenState.value)
        assertEquals(gate.consentFlags.value.values.filter { it.isChecked }.map { it.key }.toSet(), app.userPreferences.groupConsents)
        assertEquals(false, app.userPreferences.pelneFenIsMinor)

        gate.userAge.value = 9
        gate.submitPelneFen()
        assertEquals(true, app.userPreferences.pelneFenIsMinor)
        assertEquals(9, app.userPreferences.pelneFenAge)
    }

    @Test
    fun theVerificationLinkVerifiesTheEmailAndABadLinkShowsTheError() = runBlocking {
        val temporary = app.accounts.createTemporaryAccount(25, "en", "email", "SE")
        app.accounts.createAccount("ada@example.org", "saddle-up", 25, emptyList(), null, "en", temporary.accessToken)
        val verification = VerificationViewModel(VerificationDeepLinkParser(), app.accounts, app.session.repository)

        verification.handleUri(Uri.parse("quadavex://verify?verify_code=${app.servers.verificationToken("ada@example.org")}&accepted_terms=true"))
        app.idleUntil { verification.uiState.value != VerificationScreenUiState.Loading }
        assertEquals(VerificationScreenUiState.Success("ada@example.org", isLimitedAccount = false), verification.uiState.value)
        assertTrue(app.servers.state.account("ada@example.org").verified)

        verification.handleUri(Uri.parse("quadavex://verify?verify_code=expired"))
        app.idleUntil { verification.uiState.value != VerificationScreenUiState.Loading }
        assertEquals(VerificationScreenUiState.Error, verification.uiState.value)
    }
}
