/*
 * Holds a modifier, a ScreenState.Queuing and a change callback, and each invoke calls
 * QueueAlertKt.QueueAlert with them, the Composer, a changed value and 0, returning Unit.
 */
package app.lobby.wifi;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lobby.ui.ScreenState;

public final class SliderContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ScreenState.Queuing range;
    public final Function1 onChange;

    public SliderContent(androidx.compose.ui.Modifier modifier, ScreenState.Queuing range, Function1 onChange, int unused) {
        this.modifier = modifier;
        this.range = range;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        // The changed value is updateChangedFlags(1) on each call. The constructor's int does not
        // reach this call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        QueueAlertKt.QueueAlert(modifier, range, onChange, composer, changed, 0);

        return Unit.INSTANCE;
    }
}
