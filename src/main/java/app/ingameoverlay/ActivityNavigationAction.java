package app.ingameoverlay;

import android.app.Activity;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.consent.flag.OfferWrapper;
import app.discover.SkuUiState;

/**
 * Hands the current offer to the store view model for this activity, then clears its offer detail state.
 */
public final class ActivityNavigationAction implements Function0<Unit> {
    public final State state;

    public final ZenbeTor viewModel;

    public ActivityNavigationAction(Activity activity, State state, ZenbeTor zenbeTor) {
        this.state = state;
        this.viewModel = zenbeTor;
        this.activity = activity;
    }

    public final Activity activity;

    @Override
    public final Unit invoke() {
        // Does nothing when either the state value or its offer is null.
        SkuUiState skuUiState = (SkuUiState) this.state.getValue();
        if (skuUiState != null) {
            OfferWrapper offerWrapper = skuUiState.getOffer();
            if (offerWrapper != null) {
                ZenbeTor zenbeTor = this.viewModel;
                zenbeTor.getStoreViewModel().purchaseProduct(offerWrapper, this.activity);
                // Runs only after purchaseProduct, and only when an offer was present.
                zenbeTor.getStoreViewModel().get_offerDetailState().setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
