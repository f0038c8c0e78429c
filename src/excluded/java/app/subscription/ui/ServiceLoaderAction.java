/*
 * Chooses a result by tag. Tag 0 yields Unit and tag 1 yields qb.b_2.a. Any other tag passes an
 * iterator over an empty zb.c_2 array through fs.o_2.f and fs.t_2.q into zb.b_2.a.
 */
package app.subscription.ui;

import ap.Unit;
import pp.Function0;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderAction implements Function0 {
    public final int tag;

    public ServiceLoaderAction(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return qb.b_2.a;
            default:
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new zb.c_2[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return zb.b_2.a(fs.t_2.q(fs.o_2.f(iterator)));
        }
    }
}
