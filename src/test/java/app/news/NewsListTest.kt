/*
 * Drives NewsScreenViewModel from the ProgramGraph without Compose. newsList() feeds the view
 * model's paging data into an AsyncPagingDataDiffer and keeps the latest load states, the view the
 * screen's LazyPagingItems has. waitUntil idles the main looper, where the differ delivers, until
 * a condition holds. The first test sets a Swedish locale, pages to the end and checks the
 * headline's language and a date fallback. It then checks the navigation to WebViewRoute with its
 * url argument. The second test removes the active network, expects a NoConnectivityException
 * refresh error, then restores the network and retries.
 */
package app.news

import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.navigation.Route
import com.quadavex.ssom.networking.data.NewsItem
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ProgramGraph

@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    private val harness = ProgramGraph()
    /**
     * The default locale is JVM-wide, so it is saved here and restored after each test, otherwise
     * it would carry into later tests.
     */
    private val locale = Locale.getDefault()

    @After fun stop() {
        Locale.setDefault(locale)
        harness.close()
    }

    /** The news list as the screen's LazyPagingItems sees it. */
    private var loadStates: CombinedLoadStates? = null

    private fun newsList(viewModel: NewsScreenViewModel): AsyncPagingDataDiffer<NewsItem> {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<NewsItem>() {
                // Items are the same when their slugs match, and equal in content when equals
                // holds.
                override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem.slug == newItem.slug
                override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem == newItem
            },
            object : ListUpdateCallback {
                // No-op callbacks: the test reads only the differ's snapshot and load states.
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main, Dispatchers.Default,
        )
        // Keeps the latest CombinedLoadStates for the waits below.
        differ.addLoadStateListener { loadStates = it }
        // submitData suspends for as long as one generation lives, so collectLatest cancels it
        // when new paging data arrives.
        viewModel.viewModelScope.launch { viewModel.uiState.collectLatest { differ.submitData(it) } }
        // Called only after the collector is launched, so whatever it causes reaches the differ.
        viewModel.onNewsShown()
        return differ
    }

    @Test
    fun theNewsListPagesThroughTheServersNewsInTheMappedLanguageAndAnItemOpensItsArticle() {
        Locale.setDefault(Locale("sv", "SE"))
        harness.signIn()
        val viewModel = harness.viewModels.newsScreenProvider.get() as NewsScreenViewModel
        val news = newsList(viewModel)
        // Reading the last item makes the list ask for the next page, which the server ends.
        waitUntil { news.itemCount == 5 && news.getItem(4) != null && loadStates?.append?.endOfPaginationReached == true }

        // Swedish goes to the server as "se", which answers in Swedish.
        assertEquals("Höstuppdateringen är här", news.snapshot().items.first().headline)
        // An item's date that the pattern can't read shows as it came.
        assertEquals("2024-05-01", news.snapshot().items.first().copy(publishDate = "2024-05-01").getFormattedDate())

        // The graph holds both destinations with a ComposeNavigator, so navigating to WebViewRoute
        // resolves; their content is empty because nothing is drawn.
        val navController = NavHostController(harness.app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Route.NewsRoute.path) {
                composable(Route.NewsRoute.path) {}
                composable(Route.WebViewRoute.path) {}
            }
        }
        // The test expects the click to navigate, with the article's address, language segment
        // included, in the url argument.
        viewModel.onItemClick(news.snapshot().items.first(), navController)
        assertEquals(Route.WebViewRoute.path, navController.currentDestination?.route)
        assertEquals("https://www.game.example/se/article/mobile/autumn-update", navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun withoutAConnectionTheNewsListFailsAndRetryLoadsIt() {
        harness.signIn()
        val connectivityManager = harness.app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(connectivityManager)
        // The network is saved so it can be restored before the retry.
        val network = connectivityManager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val news = newsList(harness.viewModels.newsScreenProvider.get() as NewsScreenViewModel)
        waitUntil { loadStates?.refresh is LoadState.Error }
        // Refresh failed with the app's no-connectivity exception and not some other error.
        assertTrue((loadStates?.refresh as LoadState.Error).error is app.errors.NoConnectivityException)

        connectivity.setActiveNetworkInfo(network)
        // Retry reruns the failed refresh now that a network is back.
        news.retry()
        waitUntil { news.itemCount == 5 }
        assertEquals("autumn-update", news.snapshot().items.first().slug)
    }

    /**
     * Idles before each check, so a condition met by pending main work passes without sleeping;
     * the timeout is checked after the condition, so the last idle still counts.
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
