/*
 * Captures the arguments of a PelneFenOptions call. When invoked as a composable, it calls
 * PelneFenOptions with them in the same order, plus the composer and a changed mask. The mask is
 * the captured flags with bit 0 forced on, passed through updateChangedFlags. The changed argument
 * given to invoke does not enter the mask.
 */
package pelnefen;

import lang.Unit;

import composition.Composer;
import composition.ComposerKt;

import functions.Function1;
import functions.Function2;

import app.lobby.wifi.LobbyActions;

import json.Modifier;

/**
 * Recomposition entry that calls PelneFenOptions again with the captured state, options, modifier,
 * actions and callback.
 */
public final class OptionPickerContent implements Function2 {

    public final PelneFenState state;
    public final PelneFenDeveloperState options;
    public final Modifier modifier;
    public final LobbyActions data;
    public final Function1 onSelect;
    /**
     * The changed mask of the call being replayed; it is stored once and reused on every replay.
     */
    public final int flags;

    public OptionPickerContent(
            PelneFenState state,
            PelneFenDeveloperState options,
            Modifier modifier,
            LobbyActions data,
            Function1 onSelect,
            int flags
    ) {
        this.state = state;
        this.options = options;
        this.modifier = modifier;
        this.data = data;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerStream = (Composer) composer;
        ((Integer) changed).intValue();

        // Example: flags = 0 gives 0 | 1 = 1, and flags = 6 gives 7 before updateChangedFlags.
        int mask = ComposerKt.updateChangedFlags(flags | 1);

        PelneFenScreenKt.PelneFenOptions(
                state,
                options,
                modifier,
                data,
                onSelect,
                composerStream,
                mask
        );

        return Unit.INSTANCE;
    }
}
