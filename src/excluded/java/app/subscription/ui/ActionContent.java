package app.subscription.ui;

import ap.Unit;
import f0.k2_2;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function1;
import pp.Function2;
import u1.Modifier;

/**
 * Replays HorsesScreen with the action callback, Modifier and text style.
 */
public final class ActionContent implements Function2 {
    public final Function1 onAction;

    public final Modifier composer;

    public final k2_2 textStyle;

    public final int changedFlags;

    public ActionContent(Function1 onAction, Modifier modifier, k2_2 textStyle, int changedFlags) {
        this.onAction = onAction;
        this.composer = modifier;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The Composer comes from the first argument, not from the field named composer. The
        // stored flags get bit 0 set, so 2 becomes 3.
        HorsesSection.HorsesScreen(
                this.onAction,
                this.composer,
                this.textStyle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
