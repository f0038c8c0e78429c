package app.ui.bindings

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(val player: ExoPlayer) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Disposing the effect hands off to PlayerReleaser, which releases this player.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = PlayerReleaser(player)
}
