/*
 * Holds the news screen's paged list and routes its events. onNewsShown launches
 * NewsContentUpdatesCoroutine in viewModelScope, which keeps filling state from the repository.
 * onItemClick passes the tapped item to NewsItemClickHandler with the given NavController. state
 * starts as empty PagingData, is written only by that coroutine, and is read by the UI through
 * uiState.
 */
package app.news

import analytics2.Analytics
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.newsdata.NewsDataRepository
import com.quadavex.ssom.networking.data.NewsItem
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NewsScreenViewModel(
    internal val newsDataRepository: NewsDataRepository,
    environmentManager: EnvironmentManager,
    internal val navigator: Navigator,
    internal val analytics: Analytics,
) : ViewModel() {
    internal val state: MutableStateFlow<PagingData<NewsItem>> = MutableStateFlow(PagingData.empty())
    internal val uiState: StateFlow<PagingData<NewsItem>> = state.asStateFlow()

    // What the news screen calls: the first showing starts paging, a tap opens the article.
    fun onNewsShown() {
        // Each call starts a separate collection; all of them stop when viewModelScope is
        // cancelled.
        viewModelScope.launch { NewsContentUpdatesCoroutine(this@NewsScreenViewModel).invokeSuspend(this) }
    }

    fun onItemClick(item: NewsItem, navController: NavController) = NewsItemClickHandler(this, navController)(item)
}
