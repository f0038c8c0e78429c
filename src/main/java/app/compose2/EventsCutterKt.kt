/*
 * Offers two ways to stop repeated clicks. clickableSingle throttles one element through
 * ClickableSingleModifier. multipleEventsCutter gives content an emitter whose actions all pass
 * through one remembered shared flow.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

fun Modifier.clickableSingle(
    durationMillis: Long = 300L,
    onClick: () -> Unit,
): Modifier {
    return ClickableSingleModifier(durationMillis, onClick)(this)
}

    @Composable
inline fun multipleEventsCutter(
        enabled: Boolean = true,
        crossinline content: @Composable (actionEmitter: ActionEmitter) -> Unit,
) {

	// Actions emitted before the collector subscribes are discarded, because a shared flow without
	// replay keeps nothing when it has no subscribers.
	val eventsChannel = remember {
		// This buffer of capacity 1 can store only last value received, other ones are dropped.
		MutableSharedFlow<() -> Unit>(0, 1, BufferOverflow.DROP_OLDEST)
	}

	content(ChannelActionEmitter(eventsChannel))

	// Keyed on true, so the effect starts once and is not restarted when enabled changes. It is
	// cancelled when this leaves composition.
	LaunchedEffect(true){
		eventsCutterCoroutine(eventsChannel, enabled)
	}
}
