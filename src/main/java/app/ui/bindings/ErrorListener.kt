/*
 * Adapts a Kotlin callback to Player.Listener, forwarding each playback error to it unchanged.
 */
package app.ui.bindings

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class ErrorListener(val callback: Function1<PlaybackException, Unit>) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        callback.invoke(error);
    }
}
