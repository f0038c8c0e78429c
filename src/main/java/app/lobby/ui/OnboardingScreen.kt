/*
 * Draws the onboarding overlay: a half-transparent black layer over the whole area that records
 * the HomeOnboardingOverlay screen view and calls onClick on a tap, with an illustration and a
 * card panel pinned to its bottom-left corner. AnimatedArrow separately plays the arrow Lottie
 * animation from raw resources.
 */
package app.lobby.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import analytics2.ScreenEvent.HomeScreen
import analytics2.trackScreenViewOnFirstShown

import app.card.PrimaryCardContainer

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quadavex.ssom.R

@Composable
fun AnimatedArrow(modifier: Modifier = Modifier) {
    // The composition loads asynchronously, so it is null at first and LottieAnimation draws
    // nothing until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.arrow))
    // With the library defaults this plays the animation a single time rather than looping.
    val progress by animateLottieCompositionAsState(composition)
    // Progress is handed over as a lambda that reads the delegated state, rather than as a plain
    // value.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

/**
 * Shows the content of the onboarding.
 */
@Composable
fun OnboardingContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // This call runs on every recomposition; showing the event only once depends on
    // trackScreenViewOnFirstShown itself.
    trackScreenViewOnFirstShown(HomeScreen.HomeOnboardingOverlay)

    // The scrim fills the parent and is clickable, so a tap on the dimmed area calls onClick and
    // leaves dismissal to the caller.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = Color.Black.copy(alpha = .5f),
                shape = RectangleShape,
            )
            .clickable { onClick() },
    ) {
        // The Row is anchored to the bottom-left corner with its children aligned to the bottom,
        // so the 300dp image rests on the bottom edge.
        Row(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalAlignment = Alignment.Bottom,
        ) {
            Image(
                modifier = Modifier
                    .height(300.dp),
                painter = painterResource(R.drawable.img_onboarding),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            // Offset moves the card 70dp left, partly under the image, and 20dp down without
            // changing its layout space; zIndex(-1f) draws it behind the image, and it aligns to
            // the Row's top, not its bottom.
            Box(
                modifier = Modifier
                    .offset(x = (-70).dp, y = 20.dp)
                    .zIndex(-1f)
                    .align(Alignment.Top),
            ) {
                // A card panel of a fixed 400dp width and full height, with an empty content lambda.
                PrimaryCardContainer(
                    modifier = Modifier.width(400.dp).fillMaxHeight(),
                ) {}
            }
        }
    }
}
