package app.ui.label;

/**
 * Click callback that does nothing and returns Unit.INSTANCE like the other callbacks.
 */
public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
