/*
 * Keeps the arguments of a HorsesSectionKt.HorsesScreen call and replays them with the Composer
 * passed to invoke, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ActionContent implements Function2 {
    public final Function1 onAction;

    /**
     * This field holds the Modifier, not a Composer, and is passed second to the callee.
     */
    public final Modifier composer;

    /**
     * The field named textStyle is a PaddingValues and goes third, just before the Composer.
     */
    public final PaddingValues textStyle;

    public final int changedFlags;

    public ActionContent(Function1 onAction, Modifier modifier, PaddingValues textStyle, int changedFlags) {
        this.onAction = onAction;
        this.composer = modifier;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The stored flags are ORed with 1 before updateChangedFlags, so 0 arrives as 1 and 6 as
        // 7.
        HorsesSectionKt.HorsesScreen(
                this.onAction,
                this.composer,
                this.textStyle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
