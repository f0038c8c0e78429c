/*
 * Callback that forwards to onDismiss.onPrimary only when opening is false and a callbacks object
 * is present; in every other case it just returns Unit.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BannerDismissAction implements Function0 {
    public final boolean opening;
    public final GarlaDorCallbacks onDismiss;

    public BannerDismissAction(boolean opening, GarlaDorCallbacks onDismiss) {
        this.opening = opening;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        if (!opening && onDismiss != null) {
            onDismiss.onPrimary();
        }
        return Unit.INSTANCE;
    }
}
