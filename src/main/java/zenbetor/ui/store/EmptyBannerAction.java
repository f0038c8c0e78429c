/*
 * No-op callback: invoke does nothing and returns Unit, for places that need a Function0.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyBannerAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
