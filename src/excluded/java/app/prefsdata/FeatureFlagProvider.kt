/*
 * Implements h0_2 by calling a() on a measurement value cast to rd_2.
 */
package app.prefsdata

import com.google.android.gms.internal.measurement.qd_2
import com.google.android.gms.internal.measurement.rd_2
import app.service.h0_2

object FeatureFlagProvider : h0_2 {
    override fun a(): Any = (qd_2.o.n.n as rd_2).a()
}
