/*
 * Drives the lobby's discover feed through the program's own graph: the view model comes from the
 * graph's provider, its combinedState is collected into a local variable, and LobbyDiscoveryEffect
 * runs as it does the first time the screen shows. The tests check the loaded news, trailer and
 * campaigns and a survey dialog that opens only once, campaign clicks that open the browser or the
 * shop route, and a news load that fails with no network and succeeds after retry. waitUntil runs
 * the main looper between checks, so work posted there gets done.
 */
package lobby.discover

import android.net.ConnectivityManager
import android.os.Looper
import analytics2.NoOpAnalytics
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.actions.CampaignClickAction
import app.navigation.Route
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavHostController
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.dialog.DialogState
import app.ui2.Resource
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ProgramGraph

@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    /**
     * Closed after each test.
     */
    private val harness = ProgramGraph()

    @After fun stop() = harness.close()

    @Test
    fun theHomeFeedShowsTheServersNewsTrailerCampaignsAndOpensTheSurveyOnce() {
        harness.signIn()
        val viewModel = harness.viewModels.lobbyDiscoverProvider.get() as LobbyViewModel
        var state = DiscoverScreenUiState()
        // The collector runs on the view model's own scope and overwrites state on each emission,
        // so the waits below see the latest combined state.
        viewModel.viewModelScope.launch { viewModel.combinedState.collect { state = it } }
        // What the screen's first showing runs.
        LobbyDiscoveryEffect(viewModel, false, mutableStateOf(false), mutableStateOf(DiscoverScreenUiState()))(viewModel.viewModelScope)
        // Waits until all three parts have loaded, not just the first one.
        waitUntil { state.newsItemState is Resource.Data && state.trailerItemState is Resource.Data && state.campaignsData is Resource.Data }

        val news = (state.newsItemState as Resource.Data).data
        assertEquals("autumn-update", news.first().slug)
        assertEquals(5, news.size)
        // The trailer data is a pair: a flag for fallback only, then a nullable video URL.
        val (fallbackOnly, video) = (state.trailerItemState as Resource.Data).data
        assertEquals(false, fallbackOnly)
        assertTrue(video!!.endsWith(".m3u8"))
        assertEquals(listOf("Harvest festival", "Star coin week"), (state.campaignsData as Resource.Data).data.map { it.title })
        val survey = state.survey!!
        // The cast fails if the queue shows any dialog other than the survey.
        val dialog = harness.graph.dialogQueue.get().state.value as DialogState.SurveyDialog
        assertEquals(survey.link, dialog.url)

        // The survey opens once: after it is dismissed, a new state of the feed does not reopen it.
        harness.graph.dialogQueue.get().dismiss()
        // Pushing Loading makes combinedState emit again; that new state must not reopen the
        // survey, and the id stored below is how the last shown survey is remembered.
        viewModel.updateGarlaDorStatus(Resource.Loading())
        waitUntil { state.newsItemState is Resource.Loading }
        assertNull(harness.graph.dialogQueue.get().state.value)
        assertEquals(survey.id, harness.graph.getUserPreferences().getLastSurveyShownId())
    }

    @Test
    fun aCampaignOpensTheBrowserOrItsShopCategory() {
        // The campaigns are read straight from the provider, with no sign-in first.
        val campaigns = runBlocking { harness.graph.campaignProvider.get().getCampaigns() }
        val opened = mutableListOf<String>()
        val browser = object : UriHandler {
            override fun openUri(uri: String) { opened += uri }
        }
        // The ComposeNavigator must be registered before a graph of composable destinations can be
        // set.
        val navController = NavHostController(harness.app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Route.DiscoveryRoute.path) {
                composable(Route.DiscoveryRoute.path) {}
                composable(Route.ShopRoute.path) {}
            }
        }

        // Campaign 0 opens its web link in the browser, and the navigation stays on the discovery
        // route.
        CampaignClickAction(NoOpAnalytics(), Resource.Data(campaigns), 0, browser, navController).invoke()
        assertTrue(opened.single().endsWith("/web/campaigns/harvest-festival"))
        assertEquals(Route.DiscoveryRoute.path, navController.currentDestination?.route)

        // Campaign 1 instead navigates to the shop, with its category passed as the route
        // argument.
        CampaignClickAction(NoOpAnalytics(), Resource.Data(campaigns), 1, browser, navController).invoke()
        assertEquals(Route.ShopRoute.path, navController.currentDestination?.route)
        assertEquals("StarCoins", navController.currentBackStackEntry?.arguments?.getString("category"))
    }

    @Test
    fun withoutAConnectionTheFeedShowsItsErrorAndRetryReloadsIt() {
        harness.signIn()
        val connectivityManager = harness.app.getSystemService(ConnectivityManager::class.java)!!
        // Kept so the connection can be restored before the retry.
        val network = connectivityManager.activeNetworkInfo
        // With no active network the news load ends in Resource.Failure, which the wait below
        // depends on.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        val viewModel = harness.viewModels.lobbyDiscoverProvider.get() as LobbyViewModel
        var state = DiscoverScreenUiState()
        viewModel.viewModelScope.launch { viewModel.combinedState.collect { state = it } }
        LobbyDiscoveryEffect(viewModel, false, mutableStateOf(false), mutableStateOf(DiscoverScreenUiState()))(viewModel.viewModelScope)
        waitUntil { state.newsItemState is Resource.Failure }

        shadowOf(connectivityManager).setActiveNetworkInfo(network)
        val handler = LobbyActionHandler(viewModel, NavHostController(harness.app), true) {}
        // The retry event reloads the news; the connection is back by now, so the load ends in
        // data.
        handler(DiscoverScreenEvent.NewsRetryRefreshClicked)
        waitUntil { state.newsItemState is Resource.Data }
        assertEquals("autumn-update", (state.newsItemState as Resource.Data).data.first().slug)
    }

    /**
     * Polls every 20 ms, running the main looper before each check, and throws
     * IllegalStateException("timed out") after timeoutMs, 10 s by default.
     */
    private fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
