/*
 * Keeps a title string, an int style and a modifier, and each invoke calls
 * DownloadButtonKt.downloadProgress with them and the Composer, returning Unit.
 */
package app.lobby.wifi;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TitleContent implements Function2 {
    public final String title;
    public final int style;
    public final Modifier modifier;

    public TitleContent(String title, int style, Modifier modifier, int flags) {
        this.title = title;
        this.style = style;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        // The constant 385, not 1 as in the other wrappers in this package, is passed to
        // updateChangedFlags on each call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);

        DownloadButtonKt.downloadProgress(title, style, modifier, composer, changed);

        return Unit.INSTANCE;
    }
}
