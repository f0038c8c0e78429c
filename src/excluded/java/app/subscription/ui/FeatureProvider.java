/*
 * Has the same shape as DefaultFeatureProvider, but a() returns f0() on the object from
 * lc_2.o.get(). One instance is built in the static initializer and exposed as INSTANCE.
 */
package app.subscription.ui;

import com.google.android.gms.internal.measurement.lc_2;

import java.util.List;

public final class FeatureProvider implements tf.h0_2 {
    public static final int FIRST_VERSION = 0;

    public static final app.subscription.ui.FeatureProvider INSTANCE;

    public static final int SECOND_VERSION = 0;

    static {
        app.subscription.ui.FeatureProvider featureProvider;
        featureProvider = new app.subscription.ui.FeatureProvider();
        INSTANCE = featureProvider;
    }

    @Override
    public Object a() {
        List flags = tf.x0_2.a;
        return lc_2.o.get().f0();
    }
}
