package app.ingameoverlay;

import android.app.Activity;

import ap.Unit;

import app.consent.flag.OfferWrapper;
import app.discover.SkuUiState;

import g1.State;

import pp.Function0;

/**
 * Hands the current offer to the store view model for this activity, then clears offerState.
 */
public final class ActivityNavigationAction implements Function0 {
    public final State state;

    public final ZenbeTor viewModel;

    public ActivityNavigationAction(Activity activity, State state, ZenbeTor zenbeTor) {
        this.state = state;
        this.viewModel = zenbeTor;
        this.activity = activity;
    }

    public final Activity activity;

    @Override
    public final Object invoke() {
        // Does nothing when either the state value or its offer is null.
        SkuUiState skuUiState = (SkuUiState) this.state.getValue();
        if (skuUiState != null) {
            OfferWrapper offerWrapper = skuUiState.offer;
            if (offerWrapper != null) {
                ZenbeTor zenbeTor = this.viewModel;
                zenbeTor.getStoreViewModel().handleOffer(offerWrapper, this.activity);
                // Runs only after handleOffer, and only when an offer was present.
                zenbeTor.getStoreViewModel().offerState.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
