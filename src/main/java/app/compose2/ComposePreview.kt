/*
 * Provides a remembered PreviewState to content through a static composition local, marking it
 * visible on every composition. Readers outside showScreenPreview get a fresh PreviewState(0)
 * default instead.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.haze.PreviewState

object ComposePreview {

    val previewLocal =
        staticCompositionLocalOf { PreviewState(0) }

    @Composable
    fun showScreenPreview(content: @Composable () -> Unit) {
        val state = remember { PreviewState(0) }
        state.visible.value = true

        CompositionLocalProvider(previewLocal provides state) {
            content()
        }
    }
}
