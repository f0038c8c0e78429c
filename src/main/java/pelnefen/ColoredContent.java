/*
 * Holds the arguments of a ConsentSettingsScreen call and repeats that call when invoked as a
 * composable, returning Unit. The modifier, color map, enabled flag and five callbacks go in
 * constructor order. They are followed by the composer, a changed value from
 * updateChangedFlags(1), and the captured flags as the last argument.
 */
package pelnefen;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ColoredContent implements Function2 {
    public final Modifier modifier;
    public final Map colors;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final Function2 content;
    public final Function0 onAction;
    public final int flags;

    public ColoredContent(
            Modifier modifier,
            Map colors,
            boolean enabled,
            Function0 onClick,
            Function0 onLongClick,
            Function1 onValueChange,
            Function2 content,
            Function0 onAction,
            int bits,
            int flags
    ) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.content = content;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // Built from the constant 1, not from the captured flags or the changed argument, so it is
        // the same on every replay.
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);

        // onClick, onLongClick and onAction are all Function0, so reordering them here still
        // compiles but swaps the handlers.
        PelneFenComposeKt.ConsentSettingsScreen(
                modifier,
                colors,
                enabled,
                onClick,
                onLongClick,
                onValueChange,
                content,
                onAction,
                composer1,
                updatedFlag,
                flags
        );

        return Unit.INSTANCE;
    }
}
