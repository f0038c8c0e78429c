package app.ui.constants;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that ignores its argument and returns the stored long, boxed to a Long by invoke.
 */
public final class ConstantLongSupplier implements Function1 {
    public final long value;

    public ConstantLongSupplier(long value) {
        super();
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        return this.value;
    }
}
