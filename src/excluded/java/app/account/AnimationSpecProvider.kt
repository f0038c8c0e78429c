/*
 * Picks the tween duration for each segment of a RegisterStep transition. Only the Loading to
 * Success change runs 3000 ms, so the success state gets a long reveal; every other change runs
 * 300 ms.
 */
package app.account

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object AnimationSpecProvider {
    val transitionSpec: @Composable Transition.Segment<RegisterStep>.() -> FiniteAnimationSpec<Float> = {
        if (RegisterStep.Initial isTransitioningTo RegisterStep.Loading) {
            tween(300)
        } else if (RegisterStep.Loading isTransitioningTo RegisterStep.Success) {
            tween(3000)
        } else if (RegisterStep.Success isTransitioningTo RegisterStep.Idle) {
            tween(300)
        } else {
            tween(300)
        }
    }
}
