package app.newsdata

import com.quadavex.ssom.networking.data.NewsItem
import h9.v1_2
import h9.w1_2
import java.util.Locale

class NewsPagingSource(val repository: NewsDataRepository) :
    v1_2<Int, NewsItem>() {

    /**
     * Returns null when no anchor position is set or every loaded page is empty.
     */
    override fun a(state: w1_2<Int, NewsItem>): Int? {
        return state.b?.toInt()?.let { anchorPosition ->
            val pages = state.a
            // Page holding the anchor position, or the first page when the anchor lies before it
            val anchorPage = if (pages.all { page -> page.n.isEmpty() }) {
                null
            } else {
                // Subtracts page sizes until index falls inside a page. For example, anchor 7, d 0
                // and sizes 5, 5 give page 1, index 2.
                var index = anchorPosition - state.d
                var pageIndex = 0
                while (pageIndex < pages.lastIndex && index > pages[pageIndex].n.lastIndex) {
                    index -= pages[pageIndex].n.size
                    pageIndex++
                }
                if (index < 0) pages.first() else pages[pageIndex]
            }
            anchorPage?.o?.minus(1)
        }
    }

    override suspend fun b(params: v1_2.a_2<Int>): v1_2.b_2<Int, NewsItem> {
        return try {
            // A missing key starts paging at 0.
            val nextPageNumber = params.a() ?: 0
            val pageCount = params.a

            val response = repository.environmentManager.getEnvironment().getNews(
                Locale.getDefault().language
                    .replace("sv", "se")
                    .replace("nb", "no")
                    .replace("nn", "no"),
                pageCount,
                nextPageNumber
            )

            v1_2.b_2.b_3(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                response.articles.takeIf { it.isNotEmpty() }?.let { nextPageNumber + it.size },
                response.articles
            )
        } catch (e: Exception) {
            // Any exception becomes an error result instead of escaping the load.
            v1_2.b_2.a_2(e)
        }
    }
}
