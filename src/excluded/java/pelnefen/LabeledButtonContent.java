/*
 * Holds every argument of one PelneFenLinkFooter call and replays it when invoked as a composable
 * with (composer, changed). The composer is cast and passed on. The changed flag given to the
 * footer comes from the captured flags with bit 0 set, and bits goes as the final argument.
 * Returns Unit.
 */
package pelnefen;

import lang.Unit;

import buttons.ButtonStyle;

import composition.Composer;
import composition.ComposerKt;

import functions.Function0;
import functions.Function2;

import json.Modifier;

/**
 * Recomposition entry for PelneFenLinkFooter using the captured style, texts, modifier and click
 * handler.
 */
public final class LabeledButtonContent implements Function2 {
    public final ButtonStyle style;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    /**
     * flags and bits are both ints in the last two constructor slots, so swapping them still
     * compiles but feeds the footer the wrong values.
     */
    public final int flags;
    public final int bits;

    public LabeledButtonContent(
            ButtonStyle style,
            String title,
            String subtitle,
            Modifier modifier,
            String label,
            Function0 onClick,
            int flags,
            int bits
    ) {
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // For captured flags = 4, updateChangedFlags receives 4 | 1 = 5. Flags that already have
        // bit 0 set pass through the OR unchanged.
        int updatedFlag = ComposerKt.updateChangedFlags(flags | 1);

        PelneFenComposeKt.PelneFenLinkFooter(
                style,
                title,
                subtitle,
                modifier,
                label,
                onClick,
                composer1,
                updatedFlag,
                bits
        );

        return Unit.INSTANCE;
    }
}
