package pelnefen;

import lang.Unit;

import composition.Composer;
import composition.ComposerKt;

import functions.Function2;

import json.Modifier;

/**
 * Recomposition entry that calls PelneFenPreview again with the captured modifier and a changed
 * flag of 1.
 */
public final class SpacerContent implements Function2 {

    public final Modifier modifier;

    public SpacerContent(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerStream = (Composer) composer;
        ((Integer) changed).intValue();

        int mask = ComposerKt.updateChangedFlags(1);

        PelneFenComposeKt.PelneFenPreview(modifier, composerStream, mask);
        return Unit.INSTANCE;
    }
}
