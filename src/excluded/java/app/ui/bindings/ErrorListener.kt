package app.ui.bindings

import p6.x_2
import p6.z_2

/**
 * Forwards every error unchanged to the callback, without logging it.
 */
class ErrorListener(val callback: Function1<x_2, Unit>) : z_2.c_2 {
    override fun i(error: x_2) {
        callback.invoke(error);
    }
}
