/*
 * Click action for the limited-account banner, created and remembered by
 * LimitedAccountBannerContent. invoke first tracks a banner placement event named
 * "limitedAccountBanner" with a false flag. It then writes false into bannerVisibleState, so the
 * event is recorded before the state change.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import analytics2.Analytics;
import analytics2.Destination;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class LimitedAccountBannerAction implements Function0<Unit> {
    public final Analytics viewModel;
    public final MutableState bannerVisibleState;

    public LimitedAccountBannerAction(Analytics viewModel, MutableState bannerVisibleState) {
        this.viewModel = viewModel;
        this.bannerVisibleState = bannerVisibleState;
    }

    @Override
    public final Unit invoke() {
        Destination.Purchase2.Placement.Banner bannerEvent = new Destination.Purchase2.Placement.Banner("limitedAccountBanner", false);
        viewModel.track(bannerEvent);
        bannerVisibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
