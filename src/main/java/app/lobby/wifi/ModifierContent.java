/*
 * Keeps a modifier, and each invoke with a Composer calls
 * PreloadDownloadPlaceholderKt.PreloadDownloadPlaceholder with it, returning Unit.
 */
package app.lobby.wifi;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public ModifierContent(androidx.compose.ui.Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        int flags = 1;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);

        // The changed value comes from updateChangedFlags(1), and the trailing 0 is passed as the
        // final argument.
        PreloadDownloadPlaceholderKt.PreloadDownloadPlaceholder(modifier, composer, changed, 0);

        return Unit.INSTANCE;
    }
}
