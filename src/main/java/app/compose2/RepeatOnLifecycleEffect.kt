package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [action] in a new coroutine each time the lifecycle reaches [state], and cancels that coroutine
 * each time the lifecycle falls below [state].
 *
 * [state] must not be [Lifecycle.State.INITIALIZED]. Nothing is run if the lifecycle is already destroyed.
 *
 * For example, the following code collects the accountsFlow whenever the lifecycle owner is started,
 * and cancels the collection when it is stopped.
 *
 * ```
 * RepeatOnLifecycleEffect(Lifecycle.State.STARTED) {
 *      accountsFlow.collect {
 *          // do something
 *      }
 * }
 * ```
 *
 * @param state the target [Lifecycle.State] to start the [action] at and that the [action] is canceled at
 * @param action the block of work that is executed in a coroutine when [state] is entered, and
 *        that is cancelled when the lifecycle falls below [state].
 */
@Composable
fun RepeatOnLifecycleEffect(
    state: Lifecycle.State = Lifecycle.State.RESUMED,
    action: suspend CoroutineScope.() -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the effect starts once per entry into composition; later changes to state,
    // action or the lifecycle owner do not restart it.
    LaunchedEffect(Unit) {
        val lifecycle = lifecycleOwner.lifecycle
        // A failed check throws inside the effect's coroutine, not at the call site.
        require(state != Lifecycle.State.INITIALIZED) {
            "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
        }

        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return@LaunchedEffect
        }

        // Suspends until the lifecycle is destroyed or the composable leaves composition.
        lifecycle.repeatOnLifecycle(state, action)
    }
}
