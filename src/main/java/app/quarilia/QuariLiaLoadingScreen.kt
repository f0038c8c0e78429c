/*
 * Shows a full-screen loading state made of one Lottie animation, loaded from a raw resource and
 * centered at a fixed size. showLoadingScreen supplies the full-size centering box and the size,
 * and showLoadingAnimation loads and plays the composition.
 */
package app.quarilia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quadavex.ssom.R

object QuariLiaLoadingScreen {

    /**
     * Plays the quarilia_loading raw animation. The composition stays null until it is loaded and
     * is passed on as null.
     */
    @Composable
    fun showLoadingAnimation(modifier: Modifier) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.quarilia_loading))
        // Progress follows the composition once it has loaded.
        val progress = animateLottieCompositionAsState(composition.value)
        // Progress is passed as a lambda, so LottieAnimation reads the current value itself
        // instead of this function reading it.
        LottieAnimation(composition.value, { progress.value }, modifier)
    }

    @Composable
    fun showLoadingScreen(modifier: Modifier = Modifier) {
        // Full-size box with centered content
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The animation is drawn at 140 dp square in the middle of the screen.
            showLoadingAnimation(Modifier.size(140.dp))
        }
    }
}
