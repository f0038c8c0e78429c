/*
 * Picks the float animation spec for each login transition segment: three named state steps each
 * get a tween, and any other pair, including null states, falls back to 300 ms.
 */
package app.account

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

class LoginTransitionSpecProvider {
    @Composable
    operator fun invoke(segment: Transition.Segment<SealedVariant?>): FiniteAnimationSpec<Float> {
        return with(segment) {
            when {
                SealedVariant.First isTransitioningTo SealedVariant.Second -> tween(
                    durationMillis = 300,
                )
                // The Second to Third step runs ten times longer than the others, 3000 ms against
                // 300.
                SealedVariant.Second isTransitioningTo SealedVariant.Third -> tween(
                    durationMillis = 3000,
                )
                SealedVariant.Third isTransitioningTo SealedVariant.Fourth -> tween(
                    durationMillis = 300,
                )
                else -> tween(300)
            }
        }
    }
}
