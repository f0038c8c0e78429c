/*
 * Replays an appTheme call with the captured enabled flag, content and mask when invoked as a
 * composable, and returns Unit.
 */
package app.theme2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class FlaggedContent implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    private final int mask;

    public FlaggedContent(boolean enabled, Function2 content, int mask) {
        this.enabled = enabled;
        this.content = content;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = ((Composer) composer);
        ((Integer) changed).intValue();

        // 1 | 48 is the fixed value 49; the incoming changed argument plays no part in it.
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1 | 48);

        AppThemeKtKt.appTheme(this.enabled, content, composer1, updatedFlag, this.mask);
        return Unit.INSTANCE;
    }
}
