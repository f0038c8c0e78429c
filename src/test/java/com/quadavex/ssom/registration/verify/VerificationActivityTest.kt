package com.quadavex.ssom.registration.verify

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.ComposeScreen

/**
 * The email verification link as the program opens it: the link's VIEW intent resolves to
 * VerificationActivity (the manifest's intent filter), injected from the
 * application's graph (app/di), its view model from ViewModelMapFactory (case 28), on the stand-in
 * for the game's servers (the app's "local" environment).
 */
@RunWith(RobolectricTestRunner::class)
class VerificationActivityTest {
    private val servers = StandInServer().start()

    init {
        (RuntimeEnvironment.getApplication() as QuadaVexApplication).environmentManager.run {
            updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
            selectEnvironment(EnvironmentConfig.LocalConfig.ID)
        }
    }

    @After fun stop() = servers.stop()

    /** Opens the link as a browser or mail app does: a VIEW intent that the package manager resolves. */
    private fun open(code: String): VerificationActivity {
        val link = Uri.parse("https://www.game.example/verify?verify_code=$code&accepted_terms=true")
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(VerificationActivity::class.java.name, target.name)
        assertTrue(target.exported)
        return Robolectric.buildActivity(VerificationActivity::class.java, intent.setClassName(app, target.name)).setup().get()
    }

    /** Taps [label] and lets time pass until the screen closes. */
    private fun tapAndClose(activity: Activity, label: String) {
        ComposeScreen.tap(activity, label)
        ComposeScreen.waitFor(activity, 10_000) { activity.isFinishing }
    }

    @Test
    fun theLinkFromTheMailVerifiesTheAccountAndContinueOpensTheLobby() {
        servers.addAccount("ada@example.org", "saddle-up")
        val activity = open(servers.verificationToken("ada@example.org")!!)

        val texts = ComposeScreen.waitFor(activity, 10_000) { "Your account is verified!" in it }
        assertTrue(texts.containsAll(listOf("ada@example.org", "Star Rider membership", "Chat with friends")))
        assertEquals(null, servers.verificationToken("ada@example.org"))

        tapAndClose(activity, "Continue")
        assertEquals(LobbyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aLinkWithAnUnknownCodeShowsTheErrorAndCancelGoesBack() {
        servers.addAccount("ada@example.org", "saddle-up")
        val activity = open("not-a-code")

        assertTrue("Cancel" in ComposeScreen.waitFor(activity, 10_000) { "Something went wrong. Please try again." in it })
        tapAndClose(activity, "Cancel")
    }
}
