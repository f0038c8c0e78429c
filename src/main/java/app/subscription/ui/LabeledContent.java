/*
 * Captures four strings, a PaddingValues and a Modifier. On invoke it calls
 * CharacterInfoKt.CharacterInfoCard with them in the same order plus the given Composer, then
 * returns Unit.
 */
package app.subscription.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LabeledContent implements Function2 {
    public final String primaryText;

    public final String secondaryText;

    public final String hintText;

    public final String errorText;

    public final PaddingValues shape;

    /**
     * The field named composer holds the constructor's Modifier, which becomes the sixth argument.
     */
    public final Modifier composer;

    /**
     * The changed parameter is not stored; invoke always sends updateChangedFlags(1) instead.
     */
    public LabeledContent(String primaryText, String secondaryText, String hintText, String errorText, PaddingValues shape, Modifier modifier, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.shape = shape;
        this.composer = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The four String arguments are positional. Swapping primaryText and secondaryText still
        // compiles but changes what the card receives.
        CharacterInfoKt.CharacterInfoCard(
                this.primaryText,
                this.secondaryText,
                this.hintText,
                this.errorText,
                this.shape,
                this.composer,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
