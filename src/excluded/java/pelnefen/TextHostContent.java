package pelnefen;

import lang.Unit;

import app.lobby.wifi.PreloadViewModel;

import composition.Composer;
import composition.ComposerKt;

import functions.Function2;

/**
 * Recomposition entry that calls PelneFenRoute again with the captured view models and text.
 */
public final class TextHostContent implements Function2 {
    public final PelneFenViewModel host;
    public final PreloadViewModel content;
    public final String text;

    public TextHostContent(PelneFenViewModel host, PreloadViewModel content, String text, int extra) {
        this.host = host;
        this.content = content;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();

        // Always passes changed flag 1, whatever value invoke receives.
        int updatedFlag = ComposerKt.updateChangedFlags(1);

        PelneFenScreenKt.PelneFenRoute(host, content, text, composer1, updatedFlag);
        return Unit.INSTANCE;
    }
}
