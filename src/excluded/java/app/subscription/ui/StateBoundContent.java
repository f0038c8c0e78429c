package app.subscription.ui;

import app.ui2.Resource;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function1;
import pp.Function2;
import u1.Modifier;

/**
 * Holds the arguments for one RedeemVoucherCode call and replays them each time it is invoked with
 * a composer.
 */
public final class StateBoundContent implements Function2 {
    public final boolean enabled;

    public final Resource style;

    public final Modifier composer;

    public final boolean showLabel;

    public final Function1 onEvent;

    public final int changedFlags;

    public StateBoundContent(boolean enabled, Resource style, Modifier modifier, boolean showLabel, Function1 onEvent, int changedFlags) {
        this.enabled = enabled;
        this.style = style;
        this.composer = modifier;
        this.showLabel = showLabel;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The field named composer holds the Modifier; the Composer comes from the first argument.
        // Bit 0 is set on the stored flags first, so 6 becomes 7.
        RedeemVoucherCodeKt.RedeemVoucherCode(
                this.enabled,
                this.style,
                this.composer,
                this.showLabel,
                this.onEvent,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return ap.Unit.INSTANCE;
    }
}
