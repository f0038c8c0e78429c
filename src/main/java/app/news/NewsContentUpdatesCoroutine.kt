/*
 * Runs the news paging pipeline for NewsScreenViewModel: records a screen event, then collects the
 * repository's paged news flow, cached in viewModelScope, and writes each PagingData into the view
 * model's state. It suspends for as long as that collection runs.
 */
package app.news

import analytics2.ScreenEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quadavex.ssom.networking.data.NewsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class NewsContentUpdatesCoroutine(
    private val viewModel: NewsScreenViewModel,
) {
    /**
     * Listen to the news data repository for news content.
     */
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        viewModel.analytics.track(ScreenEvent.NewsScreen.NewsList)

        // Fetch the latest values.
        val newsState = viewModel.newsDataRepository.getNews()

        newsState
            .cachedIn(viewModel.viewModelScope)
            .collect(NewsStateCollector(viewModel))
    }

    private class NewsStateCollector(
        private val viewModel: NewsScreenViewModel,
    ) : FlowCollector<PagingData<NewsItem>> {
        override suspend fun emit(value: PagingData<NewsItem>) {
            // Each emission replaces the previous paging snapshot outright.
            viewModel.state.value = value
        }
    }
}
