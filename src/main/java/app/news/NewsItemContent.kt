/*
 * Composable for one news list row, drawn by NewsTag with fixed literal text, date, category and
 * image values rather than item data.
 */
package app.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun NewsItemContent(item: LazyItemScope) {
    NewsTag(
        title = "Title",
        description = "Description",
        subtitle = "2020-01-25T13:45:10",
        categoryLabel = "Offer",
        category = "offer",
        imageUrl = "https://via.placeholder.com/150"
    )
}
