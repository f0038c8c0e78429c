/*
 * Produces a value selected by kind: kind 0 invokes a wrapped Function0 and returns Unit, kind 1
 * returns whatever Provider.resolve yields for the target, and any other kind builds a
 * DeviceInfoFactory.
 */
package app.account;

import android.content.Context;
import deviceinfo.ContextSource;
import app.device.Defaults;
import app.device.DeviceInfoFactory;
import app.ui.FingerprintMachineIdProvider;
import functions.Function0;
import lang.Unit;
import providers.Provider;

public final class ContextProvider implements Function0 {
    public final int kind;
    public final Object target;

    public ContextProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                return Provider.resolve((Provider) this.target);
            default:
                // The target must be a FingerprintMachineIdProvider; only its context is read,
                // wrapped in a ContextSource, and a new factory is created on each call.
                Context context = ((FingerprintMachineIdProvider) this.target).context;
                int defaultValue = Defaults.DEFAULT_VALUE;
                return new DeviceInfoFactory(new ContextSource(context));
        }
    }
}
