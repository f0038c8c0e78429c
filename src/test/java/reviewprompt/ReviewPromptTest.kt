package reviewprompt

import analytics2.NoOpAnalytics
import android.os.Looper
import app.remoteconfig.ConfigState
import app.remoteconfig.RemoteConfigFlags
import app.ui.TestSession
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The review prompt: who is asked (FeedbackRequest on the remote flags), and the prompt's view
 * model recording the answer and sending the feedback text to the stand-in's feedback endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    private val session = TestSession()
    private val servers = StandInServer().start()
    private val prefs = PreferenceDataStoreImpl(session.dataStore)

    init {
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }

    @After fun stop() {
        servers.stop()
        session.close()
    }

    @Test
    fun anAdultWithEnoughSessionsIsAskedAndTheirFeedbackReachesTheServer() = runBlocking {
        // Traced: a minor with 9 sessions is not asked, an adult with 4 is not asked, and an adult
        // with 5 is.
        val request = FeedbackRequest(prefs, ReviewPromptConfig(RemoteConfigFlags(session.dataStore, ConfigState())))
        assertFalse(request.shouldShowFeedbackRequestFlow(sessionCount = 9, isMinor = true))
        assertFalse(request.shouldShowFeedbackRequestFlow(sessionCount = 4, isMinor = false))
        assertTrue(request.shouldShowFeedbackRequestFlow(sessionCount = 5, isMinor = false))

        servers.addAccount("ada@example.org", "saddle-up")
        session.repository.authenticateBasic("ada@example.org", "saddle-up")
        val viewModel = FeedbackRequestViewModel(prefs, NoOpAnalytics(), FeedbackManager(session.context, session.repository, session.environmentManager))
        viewModel.recordFeedbackRequestAnswer("no")
        viewModel.sendFeedback("More horses, please")

        // Up to 200 rounds of idling the main looper, sleeping 25 ms while the server has no
        // feedback yet or the stored answer is not yet "no", so the wait lasts about five seconds
        // at most.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The answer is stored by a DataStore write that ends on another thread.
            if (servers.state.feedback.isEmpty() || prefs.getFirstPreference(ReviewPromptKeys.lastResponse) != "no") Thread.sleep(25)
        }
        assertEquals("More horses, please", servers.state.feedback.single()["feedback"])
        val metadata = servers.state.feedback.single()["metadata"] as List<*>
        // The metadata is a list of key and value maps, and one entry must be exactly this
        // app_version map.
        assertTrue(metadata.contains(mapOf("key" to "app_version", "value" to "1.0 (208443)")))
        assertEquals("no", prefs.getFirstPreference(ReviewPromptKeys.lastResponse))
        // Shown just now and answered no: the no-answer cooldown holds the prompt back.
        prefs.putPreference(ReviewPromptKeys.lastShown, System.currentTimeMillis())
        assertFalse(request.shouldShowFeedbackRequestFlow(sessionCount = 9, isMinor = false))
    }
}
