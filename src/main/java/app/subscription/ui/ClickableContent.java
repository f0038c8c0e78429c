package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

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
        // This callee takes the Modifier and handler first, then the Composer and flags. The flags
        // are fixed, not stored.
        HorsesSectionKt.NewHorsePrompt(
                this.composer,
                this.onClick,
                (Composer)rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
