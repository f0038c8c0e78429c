/*
 * Builds a PlayerView for AndroidView around the captured player, with no controller and zoom
 * scaling, then prepares the player paused at position 0 with repeat mode 2. It uses the captured
 * context, not the one AndroidView passes in.
 */
package app.ui.bindings

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(val context: Context, val player: ExoPlayer) : Function1<Context, PlayerView> {
    override fun invoke(input: Context): PlayerView {
        val playerView = PlayerView(context).apply {
            this.player = this@PlayerViewFactory.player
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            this.player?.prepare()
            this.player?.playWhenReady = false
            this.player?.repeatMode = 2
            this.player?.seekTo(0L)
        }

        return playerView
    }
}
