/*
 * Fills a NavState in place. It copies the current value of the controller host's state into index
 * and runs a StateInit on a new StateBuilder. It then copies the builder's first and second into
 * loading and error, and marks the state ready and initialized.
 */
package zenbetor.ui.store;

import lang.Unit;

import caltedor.StateInit;

import nav.NavController;
import nav.NavState;
import nav.StateBuilder;

import functions.Function1;

public final class OfferStateUpdater implements Function1 {
    public final NavController stateHolder;

    public OfferStateUpdater(NavController stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object stateObj) {
        NavState currentNavState = (NavState)stateObj;
        int requestedIndex = stateHolder.host.current().state.value;
        Function1 stateInit = new StateInit(4);
        
        // loading is set to false here, but builder.first overwrites it below, so the builder
        // decides its final value.
        currentNavState.index = requestedIndex;
        currentNavState.loading = false;
        StateBuilder builder = new StateBuilder();
        stateInit.invoke(builder);
        currentNavState.loading = builder.first;
        currentNavState.error = builder.second;
        currentNavState.ready = true;
        currentNavState.initialized = true;
        
        return Unit.INSTANCE;
    }
}
