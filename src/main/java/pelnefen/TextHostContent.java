/*
 * Keeps the two view models and the text given to PelneFenRoute. When invoked as a composable, it
 * calls PelneFenRoute with them, the composer and a changed value from updateChangedFlags(1),
 * returning Unit.
 */
package pelnefen;

import kotlin.Unit;

import app.lobby.wifi.PreloadViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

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

        // Built from the constant 1, so it is the same on every replay regardless of changed.
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);

        PelneFenScreenKtKt.PelneFenRoute(host, content, text, composer1, updatedFlag);
        return Unit.INSTANCE;
    }
}
