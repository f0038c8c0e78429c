/*
 * A singleton h0_2. createResolver wraps a g_2 receiver and an annotations owner into an e_2 with
 * a fixed false flag, and a() returns lc_2.o.get().o0().
 */
package lobby.discover

import com.google.android.gms.internal.measurement.lc_2
import app.service.h0_2
import app.service.x0_2
import rq.e_2
import rq.g_2
import vq.c_2

object SettingsProvider : h0_2 {

    @JvmStatic
    fun g_2.createResolver(annotationsOwner: c_2): e_2
    {
        return e_2(this, annotationsOwner, false)
    }

    override fun a(): Any
    {
        val list: List<*> = x0_2.a
        return lc_2.o.get().o0()
    }
}
