package zenbetor.ui.store;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function2;

/**
 * Renders the no-offers message. Nothing is captured.
 */
public final class OfferPreviewLambda implements Function2 {

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = ChangedFlags.updateChangedFlags(1);
        StoreScreenUiKt.ShopNoOffersMessage(composer, flags);
        return Unit.INSTANCE;
    }
}
