/*
 * Captures the arguments of StoreScreenUiKt.StoreScreen, a StoreScreenUiState first and a
 * GarlaDorUiState second, and calls it again with whatever Composer invoke receives. The changed
 * word gets bit 0 set and is normalized through ChangedFlags.updateChangedFlags; the defaults word
 * is forwarded as stored.
 */
package zenbetor.ui.store;

import lang.Unit;

import app.discover.GarlaDorUiState;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function1;
import functions.Function2;

import json.Modifier;

public final class OfferStatusLambda implements Function2 {
    /**
     * Holds a StoreScreenUiState, whatever the field name suggests, and it is passed as
     * StoreScreen's first argument.
     */
    public final StoreScreenUiState viewModel;
    public final GarlaDorUiState status;
    public final Modifier modifier;
    public final float alpha;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultsFlags;

    public OfferStatusLambda(StoreScreenUiState viewModel, GarlaDorUiState status, 
                            Modifier modifier, float alpha, Function1 onClick, 
                            int changedFlags, int defaultsFlags) {
        this.viewModel = viewModel;
        this.status = status;
        this.modifier = modifier;
        this.alpha = alpha;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        int defaults = this.defaultsFlags;
        StoreScreenUiKt.StoreScreen(viewModel, status, modifier, alpha, onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
