/*
 * Renders a rounded card with an image loaded from a URL at the top, two coin images that slide up
 * from the bottom once, and a centred column holding an optional subtitle and two text lines.
 * BoxWithConstraints measures the card, and the sizes below are derived from its max width or
 * height: the top image's size cap, the text size, the padding and the coin offsets. The card
 * therefore scales with whatever space the caller gives it. A remembered flag is set to true in a
 * one-shot effect after first composition, which starts the enter animation. Children draw in
 * declaration order, so the coins sit behind the column and the top image is drawn last.
 */
package app.discover

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import coil3.compose.AsyncImage
import com.quadavex.ssom.R
import app.theme2.WarningColors
import unnamed.Singletons
import java.util.Locale

@Composable
fun StoreSKUStarCoinSlide(
    imageUrl: String,
    subtitle: String?,
    text1: String,
    text2: String,
    modifier: Modifier
) {
    // Starts false so AnimatedVisibility sees a change from hidden to visible; starting true would
    // play no enter transition, and remember keeps the flag across recompositions.
    val visible = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the card enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        visible.value = true
    }

    BoxWithConstraints(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .paint(
                painter = painterResource(R.drawable.img_sku_card_background),
                contentScale = ContentScale.FillBounds
            )
    ) {
        val cw = maxWidth
        val ch = maxHeight
        // Example: a 200dp-wide card gives 200 / 4 * 0.75 = 37.5dp, which caps the top image and
        // sets the column's top padding.
        val starSize = cw / 4 * 0.75f
        // For a 200dp-wide card this is 20dp, later converted to sp for every Text.
        val textSz = cw / 10

        val padding1 = cw * 0.1f
        // Side and bottom padding is 10% of the width but never below 8dp: 60dp gives 6dp, clamped
        // to 8dp, while 200dp gives 20dp.
        val padding2 = if (padding1 < 8.dp) 8.dp else padding1

        // initialOffsetY returns the full content height, so the coins start one height below
        // their place and slide up over 1000 ms.
        AnimatedVisibility(
            visible = visible.value,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 1000),
                initialOffsetY = { it }
            )
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Each coin fills half the box in both dimensions and is shifted down by 10% of
                // the width; this one is also pushed left by a quarter of the card height, so it
                // spills past the edge, where the rounded clip cuts it.
                Image(
                    painter = painterResource(R.drawable.ic_starcoins_s),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxHeight(0.5f)
                        .fillMaxWidth(0.5f)
                        .offset(x = -(ch / 4), y = cw * 0.1f)
                )
                // Mirrors the left coin: same size and downward shift, pushed right by a quarter
                // of the card height instead.
                Image(
                    painter = painterResource(R.drawable.ic_starcoins_s),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .fillMaxHeight(0.5f)
                        .fillMaxWidth(0.5f)
                        .offset(x = ch / 4, y = cw * 0.1f)
                )
            }
        }

        // Top padding of half the star size plus 4dp lets the top image, which sits 4dp down and
        // is at most starSize tall, overlap the column's upper edge by about half its height.
        Column(
            modifier = Modifier
                .padding(horizontal = padding2)
                .padding(
                    top = starSize / 2 + 4.dp,
                    bottom = padding2
                )
                .fillMaxSize()
                .paint(
                    painter = painterResource(R.drawable.bg_pelnefen_background),
                    contentScale = ContentScale.FillBounds
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val density = LocalDensity.current
            // Text size follows the slide width, converted from dp to sp
            val textSp = with(density) {
                // Falls back to Unspecified, so Text takes its size from the given style instead.
                if (textSz.isSpecified) textSz.toSp() else TextUnit.Unspecified
            }
            // A null or empty subtitle drops the line entirely rather than leaving a blank row.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier,
                    color = WarningColors.label,
                    fontSize = textSp,
                    fontWeight = FontWeight.Bold,
                    style = Singletons.primary.current.regular
                )
            }
            // The stroke band is 1.5 times the text size in dp; for example, 20dp text gives a
            // 30dp band.
            val strokeHeight = with(density) {
                if (textSp.isSpecified) textSp.toDp() else Dp.Unspecified
            } * 1.5f
            // wrapContentWidth keeps the stroke image only as wide as the text, and FillHeight
            // scales it to the band height.
            Text(
                text = text1,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .wrapContentWidth()
                    .height(strokeHeight)
                    .paint(
                        painter = painterResource(R.drawable.img_sku_paintstroke),
                        contentScale = ContentScale.FillHeight
                    ),
                color = WarningColors.onPaintstroke,
                fontSize = textSp,
                style = Singletons.primary.current.regular,
                textAlign = TextAlign.Center
            )
            // Locale.ROOT makes the uppercasing the same on every device, whatever its language
            // setting.
            Text(
                text = text2.uppercase(Locale.ROOT),
                color = WarningColors.label,
                fontSize = textSp,
                style = Singletons.primary.current.regular
            )
        }

        // sizeIn bounds the image to at least 18dp and at most starSize, and Fit keeps its aspect
        // ratio inside that box.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 4.dp)
                .sizeIn(
                    minWidth = 18.dp,
                    minHeight = 18.dp,
                    maxWidth = starSize,
                    maxHeight = starSize
                ),
            contentScale = ContentScale.Fit
        )
    }
}
