/*
 * Zero-argument callback with no effect beyond returning Unit.
 */
package pelnefen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyActionAltTwo implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
