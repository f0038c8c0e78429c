package app.compose;

public final class NegatedToggleAction implements pp.a_2 {
    public final pp.l callback;
    public final boolean enabled;

    public NegatedToggleAction(boolean enabled, pp.l callback) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so every invoke sends the same negation of enabled
        // to the callback.
        Boolean valueOf = Boolean.valueOf(!this.enabled);
        this.callback.invoke(valueOf);
        return ap.d0_2.a;
    }
}
