/*
 * The checkbox callback built by OnboardingDownloadContent. It logs the wifiOnlyToggled event
 * through the stored Analytics, then writes the new Boolean into wifiState.
 */
package app.lobby.wifi;

import kotlin.Unit;

import analytics2.Analytics;
import analytics2.Destination;
import analytics2.LocalAnalyticsKt;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class WifiToggleHandler implements Function1 {
    public final Analytics settings;

    public final MutableState wifiState;

    public WifiToggleHandler(Analytics settings, MutableState wifiState) {
        this.settings = settings;
        this.wifiState = wifiState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;

        // Unboxing comes first, so a null value throws before the event is logged or the state
        // changes.
        checked.booleanValue();

        Destination.Settings.Download.AccountAction page = Destination.Settings.Download.AccountAction.wifiOnlyToggled;

        LocalAnalyticsKt.logEvent(settings, page);

        wifiState.setValue(checked);

        return Unit.INSTANCE;
    }
}
