/*
 * Lays out one row of news cards sized to the width given by the enclosing BoxWithConstraints. It
 * first works out how many cards fit and how wide each is, then draws that many items from the
 * front of the list and passes taps to onItemClick.
 */
package lobby.discover

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.Resource
import com.quadavex.ssom.networking.data.NewsItem
import kotlin.math.abs
import kotlin.math.ceil

internal class NewsCarouselContent(
    private val data: Resource.Data<List<NewsItem>>,
    private val onItemClick: (NewsItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        it: BoxWithConstraintsScope,
    ) {
        val availableWidth = it.maxWidth
        val minCardWidth = CardWidth
        // CardWidth serves here as the smallest card width and CardHeight as the largest.
        val maxCardWidth = CardHeight
        // Decide how many cards fit in the available width and how wide each one is.
        var (numberOfCards, cardWidth) = availableWidth.let { maxWidth ->
            when {
                // A width below the minimum gives zero cards, so the row is drawn empty.
                maxWidth < minCardWidth -> Pair(0, 0.dp)

                // A width between the bounds gives one card that fills all of it.
                maxWidth <= maxCardWidth && maxWidth >= minCardWidth -> {
                    Pair(1, maxWidth)
                }

                else -> {
                    // Dividing Dp by Dp yields a plain Float ratio, which is how many cards of
                    // each bound would fit.
                    val maxNumber = maxWidth / minCardWidth
                    val minNumber = maxWidth / maxCardWidth
                    if (maxNumber < 1f || minNumber < 1f) {
                        Pair(0, 0.dp)
                    } else {
                        // Example with bounds of 150dp and 200dp: a 290dp width gives ratios of
                        // 1.93 and 1.45, both within 1..2, so one card of 200dp is shown.
                        if (minNumber in 1f..2f && maxNumber in 1f..2f) {
                            Pair(1, maxCardWidth)
                        } else {
                            // Example with the same bounds: a 500dp width gives a ratio of 2.5
                            // against the largest size, which rounds up to 3 cards of about
                            // 166.7dp each.
                            val numberOfCards = ceil(abs(minNumber)).toInt()
                            val calculatedCardWidth =
                                maxWidth / ceil(abs(minNumber)).toInt()
                            Pair(numberOfCards, calculatedCardWidth)
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // When the list holds fewer items than numberOfCards, fewer cards are drawn and the
            // row is left partly empty.
            data.data.take(numberOfCards).forEach {
                NewsCard(
                    width = cardWidth,
                    imageUrl = it.heroImage?.responsiveImage?.src,
                    title = it.headline,
                    description = it.preamble,
                ) {
                    onItemClick(it)
                }
            }
        }
    }
}
