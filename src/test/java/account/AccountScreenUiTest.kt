package account

import analytics2.NoOpAnalytics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import app.download.ServerDataRepositoryImpl
import app.navhost.LocalNavController
import app.theme2.appTheme
import app.navigation.DialogQueue
import app.session.BuildDetailsProvider
import app.subscription.ui.CharacterInfoViewModel
import app.subscription.ui.HorseInfoViewModel
import app.ui.TestSession
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen

/**
 * The lobby's account route drawn under Robolectric for a signed-in player, with the view models
 * the program's factory builds, on the stand-in servers (the "local" environment).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenUiTest {
    private val session = TestSession()
    private val servers = StandInServer().start()
    private val accounts = AccountRepositoryImpl(
        session.environmentManager, session.context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
    )
    private val navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, _ -> "https://nav.example/${method.name}" } as Navigator

    init {
        servers.state.addAccount("ada@example.org", "saddle-up", 25, "SE")
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
        runBlocking { session.repository.authenticateBasic("ada@example.org", "saddle-up") }
    }

    @After fun stop() {
        servers.stop()
        session.close()
    }

    @Test
    fun theScreenShowsTheAccountAndLogOutSignsThePlayerOut() {
        val vm = AccountScreenViewModel(
            session.repository, accounts, session.environmentManager,
            ServerDataRepositoryImpl(session.environmentManager, BuildDetailsProvider(session.context), session.moshi),
            NoOpAnalytics(), navigator, DialogQueue(),
        )
        // The character and horses cards take their view models from the screen's store.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val cards = ViewModelProvider(owner.viewModelStore, viewModelFactory {
            initializer { CharacterInfoViewModel(session.environmentManager) }
            initializer { HorseInfoViewModel(session.environmentManager) }
        })
        cards[CharacterInfoViewModel::class.java]
        cards[HorseInfoViewModel::class.java]
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalNavController provides NavHostController(activity)) {
                appTheme(false) { AccountScreen(onLobbyAction = {}, accountViewModel = vm, onBack = {}) }
            }
        }

        val texts = ComposeScreen.waitFor(activity, 15_000) { "ada@example.org" in it && "No membership" in it }
        assertTrue(texts.any { it.startsWith("Ada ") })

        ComposeScreen.tap(activity, "Log out")
        // The log-out runs on the app's network threads, so real time passes between frames.
        ComposeScreen.waitFor(activity, 60_000) { Thread.sleep(20); !session.repository.isLoggedIn() && "ada@example.org" !in it }
        assertFalse(session.repository.isLoggedIn())
    }
}
