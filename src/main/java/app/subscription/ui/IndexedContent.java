/*
 * Stores a Modifier, a PaddingValues and flags. On invoke it replays
 * CharacterInfoKt.CharacterInfoScreen with them and the supplied Composer, then returns Unit.
 */
package app.subscription.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class IndexedContent implements Function2 {
    /**
     * The field named composer holds the Modifier, which is the callee's first argument.
     */
    public final Modifier composer;

    /**
     * The field named shape is a PaddingValues and is passed second.
     */
    public final PaddingValues shape;

    public final int changedFlags;

    public IndexedContent(Modifier modifier, PaddingValues shape, int changedFlags) {
        this.composer = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // Bit 0 of the stored flags is set before updateChangedFlags, so 2 becomes 3.
        CharacterInfoKt.CharacterInfoScreen(
                this.composer,
                this.shape,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
