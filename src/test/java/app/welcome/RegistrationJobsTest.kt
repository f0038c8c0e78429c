package app.welcome

import androidx.compose.runtime.mutableStateOf
import app.dialog.DialogState
import app.session.LoginType
import com.quadavex.ssom.R
import com.quadavex.ssom.registration.WebViewJsBridge
import com.quadavex.ssom.standin.google.ShadowFirebaseMessagingToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registration.ui.RegistrationCallbacks

/**
 * Registering in the welcome flow through RegisterViewModel as the program's graph builds it, on
 * the stand-in for the game's servers: an adult's account by email, then character creation in the
 * web page (its completion reported through the page's JS bridge) and the login with the page's
 * token; a minor without a parent email is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessagingToken::class])
class RegistrationJobsTest {
    private val app = WelcomeHarness()

    @After fun stop() = app.close()

    /**
     * This is a getter, so each read sees the current state instead of the one at construction.
     */
    private val flow get() = app.viewModel.uiState.value.welcomeFlow

    @Test
    fun registerWithEmailThenCreateTheCharacterInTheWebPage() {
        app.passAgeGate()
        app.onMain { app.viewModel.startRegistration() }
        // The second field follows the minor flag: false here, and true in the minor test after
        // pelneFenIsMinor is set.
        assertEquals(CreateAccountState.RegistrationMethodState.DefaultRegistrationState("", false), flow)

        // The last argument is null; the minor test shows that for a minor this ends in the
        // invalid parent email error.
        app.onMain { CreateEmailAccountContinuation(app.viewModel, "ada@example.org", "saddle-up", null).run() }
        assertEquals(CreateAccountState.AccountCreatedState(isMinor = false), flow)

        app.onMain { app.viewModel.accountCreatedContinue() }
        val creation = flow as CreateAccountState.CharacterCreationState
        // The URL is the assertion message, so a failure shows it.
        assertTrue(creation.urlToLoad, creation.urlToLoad.endsWith("?token=${creation.accessToken}"))
        app.servers.createCharacterOnWebPage(creation.accessToken, "Ada", "Hill")
        val completed = mutableStateOf<WelcomeEvent?>(null)
        // The page's message is fed to the bridge directly. Only the completed state is read
        // afterwards, and the trailing lambda does nothing.
        WebViewJsBridge(RegistrationCallbacks(creation, completed, mutableStateOf(false)) {})
            .onWebViewCallback("""{"action":"CHARACTER_CREATION_CONTINUE_TO_APP","data":null}""")
        assertEquals(WelcomeEvent.CharacterCreationCompleted(creation.refreshToken), completed.value)

        app.onMain { app.viewModel.continueFlowWithCharacterCreationCompleted(creation.refreshToken) }
        // Character creation ends in a third-party login navigation. The stored authentication
        // data then holds the character created on the page and the email as username.
        assertEquals(LoginType.THIRD_PARTY to false, app.viewModel.navigationEvent.value)
        assertEquals("Ada", app.auth.getAuthenticationData()?.character?.firstName)
        assertEquals("ada@example.org", app.auth.getAuthenticationData()?.username)
    }

    @Test
    fun aMinorNeedsAParentEmail() {
        app.passAgeGate(age = 9)
        app.userPreferences.pelneFenIsMinor = true
        app.onMain { app.viewModel.startRegistration() }
        assertEquals(CreateAccountState.RegistrationMethodState.DefaultRegistrationState("", true), flow)

        app.onMain { CreateEmailAccountContinuation(app.viewModel, "bo@example.org", "saddle-up", null).run() }
        assertEquals(R.string.registration_error_invalid_parent_email, (app.dialogQueue.state.value as DialogState.SnackBarError).messageRes)
    }
}
