/*
 * A singleton h0_2 whose a() returns the result of Y() on the object held by lc_2.o, read afresh
 * on every call.
 */
package app.welcome;

import com.google.android.gms.internal.measurement.lc_2;

import java.util.List;

import app.service.h0_2;

import app.service.x0_2;

public final class MeasurementProvider implements h0_2 {

    public static final int version = 0;

    /**
     * One shared instance is enough because the class has no instance fields.
     */
    public static final MeasurementProvider instance = new MeasurementProvider();

    @Override
    public Object a() {
        List list = x0_2.a;
        return lc_2.o.get().Y();
    }

}
