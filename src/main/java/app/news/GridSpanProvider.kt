/*
 * Supplies one fixed span width to a lazy grid item, returning the same span whatever the scope
 * holds.
 */
package app.news

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridSpanProvider(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(spanCount)
    }

}
