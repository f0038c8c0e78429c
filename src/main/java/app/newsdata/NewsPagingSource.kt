package app.newsdata

import com.quadavex.ssom.networking.data.NewsItem
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.Locale

class NewsPagingSource(val repository: NewsDataRepository) :
    PagingSource<Int, NewsItem>() {

    /**
     * Returns null when no anchor position is set or every loaded page is empty.
     */
    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? {
        return state.anchorPosition?.toInt()?.let { anchorPosition ->
            val pages = state.pages
            // Page holding the anchor position, or the first page when the anchor lies before it
            val anchorPage = if (pages.all { page -> page.data.isEmpty() }) {
                null
            } else {
                // Subtracts page sizes until index falls inside a page. For example, anchor 7 and
                // sizes 5, 5 give page 1, index 2. Pages leave item counts undefined, so no
                // placeholders come before the first page.
                var index = anchorPosition - 0
                var pageIndex = 0
                while (pageIndex < pages.lastIndex && index > pages[pageIndex].data.lastIndex) {
                    index -= pages[pageIndex].data.size
                    pageIndex++
                }
                if (index < 0) pages.first() else pages[pageIndex]
            }
            anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        return try {
            // A missing key starts paging at 0.
            val nextPageNumber = params.key ?: 0
            val pageCount = params.loadSize

            val response = repository.environmentManager.getEnvironment().getNews(
                Locale.getDefault().language
                    .replace("sv", "se")
                    .replace("nb", "no")
                    .replace("nn", "no"),
                pageCount,
                nextPageNumber
            )

            LoadResult.Page(
                itemsBefore = Int.MIN_VALUE,
                itemsAfter = Int.MIN_VALUE,
                nextKey = response.articles.takeIf { it.isNotEmpty() }?.let { nextPageNumber + it.size },
                data = response.articles,
                prevKey = null
            )
        } catch (e: Exception) {
            // Any exception becomes an error result instead of escaping the load.
            LoadResult.Error(e)
        }
    }
}
