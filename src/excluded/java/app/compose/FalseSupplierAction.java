/*
 * Returns Boolean.FALSE on every call, after a read of SheetKt.falseValue.
 */
package app.compose;

public final class FalseSupplierAction implements pp.a_2 {
    @Override
    public final Object invoke() {
        g1.v4_2 holder = SheetKt.falseValue;
        return Boolean.FALSE;
    }
}
