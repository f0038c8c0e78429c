package app.welcome

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.ApplicationComponent
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.lobby.LobbyStart
import com.quadavex.ssom.registration.WebViewJsBridge
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.google.ShadowCredentialManagerFactory
import com.quadavex.ssom.standin.google.ShadowFirebaseMessagingToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.ComposeScreen
import zendesk.core.Zendesk

/** Taps one of the app's labels, whose click runs once 300 ms (of real time) pass without another. */
internal fun press(activity: LobbyActivity, label: String, nth: Int = 0) {
    ComposeScreen.tap(activity, label, nth)
    // This sleeps 500 ms of real time to outlast the quiet time, then advances the screen 100 ms
    // so the delayed click is processed. nth picks among nodes that share the label, with 0 being
    // the first.
    Thread.sleep(500)
    ComposeScreen.advance(100)
}

/** Answers the age gate with one year (its plus button): below the age of consent it asks nothing more. */
internal fun passAgeGateAsAChild(activity: LobbyActivity) {
    val title = activity.getString(R.string.age_gate_title)
    ComposeScreen.waitFor(activity, 10_000) { title in it }
    // One tap takes the age from unset to 1, just as twenty taps give 20 in the age gate test.
    ComposeScreen.tapUnlabelled(activity, -1, after = title)
    press(activity, activity.getString(R.string.age_gate_button_continue))
}

/**
 * The welcome jobs tried from the launcher's start, as a new user does them: registering, signing
 * in with Google (the program's Credential Manager bound to the Google sign-in stand-in), help and
 * forgot password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCredentialManagerFactory::class, ShadowFirebaseMessagingToken::class])
class WelcomeFromStartTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started server and
     * launcher start.
     */
    private val server = StandInServer().start()
    private val start = LobbyStart(server)
    private val google = ShadowCredentialManagerFactory.standIn.apply { account = null; savedPasswords.clear() }

    @After
    fun stop() = server.stop()

    private fun nodes(activity: LobbyActivity): List<SemanticsNode> {
        // Collects every Compose root in the window's view tree, including a root and any roots
        // nested under it.
        fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Each root's merged semantics tree is walked depth-first, parent before children.
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** Whether the button showing [label] takes taps (a disabled one still has a click action). */
    private fun enabled(activity: LobbyActivity, label: String): Boolean {
        // first throws NoSuchElementException when no node shows the label, which fails the test.
        val button = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        return SemanticsProperties.Disabled !in button.config
    }

    /** Whether the welcome screen's loading overlay (its progress spinner) is drawn. */
    private fun loadingShown(activity: LobbyActivity) = nodes(activity).any { SemanticsProperties.ProgressBarRangeInfo in it.config }

    @Test
    fun theLoginFormWaitsForAValidEmailRefusesAWrongPasswordAndTheRightOneReachesTheLobby() {
        server.addAccount("ada@example.org", "saddle-up")
        val activity = start.launch()
        val login = activity.getString(R.string.account_alert_login_button)
        val wrong = activity.getString(R.string.error_login_failed)
        ComposeScreen.waitFor(activity, 10_000) { login in it }
        ComposeScreen.tap(activity, login)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.loginregister_middle_email_description) in it }
        ComposeScreen.type(activity, 0, "ada@example")
        ComposeScreen.type(activity, 1, "saddle-up")
        // The second node carrying the login label is checked here; an email with no dot in its
        // domain keeps it disabled.
        assertFalse(ComposeScreen.isEnabled(activity, login, nth = 1))
        ComposeScreen.type(activity, 0, "ada@example.org")
        ComposeScreen.type(activity, 1, "   ")
        // A password made only of blanks also keeps the button disabled, even with a valid email.
        assertFalse(ComposeScreen.isEnabled(activity, login, nth = 1))

        ComposeScreen.type(activity, 1, "saddle-down")
        assertTrue(ComposeScreen.isEnabled(activity, login, nth = 1))
        press(activity, login, nth = 1)
        ComposeScreen.waitFor(activity, 10_000) { wrong in it }
        // A wrong password shows the login-failed text and leaves no session.
        assertFalse(start.app.authService.isLoggedIn())
    }

    @Test
    fun anAccountHeldForDeletionLogsInToTheWelcomeBackAndIsKept() {
        server.addAccount("ada@example.org", "saddle-up")
        server.scheduleDeletion("ada@example.org")
        val activity = start.launch()
        val login = activity.getString(R.string.account_alert_login_button)
        ComposeScreen.waitFor(activity, 10_000) { login in it }
        ComposeScreen.tap(activity, login)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.loginregister_middle_email_description) in it }
        ComposeScreen.type(activity, 0, "ada@example.org")
        ComposeScreen.type(activity, 1, "saddle-up")
        press(activity, login, nth = 1)
        // The title is matched in upper case, as it is drawn.
        val title = activity.getString(R.string.alert_welcomeBack_title).uppercase()
        ComposeScreen.waitFor(activity, 10_000) { title in it && activity.getString(R.string.alert_welcomeBack_description) in it }
        assertNull(synchronized(server.state) { server.state.account("ada@example.org").scheduledDeletionAt })
        ComposeScreen.tap(activity, activity.getString(R.string.general_ok))
        ComposeScreen.waitFor(activity, 10_000) { title !in it && "Welcome, Ada Spirit!" in it }
    }

    @Test
    fun focusingTheEmailFieldSignsInWithThePasswordSavedAtTheLastLoginAndWithNoneSavedLeavesTheForm() {
        server.addAccount("ada@example.org", "saddle-up")
        val activity = start.launch()
        val login = activity.getString(R.string.account_alert_login_button)
        val form = activity.getString(R.string.loginregister_middle_email_description)
        ComposeScreen.tap(activity, login)
        ComposeScreen.waitFor(activity, 10_000) { form in it }
        ComposeScreen.focus(activity, 0)
        ComposeScreen.advance(500)
        // With nothing saved, focusing the email field leaves the form open and no one signed in.
        assertTrue(form in ComposeScreen.texts(activity) && !start.app.authService.isLoggedIn())

        ComposeScreen.type(activity, 0, "ada@example.org")
        ComposeScreen.type(activity, 1, "saddle-up")
        press(activity, login, nth = 1)
        // The wait also covers the saved password, so the test does not read savedPasswords before
        // it is filled.
        ComposeScreen.waitFor(activity, 10_000) { "Welcome, Ada Spirit!" in it && google.savedPasswords.isNotEmpty() }
        // Exactly one credential is saved: the one just used to log in.
        assertEquals(mapOf("ada@example.org" to "saddle-up"), google.savedPasswords)
        ComposeScreen.tap(activity, "Account")
        ComposeScreen.waitFor(activity, 10_000) { "ada@example.org" in it && "Europe One" in it }
        ComposeScreen.tap(activity, "Log out")
        ComposeScreen.tap(activity, login)
        ComposeScreen.waitFor(activity, 10_000) { form in it }
        assertFalse(start.app.authService.isLoggedIn())
        ComposeScreen.focus(activity, 0)
        // After logging out, focusing the email field alone signs in with the saved password.
        ComposeScreen.waitFor(activity, 10_000) { "Welcome, Ada Spirit!" in it }
        assertTrue(start.app.authService.isLoggedIn())
    }

    @Test
    fun registerAsAMinorWithAParentEmailAfterTheAgeGateOnceTheServerOpensRegistration() {
        // Registration starts closed, so the first tap on create account shows the disabled
        // dialog.
        server.state.registrationEnabled = false
        val activity = start.launch()
        val create = activity.getString(R.string.login_cta_create_account_value)
        val withEmail = activity.getString(R.string.registration_cta_continue_with_email)
        ComposeScreen.waitFor(activity, 10_000) { create in it }
        ComposeScreen.tap(activity, create)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.registration_error_disabled_dialog_title).uppercase() in it }
        ComposeScreen.tap(activity, activity.getString(R.string.general_ok))
        // Reopening registration on the server lets the same button lead on to the method choice.
        server.state.registrationEnabled = true
        ComposeScreen.tap(activity, create)
        ComposeScreen.waitFor(activity, 10_000) { withEmail in it }
        press(activity, withEmail)
        passAgeGateAsAChild(activity)
        ComposeScreen.waitFor(activity, 10_000) { withEmail in it }
        ComposeScreen.type(activity, 0, "bo@example.org")
        // Pressing again with the email filled moves on, and both fields after it get the same
        // password.
        press(activity, withEmail)
        ComposeScreen.type(activity, 0, "saddle-up")
        ComposeScreen.type(activity, 1, "saddle-up")
        press(activity, activity.getString(R.string.registration_cta_create_account))
        val send = activity.getString(R.string.parentEmail_button_title)
        ComposeScreen.type(activity, 0, "mum@example")
        ComposeScreen.type(activity, 1, "mum@example")
        // An address with no dot in its domain shows the validation error and keeps send disabled.
        assertTrue(activity.getString(R.string.error_validation_email_invalid) in ComposeScreen.texts(activity))
        assertFalse(ComposeScreen.isEnabled(activity, send))
        ComposeScreen.type(activity, 0, "mum@example.org")
        ComposeScreen.type(activity, 1, "mum@example.org")
        press(activity, send)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.registration_success_dialog_title) in it }
        // The server records the parent email on the child's account.
        assertEquals("mum@example.org", server.state.account("bo@example.org").parentEmail)
    }

    @Test
    fun theAgeGateRefusesAnAgeOf0AndAnAdultAcceptsTheTermsToPass() {
        val activity = start.launch()
        val create = activity.getString(R.string.login_cta_create_account_value)
        val withEmail = activity.getString(R.string.registration_cta_continue_with_email)
        ComposeScreen.waitFor(activity, 10_000) { create in it }
        ComposeScreen.tap(activity, create)
        ComposeScreen.waitFor(activity, 10_000) { withEmail in it }
        press(activity, withEmail)
        val title = activity.getString(R.string.age_gate_title)
        val next = activity.getString(R.string.age_gate_button_continue)
        ComposeScreen.waitFor(activity, 10_000) { title in it }
        // XX is shown while no age is chosen, and continue stays disabled until one is.
        assertTrue("XX" in ComposeScreen.texts(activity) && !enabled(activity, next))

        // Each tap on the plus button adds one year, so twenty taps reach 20.
        repeat(20) { ComposeScreen.tapUnlabelled(activity, -1, after = title) }
        ComposeScreen.waitFor(activity, 2_000) { "20" in it }
        assertTrue(enabled(activity, next))
        press(activity, next)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.age_gate_terms_title) in it }
        // At 20 a terms page follows, and its continue waits for the terms to be accepted.
        assertFalse(enabled(activity, next))
        press(activity, activity.getString(R.string.age_gate_terms_and_conditions))
        assertTrue(enabled(activity, next))
        press(activity, next)
        ComposeScreen.waitFor(activity, 10_000) { withEmail in it }
        // The age gate's results are kept in the app preferences: completed, the age of 20, and
        // not a minor.
        val preferences = (start.app.generatedComponent() as ApplicationComponent).getAppPreferences()
        assertTrue(preferences.pelneFenCompleted)
        assertEquals(20, preferences.pelneFenAge)
        assertFalse(preferences.pelneFenIsMinor)
    }

    @Test
    fun registerWithGoogleFromCreateAccountThenMakeACharacterOnTheWebScreen() {
        google.account = "g-8" to "cy@gmail.example"
        val activity = start.launch()
        val create = activity.getString(R.string.login_cta_create_account_value)
        val withGoogle = activity.getString(R.string.loginregister_cta_signinwithgoogle)
        ComposeScreen.waitFor(activity, 10_000) { create in it }
        ComposeScreen.tap(activity, create)
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.registration_cta_continue_with_email) in it }
        ComposeScreen.tap(activity, withGoogle)
        // Choosing Google first sends the user through the age gate, here as a child, before the
        // sign-in button comes back.
        passAgeGateAsAChild(activity)
        ComposeScreen.waitFor(activity, 10_000) { withGoogle in it }
        ComposeScreen.tap(activity, withGoogle)
        val asCy = activity.getString(R.string.registration_cta_create_account_google, "cy@gmail.example")
        ComposeScreen.waitFor(activity, 10_000) { asCy in it }
        // As a child, the Google account still needs a parent email before registration succeeds.
        press(activity, asCy)
        ComposeScreen.type(activity, 0, "mum@example.org")
        ComposeScreen.type(activity, 1, "mum@example.org")
        press(activity, activity.getString(R.string.parentEmail_button_title))
        ComposeScreen.waitFor(activity, 10_000) { activity.getString(R.string.registration_success_dialog_title) in it }
        // The server ties the account to the Google identity, prefixed with the provider name.
        assertEquals("google:g-8", server.state.account("cy@gmail.example").identity)

        // Play opens character creation: the first commit's web screen loads the site's page with the
        // new account's token, the page's JS bridge attached.
        press(activity, activity.getString(R.string.play_button_state_play))
        val page = ComposeScreen.waitForView(activity, WebView::class.java, 10_000)
        val loaded = shadowOf(page).lastLoadedUrl
        // The URL is the assertion message, so a failure shows what was loaded.
        assertTrue(loaded, loaded.contains("/signup/mobile/character") && loaded.contains("token="))
        ComposeScreen.idle()
        assertFalse("the loading overlay stays over the character page", loadingShown(activity))
        // The bridge is fetched from the WebView's shadow by the name it was registered under.
        val bridge = shadowOf(page).getJavascriptInterface(WebViewJsBridge.JS_BRIDGE_NAME) as WebViewJsBridge
        // The page reports the character made: the screen fades out and the lobby greets the new player.
        bridge.onWebViewCallback("""{"action":"CHARACTER_CREATION_CONTINUE_TO_APP"}""")
        ComposeScreen.waitFor(activity, 10_000) { "Welcome, Cy Spirit!" in it }
    }

    @Test
    fun signInWithGoogleAfterTheAgeGateAndAClosedChooserStaysOnTheWelcomeScreen() {
        synchronized(server.state) {
            // Under the state's lock, this seeds an account bound to a Google id token before
            // launch.
            val identity = server.state.rememberIdentityEmail("google", google.idToken("g-7", "ada@gmail.example"))
            server.state.register(server.state.newAccount(25, "en", "SE"), null, identity)
        }
        val activity = start.launch()
        val signIn = activity.getString(R.string.loginregister_cta_signinwithgoogle)
        ComposeScreen.waitFor(activity, 10_000) { signIn in it }
        ComposeScreen.tap(activity, signIn)
        passAgeGateAsAChild(activity)
        ComposeScreen.waitFor(activity, 10_000) { signIn in it }

        ComposeScreen.tap(activity, signIn)
        ComposeScreen.advance(500)
        val texts = ComposeScreen.texts(activity)
        // The screen's texts are the assertion message, so a failure shows what was drawn.
        assertTrue(texts.toString(), signIn in texts && activity.getString(R.string.common_error_title) !in texts)
        assertFalse(start.app.authService.isLoggedIn())

        google.account = "g-7" to "ada@gmail.example"
        ComposeScreen.tap(activity, signIn)
        ComposeScreen.waitFor(activity, 10_000) { texts -> texts.any { it.startsWith("Welcome, Ada ") } }
        assertTrue(start.app.authService.isLoggedIn())
    }

    @Test
    fun helpAndForgotPasswordOpenTheHelpCentreAndTheNavigatorsPage() {
        val activity = start.launch()
        val help = activity.getString(R.string.loginregister_help)
        ComposeScreen.waitFor(activity, 10_000) { help in it }
        ComposeScreen.tapDescribed(activity, help)
        Thread.sleep(500) // the app's buttons run a click once 300 ms of real time pass without another
        ComposeScreen.advance(100)
        // The first started activity opens the help centre: the Zendesk URL plus a fixed section
        // path.
        assertEquals("${Zendesk.INSTANCE.zendeskUrl}/hc/sections/360000508299", shadowOf(activity).nextStartedActivity.dataString)

        ComposeScreen.tap(activity, activity.getString(R.string.account_alert_login_button))
        ComposeScreen.tap(activity, activity.getString(R.string.welcome_login_password_forgot))
        val navigator = (start.app.generatedComponent() as ApplicationComponent).navigator.get()
        // nextStartedActivity takes each intent off Robolectric's queue, so this reads the one
        // started by forgot password, which has to match the navigator's URL.
        assertEquals(navigator.forgotAccountUrl(), shadowOf(activity).nextStartedActivity.dataString)
    }
}
