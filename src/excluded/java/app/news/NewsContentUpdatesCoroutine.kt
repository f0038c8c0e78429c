package app.news

import analytics2.ScreenEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.newsdata.NewsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class NewsContentUpdatesCoroutine(
    private val viewModel: NewsScreenViewModel,
) {
    /**
     * Listen to the news data repository for news content.
     */
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        // Tracked before the cache is read, so the event is logged even if loading throws.
        viewModel.analytics.track(ScreenEvent.NewsScreen.NewsList)

        // Fetch the latest values.
        val newsState = viewModel.newsDataRepository.getNewsCache()

        // cachedIn keeps loaded pages in viewModelScope; collect suspends until the flow ends or
        // the scope is cancelled.
        ls.h_2.h(newsState)
            .cachedIn(viewModel.viewModelScope)
            .collect(NewsStateCollector(viewModel))
    }

    private class NewsStateCollector(
        private val viewModel: NewsScreenViewModel,
    ) : FlowCollector<PagingData<NewsItem>> {
        override suspend fun emit(value: PagingData<NewsItem>) {
            viewModel.state.value = value
        }
    }
}
