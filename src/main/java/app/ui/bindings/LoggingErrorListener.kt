/*
 * A Player.Listener that logs each playback error through Timber before passing it on to the
 * callback.
 */
package app.ui.bindings

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import timber.log.Timber

class LoggingErrorListener(val callback: Function1<PlaybackException, Unit>) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Timber.Forest.e(error, "Error playing video")
        callback.invoke(error)
    }
}
