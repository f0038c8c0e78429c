package app.ui.bindings

import androidx.media3.common.PlaybackException as x_2
import androidx.media3.common.Player

/**
 * Forwards every error unchanged to the callback, without logging it.
 */
class ErrorListener(val callback: Function1<x_2, Unit>) : Player.Listener {
    override fun onPlayerError(error: x_2) {
        callback.invoke(error);
    }
}
