/*
 * Returns a new Spacing(1, 2, 4, 8) on every call, so callers never share one instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFactory implements Function0<Spacing> {
    @Override
    public final Spacing invoke() {
        return new Spacing(1, 2, 4, 8);
    }
}
