package app.ui.label;

/**
 * Click callback that does nothing and returns ap.d0_2.a like the other callbacks.
 */
public final class NoOpAction implements pp.a_2 {
    @Override
    public final Object invoke() {
        return ap.d0_2.a;
    }
}
