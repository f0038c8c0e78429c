/*
 * Builds a clickable modifier that drops clicks arriving too soon after the previous attempt.
 * Inside composed, a TimestampClickThrottler and an interaction source are remembered per call
 * site, so the throttling state survives recomposition. The click handler wraps onClick in tryRun
 * with durationMillis, and the result is chained onto the incoming modifier with then.
 */
package app.compose2

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableSingleModifier(
    val durationMillis: Long,
    val onClick: () -> Unit
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.composed {
            val clickThrottler = remember(::TimestampClickThrottler)
            val indication = LocalIndication.current
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on all three inputs, so a new onClick or duration rebuilds the handler instead
            // of keeping a stale lambda.
            val handleClickAction: () -> Unit = remember(clickThrottler, durationMillis, onClick) {
                { clickThrottler.tryRun(durationMillis, onClick) }
            }

            then(
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClick = handleClickAction,
                )
            )
        }
    }
}
