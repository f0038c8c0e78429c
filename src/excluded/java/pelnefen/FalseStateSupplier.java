/*
 * Creates a new snapshot state holding false each time it is invoked.
 */
package pelnefen;

import composition.SnapshotStateKt;

import functions.Function0;

public final class FalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.stateOf(Boolean.FALSE);
    }
}
