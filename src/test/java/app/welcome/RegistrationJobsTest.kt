package app.welcome

import androidx.compose.runtime.mutableStateOf
import app.dialog.DialogState
import app.session.LoginType
import com.quadavex.ssom.R
import com.quadavex.ssom.registration.WebViewJsBridge
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.ui.RegistrationCallbacks

/**
 * Registering in the welcome flow on the stand-in for the game's servers: the age gate's temporary
 * account, an account by email or by Google, then character creation in the web page (its
 * completion reported through the page's JS bridge) and the login with the page's token.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {
    private val app = WelcomeHarness()

    @After fun stop() = app.close()

    private val flow get() = app.viewModel.uiState.value.welcomeFlow

    @Test
    fun registerWithEmailThenCreateTheCharacterInTheWebPage() = runBlocking {
        app.passAgeGate()
        app.viewModel.startRegistration()
        assertEquals(CreateAccountState.RegistrationMethodState.DefaultRegistrationState("", false), flow)

        CreateEmailAccountContinuation(app.viewModel, "ada@example.org", "saddle-up", null).run()
        assertEquals(CreateAccountState.AccountCreatedState(isMinor = false), flow)

        app.viewModel.accountCreatedContinue()
        val creation = flow as CreateAccountState.CharacterCreationState
        assertTrue(creation.urlToLoad, creation.urlToLoad.endsWith("/${creation.accessToken}"))
        app.servers.createCharacterOnWebPage(creation.accessToken, "Ada", "Hill")
        val completed = mutableStateOf<WelcomeEvent?>(null)
        WebViewJsBridge(RegistrationCallbacks(creation, completed, mutableStateOf(false)) {})
            .onWebViewCallback("""{"action":"CHARACTER_CREATION_CONTINUE_TO_APP","data":null}""")
        assertEquals(WelcomeEvent.CharacterCreationCompleted(creation.refreshToken), completed.value)

        app.viewModel.continueFlowWithCharacterCreationCompleted(creation.refreshToken)
        assertEquals(LoginType.THIRD_PARTY to false, app.viewModel.navigationEvent.value)
        assertEquals("Ada", app.session.repository.getAuthenticationData()?.character?.firstName)
        assertEquals("ada@example.org", app.session.repository.getAuthenticationData()?.username)
    }

    @Test
    fun aMinorNeedsAParentEmailAndClosedRegistrationIsRefused() = runBlocking {
        app.passAgeGate(age = 9)
        app.userPreferences.pelneFenIsMinor = true
        app.viewModel.startRegistration()
        assertEquals(CreateAccountState.RegistrationMethodState.DefaultRegistrationState("", true), flow)

        CreateEmailAccountContinuation(app.viewModel, "bo@example.org", "saddle-up", null).run()
        assertEquals(R.string.registration_error_invalid_parent_email, (app.dialogQueue.state.value as DialogState.SnackBarError).messageRes)
        CreateEmailAccountContinuation(app.viewModel, "bo@example.org", "saddle-up", "mum@example.org").run()
        assertEquals(CreateAccountState.AccountCreatedState(isMinor = true), flow)

        app.dialogQueue.dismiss()
        app.servers.state.registrationEnabled = false
        app.userPreferences.setTemporaryAccountData(null)
        app.viewModel.startRegistration()
        assertEquals(
            DialogState.Alert(null, R.string.registration_error_disabled_dialog_title, null, R.string.registration_error_disabled_dialog_message),
            app.dialogQueue.state.value,
        )
    }
}
