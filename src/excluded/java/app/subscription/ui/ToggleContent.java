package app.subscription.ui;

import ap.Unit;
import f0.k2_2;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

import java.util.List;

/**
 * Replays HorsesContent. The field named state holds the k2_2 value that is passed first to the
 * callee.
 */
public final class ToggleContent implements Function2 {
    public final k2_2 state;

    public final boolean enabled;

    public final Modifier composer;

    public final List items;

    public final Function0 onClick;

    public ToggleContent(k2_2 state, boolean enabled, Modifier modifier, List items, Function0 onClick, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.composer = modifier;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        // The flags are a fixed value rather than stored ones, so every re-run passes the same
        // flags.
        HorsesSection.HorsesContent(
                this.state,
                this.enabled,
                this.composer,
                this.items,
                this.onClick,
                (Composer)rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
