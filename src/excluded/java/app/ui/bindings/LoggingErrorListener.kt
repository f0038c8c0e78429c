package app.ui.bindings

import p6.x_2
import p6.z_2
import timber.log.Timber

class LoggingErrorListener(val callback: Function1<x_2, Unit>) : z_2.c_2 {
    override fun i(error: x_2) {
        // Unlike ErrorListener, this logs the error before forwarding it to the callback.
        Timber.Forest.k(error, "Error playing video")
        callback.invoke(error)
    }
}
