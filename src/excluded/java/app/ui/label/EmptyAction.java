package app.ui.label;

/**
 * A no-op action. invoke has no side effects and always returns ap.d0_2.a.
 */
public final class EmptyAction implements pp.a_2 {
    @Override
    public final Object invoke()
    {
        return ap.d0_2.a;
    }
}
