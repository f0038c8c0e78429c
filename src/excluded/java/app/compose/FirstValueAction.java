/*
 * Returns Values.Default.INSTANCE when kind is 0 and ap.d0_2.a for any other kind, negative values
 * included.
 */
package app.compose;

public final class FirstValueAction implements pp.a_2 {
    public final int kind;

    public FirstValueAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Values.Default.INSTANCE;
            default:
                return ap.d0_2.a;
        }
    }
}
