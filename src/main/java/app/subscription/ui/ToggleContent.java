/*
 * Captures five values and, on invoke, passes them with the supplied Composer to the callee, then
 * returns Unit. The flag words it sends are fixed rather than taken from the constructor.
 */
package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * Replays HorsesContent. The field named state holds the PaddingValues value that is passed first to the
 * callee.
 */
public final class ToggleContent implements Function2 {
    public final PaddingValues state;

    public final boolean enabled;

    /**
     * The field named composer holds the Modifier, which is passed third, after enabled.
     */
    public final Modifier composer;

    public final List items;

    public final Function0 onClick;

    /**
     * The changed parameter is not stored, so it never reaches the callee.
     */
    public ToggleContent(PaddingValues state, boolean enabled, Modifier modifier, List items, Function0 onClick, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.composer = modifier;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        // updateChangedFlags(1) and a trailing 0 follow the Composer, however the object was
        // built.
        HorsesSectionKt.HorsesContent(
                this.state,
                this.enabled,
                this.composer,
                this.items,
                this.onClick,
                (Composer)rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(1),
                0
        );
        return Unit.INSTANCE;
    }
}
