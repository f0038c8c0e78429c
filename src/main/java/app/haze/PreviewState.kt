package app.haze

import androidx.compose.runtime.mutableStateOf

/**
 * State that ComposePreview provides to the screen it wraps: [visible] is set once the screen is
 * composed. [kind] is the variant the caller builds; 0 is the only one used.
 */
class PreviewState(val kind: Int) {
    val visible = mutableStateOf(false)
}
