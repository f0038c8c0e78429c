/*
 * Sends the inverse of the captured flag to callback: true sends false and false sends true. It
 * then returns kotlin.Unit.INSTANCE.
 */
package app.compose;

public final class NegatedToggleAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean enabled;

    /**
     * The flag comes first and the callback second, the reverse of the order the fields are
     * declared in.
     */
    public NegatedToggleAction(boolean enabled, kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf = Boolean.valueOf(!this.enabled);
        this.callback.invoke(valueOf);
        return kotlin.Unit.INSTANCE;
    }
}
