/*
 * Shows offers in a horizontal lazy list capped at 350dp tall; OfferRowContent builds the items
 * and receives the context, the enabled flag and both click callbacks.
 */
package zenbetor.ui.store

import android.content.Context
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.consent.flag.OfferWrapper

@Composable
fun OfferRow(
    offers: List<OfferWrapper>,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onOfferClick: (OfferWrapper) -> Unit,
    onStarCoinClick: (OfferWrapper) -> Unit,
) {
    // Read here since OfferRowContent.invoke is not composable and cannot read LocalContext.
    val context: Context = LocalContext.current
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier.heightIn(max = 350.dp),
        state = listState,
        content = OfferRowContent(
            offers = offers,
            context = context,
            horseEnabled = enabled,
            onOfferClick = onOfferClick,
            onStarCoinClick = onStarCoinClick,
        ),
    )
}
