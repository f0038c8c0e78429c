package com.quadavex.ssom.lobby

import app.di.ApplicationComponent
import com.quadavex.ssom.R
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testutil.ComposeScreen

/** The launcher started the way Android starts it, against the stand-in [server]. */
class LobbyStart(val server: StandInServer) {
    val app = RuntimeEnvironment.getApplication() as QuadaVexApplication

    /** Starts the launcher; the lobby's onboarding overlay counts as seen unless [onboardingOverlay]. */
    fun launch(onboardingOverlay: Boolean = false): LobbyActivity {
        // Written only when it changes, so no blocking write waits behind a running lobby's edits.
        val onboarding = (app.generatedComponent() as ApplicationComponent).getUserUniquePreference()
        if (onboarding.onboardingOverlayShown == onboardingOverlay) onboarding.onboardingOverlayShown = !onboardingOverlay
        ComposeScreen.freshFrames()
        app.environmentManager.run {
            updateLocalEnvironment(server.patchingUrl, server.appieUrl, server.apiUrl, server.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
        return Robolectric.buildActivity(LobbyActivity::class.java).setup().get()
    }

    /** Logs in through the welcome screen's form; the lobby moves on to its home, the discovery feed. */
    fun logIn(onboardingOverlay: Boolean = false): LobbyActivity {
        server.addAccount("ada@example.org", "saddle-up")
        val activity = launch(onboardingOverlay)
        val login = activity.getString(R.string.account_alert_login_button)
        ComposeScreen.waitFor(activity, 10_000) { login in it }
        ComposeScreen.tap(activity, login)
        ComposeScreen.waitFor(activity, 10_000) { texts -> texts.count { it == login } > 1 } // the form, after the button's delay
        ComposeScreen.type(activity, 0, "ada@example.org")
        ComposeScreen.type(activity, 1, "saddle-up")
        ComposeScreen.tap(activity, login, nth = 1)
        // The login form's exit ends first: a tap that navigates during it can leave the transition unfinished.
        ComposeScreen.waitFor(activity, 10_000) { "Welcome, Ada Spirit!" in it && login !in it }
        return activity
    }
}
