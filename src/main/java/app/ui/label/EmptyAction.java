package app.ui.label;

/**
 * A no-op action. invoke has no side effects and always returns kotlin.Unit.INSTANCE.
 */
public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke()
    {
        return kotlin.Unit.INSTANCE;
    }
}
