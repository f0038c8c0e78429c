/*
 * Holds one eagerly built tf.h0_2 instance, published as INSTANCE, whose a() returns whatever J()
 * gives on the object obtained from lc_2.o.get().
 */
package app.subscription.ui;

import com.google.android.gms.internal.measurement.lc_2;

import java.util.List;

public final class DefaultFeatureProvider implements tf.h0_2 {
    public static final int FIRST_VERSION = 0;

    public static final app.subscription.ui.DefaultFeatureProvider INSTANCE;

    static {
        app.subscription.ui.DefaultFeatureProvider defaultFeatureProvider;
        defaultFeatureProvider = new app.subscription.ui.DefaultFeatureProvider();
        INSTANCE = defaultFeatureProvider;
    }

    @Override
    public Object a() {
        List flags = tf.x0_2.a;
        // The lookup through lc_2.o.get() runs on every call, and this object caches nothing
        // between calls.
        return lc_2.o.get().J();
    }
}
