/*
 * Wraps a one-argument callback so that it can be fed floats while the wrapped callback receives
 * ints; returns Unit.
 */
package pelnefen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FloatToIntAdapter implements Function1 {
    public final Function1 onChange;

    public FloatToIntAdapter(Function1 onChange) {
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object value) {
        // Forwards the float value truncated to an int.
        int intValue = (int) ((float) value);
        // The cast truncates toward zero: 2.9F gives 2, -2.9F gives -2, and NaN gives 0. The int
        // is boxed before onChange sees it.
        onChange.invoke(intValue);
        return Unit.INSTANCE;
    }
}
