package zenbetor.ui.store

import androidx.compose.runtime.MutableState

/**
 * Returns a lambda that negates the state value and sets the request flag.
 */
internal fun ToggleFlagAction(stateToggle: MutableState<Boolean>, requestFlags: w3.r_2): () -> Unit {
    // The request flag is raised on every toggle, in either direction.
    return { stateToggle.value = !stateToggle.value; requestFlags.q = true }
}
