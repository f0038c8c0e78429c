/*
 * Keeps a modifier and a ScreenState.Downloading, and each invoke calls
 * DownloadButtonKt.downloadButton with them, the Composer, a changed value and 0, returning Unit.
 */
package app.lobby.wifi;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.lobby.ui.ScreenState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class HeaderContent implements Function2 {
    public final Modifier modifier;
    public final ScreenState.Downloading style;

    public HeaderContent(Modifier modifier, ScreenState.Downloading style, int unused) {
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // updateChangedFlags is fed the constant 1 on each call, not any value given to the
        // constructor.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadButtonKt.downloadButton(modifier, style, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
