/*
 * Lays out the slides as a horizontally scrolling row of tappable cards, and the card whose index
 * matches selectedIndex gets the accent background. BoxWithConstraints supplies the width that the
 * card width is worked out from. Because selectedIndex.intValue is read while composing, a change
 * to it recomposes the row so the highlight moves. Each card gets an IntSetterAction built from
 * its index and selectedIndex as its click handler.
 */
package app.discover

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun PlanListContent(
    options: List<GarlaDorSlide>,
    selectedIndex: MutableIntState
) {
    BoxWithConstraints {
        val spacing = 8.dp
        // With more than three slides the width is split into 3.5 slots, so a half card peeks out
        // at the edge to show the row scrolls.
        val cardCount = if (options.size > 3) 3.5f else 3f
        // For example, with a maxWidth of 360dp and four or more slides: (360 - 24) / 3.5 = 96dp.
        // With three or fewer: (360 - 32) / 3 ≈ 109.3dp.
        val cardWidth = if (options.size > 3) (maxWidth - 3 * spacing) / cardCount else (maxWidth - (2 * spacing * 2)) / cardCount
        val scrollState = rememberScrollState()
        val scrollModifier = Modifier.fillMaxWidth().horizontalScroll(scrollState)

        Row(
            modifier = scrollModifier
                .then(
                    // Fade the row edges only when the cards overflow the visible width
                    if (options.size > 3) Modifier.fadingEdge(scrollState, Orientation.Horizontal, 24.dp, 24.dp)
                    else Modifier
                )
                .padding(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            options.forEachIndexed { index, slide ->
                val numberSetter = remember(index) { IntSetterAction(index, selectedIndex) }
                // Unselected cards get a translucent black, so the background behind them shows
                // through.
                val backgroundColor = if (selectedIndex.intValue == index) WarningColors.accent else Color.Black.copy(alpha = 0.2f)
                showMedia(
                    slide = slide,
                    onClick = numberSetter,
                    modifier = Modifier
                        .width(cardWidth)
                        .aspectRatio(1.3f)
                        .cardBackground(
                            backgroundColor,
                            spacing,
                            borderColor = Color.Transparent,
                            shape = RoundedCornerShape(spacing)
                        )
                )
            }
        }
    }
}
