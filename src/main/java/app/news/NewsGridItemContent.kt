/*
 * Draws one paged news entry as a clickable NewsTag, or nothing while that slot is still a
 * placeholder.
 */
package app.news

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.quadavex.ssom.networking.data.NewsItem

@Composable
fun NewsGridItemContent(
    pagingItems: LazyPagingItems<NewsItem>,
    index: Int,
    onClick: (item: NewsItem) -> Unit,
) {
    val item = pagingItems[index] ?: return
    // A missing category shows the label Other with an empty key, and the click reads the slot
    // again at tap time.
    NewsTag(
        modifier = Modifier.clickable { pagingItems[index]?.let { onClick(it) } },
        title = item.headline,
        description = item.preamble,
        subtitle = item.getFormattedDate(),
        categoryLabel = item.category?.title ?: "Other",
        category = item.category?.key ?: "",
        imageUrl = item.heroImage?.responsiveImage?.src,
    )
}
