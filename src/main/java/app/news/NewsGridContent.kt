/*
 * Emits one lazy grid item per paged news slot, each rendered by NewsGridItemContent, then reads
 * the paging load state to set the shared loading and error flags and, while more pages load, adds
 * a full-width spinner row.
 */
package app.news

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.quadavex.ssom.networking.data.NewsItem

class NewsGridContent(
    private val state: LazyPagingItems<NewsItem>,
    private val onItemClick: (item: NewsItem) -> Unit,
    private val showLoading: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        repeat(state.itemCount) { index ->
            val spanCount = when (index) {
                // The first two items get span 3 and all others span 2, so index 1 gets 3 and
                // index 2 gets 2.
                0, 1 -> 3
                else -> 2
            }
            scope.item(span = GridSpanProvider(spanCount)) {
                NewsGridItemContent(state, index, onItemClick)
            }
        }
        when {
            // Refresh states win over append states because only the first matching branch runs.
            state.loadState.refresh is LoadState.Loading -> {
                showLoading.value = true
                showError.value = false
            }
            state.loadState.refresh is LoadState.Error -> {
                showLoading.value = false
                showError.value = true
            }
            state.loadState.append is LoadState.Loading -> {
                showLoading.value = false
                showError.value = false
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    CircularProgressIndicator()
                }
            }
            // An append error only clears the loading flag and leaves the error flag as it was.
            state.loadState.append is LoadState.Error -> {
                showLoading.value = false
            }
        }
    }

}
