/*
 * A Compose disposable effect result that releases the given ExoPlayer when disposed.
 */
package app.ui.bindings

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerReleaser(val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
