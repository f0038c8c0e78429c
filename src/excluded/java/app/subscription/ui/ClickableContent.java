package app.subscription.ui;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

/**
 * Replays NewHorsePrompt with the stored click handler and Modifier.
 */
public final class ClickableContent implements Function2 {
    public final Modifier composer;

    public final Function0 onClick;

    public ClickableContent(int changed, Function0 onClick, Modifier modifier) {
        this.composer = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        // This callee takes the flags and Composer first, then the handler and Modifier. The flags
        // are fixed, not stored.
        HorsesSection.NewHorsePrompt(
                RecomposeScopeImplKt.updateChangedFlags(1),
                (Composer)rawComposer,
                this.onClick,
                this.composer
        );
        return Unit.INSTANCE;
    }
}
