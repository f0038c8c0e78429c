package app.subscription.ui;

import f0.k2_2;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function2;
import u1.Modifier;

/**
 * Replays CharacterInfoScreen with the Modifier and shape stored at construction.
 */
public final class IndexedContent implements Function2 {
    public final Modifier composer;

    public final k2_2 shape;

    public final int changedFlags;

    public IndexedContent(Modifier modifier, k2_2 shape, int changedFlags) {
        this.composer = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // Bit 0 is set on the stored flags before updateChangedFlags, so 4 becomes 5.
        CharacterInfoKt.CharacterInfoScreen(
                this.composer,
                this.shape,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return ap.Unit.INSTANCE;
    }
}
