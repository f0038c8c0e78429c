package app.lobby.wifi;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

import app.lobby.ui.ScreenState;

import u1.Modifier;

import ap.Unit;

public final class HeaderContent implements Function2 {
    public final Modifier modifier;
    public final ScreenState.Downloading style;

    /**
     * The third argument is not stored, so the call below always starts from the constant 1.
     */
    public HeaderContent(Modifier modifier, ScreenState.Downloading style, int unused) {
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int changed = d3_2.b(1);
        DownloadButtonKt.downloadButton(modifier, style, composer, changed);
        return Unit.INSTANCE;
    }
}
