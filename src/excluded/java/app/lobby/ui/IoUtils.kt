/*
 * Closes a possibly null Closeable while swallowing any IOException, and tests whether a source's
 * O0() value is an f_2, either directly or inside a u_2 whose S0() returns one.
 */
package app.lobby.ui

import com.google.android.gms.internal.measurement.lc_2

import java.io.Closeable
import java.io.IOException

import app.service.h0_2
import app.service.x0_2
import vr.a0_2
import vr.u_2
import xr.f_2

object IoUtils : h0_2 {

    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }

    fun isUnwrappedStream(source: a0_2): Boolean {
        val body = source.O0()
        return body is f_2 || body is u_2 && body.S0() is f_2
    }

    override fun a(): Any? {
        x0_2.a
        return lc_2.o.get().g()
    }
}
