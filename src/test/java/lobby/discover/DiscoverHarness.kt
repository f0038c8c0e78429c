package lobby.discover

import analytics2.NoOpAnalytics
import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import app.navigation.DialogQueue
import app.news.NewsScreenViewModel
import app.newsdata.NewsDataRepository
import app.session.BuildDetailsProvider
import app.ui.TestSession
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.data.MediaResponse
import com.quadavex.ssom.networking.data.NewsResponse
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.runBlocking
import lobby.provider.CampaignProvider
import lobby.provider.SurveyProvider

/**
 * The discovery and news view models built as the app's graph builds them (ViewModelMapFactory cases
 * 10 and 20), on a player signed in to the stand-in for the game's servers through the app's "local"
 * environment.
 */
class DiscoverHarness : AutoCloseable {
    val session = TestSession()
    val servers = StandInServer().start()
    val environmentManager = session.environmentManager.apply {
        updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }
    // The app's SsoNavigator waits in src/excluded with the lobby; here each address names its method.
    val navigator: Navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, args -> "https://nav.example/${method.name}/${args?.joinToString("/").orEmpty()}" } as Navigator
    val newsRepository = NewsDataRepository(
        PreferenceDataStoreImpl(session.dataStore), session.moshi.adapter(NewsResponse::class.java),
        session.moshi.adapter(MediaResponse::class.java), environmentManager,
    )
    val dialogQueue = DialogQueue()
    val preferences = SessionPreferences(session.dataStore)
    val accounts = AccountRepositoryImpl(environmentManager, session.context, NoOpAnalytics(), preferences, session.repository, session.moshi)

    fun signIn() = runBlocking {
        val temporary = accounts.createTemporaryAccount(25, "en", "email", "SE")
        accounts.createAccount("ada@example.org", "saddle-up", 25, listOf("marketing"), null, "en", temporary.accessToken)
        session.repository.authenticateBasic("ada@example.org", "saddle-up")
    }

    fun discoverViewModel() = LobbyViewModel(
        navigator, newsRepository, accounts, session.repository, SurveyProvider(session.repository, environmentManager),
        CampaignProvider(session.repository, environmentManager), NoOpAnalytics(), dialogQueue, preferences,
        BuildDetailsProvider(session.context),
    )

    fun newsViewModel() = NewsScreenViewModel(newsRepository, environmentManager, navigator, NoOpAnalytics())

    override fun close() {
        servers.stop()
        session.close()
    }
}
