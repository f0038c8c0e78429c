/*
 * Replays PlayerInfoSectionKtKt.PlayerInfoSection with a captured title, three Resource values and
 * a Modifier, plus the Composer received by invoke, then returns Unit.
 */
package app.subscription.ui;

import app.ui2.Resource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class TitledContent implements Function2 {
    public final String title;

    /**
     * The three Resource fields are forwarded in their constructor order, leading, trailing, then
     * subtitle.
     */
    public final Resource leadingStyle;

    public final Resource trailingStyle;

    public final Resource subtitleStyle;

    /**
     * The field named composer holds the Modifier, which is passed fifth, just before the real
     * Composer.
     */
    public final Modifier composer;

    /**
     * changed is not kept. invoke supplies the constant 24577 through updateChangedFlags instead,
     * so the constructor's value never reaches the callee.
     */
    public TitledContent(String title, Resource leadingStyle, Resource trailingStyle, Resource subtitleStyle, Modifier modifier, int changed) {
        this.title = title;
        this.leadingStyle = leadingStyle;
        this.trailingStyle = trailingStyle;
        this.subtitleStyle = subtitleStyle;
        this.composer = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        PlayerInfoSectionKtKt.PlayerInfoSection(
                this.title,
                this.leadingStyle,
                this.trailingStyle,
                this.subtitleStyle,
                this.composer,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(24577)
        );
        return kotlin.Unit.INSTANCE;
    }
}
