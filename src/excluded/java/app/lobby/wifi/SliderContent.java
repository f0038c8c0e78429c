package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function1;
import pp.Function2;

import app.lobby.ui.ScreenState;

/**
 * Forwards modifier, range and onChange to QueueAlertKt.QueueAlert. The fourth constructor
 * argument is not stored, and invoke always passes the constant 1.
 */
public final class SliderContent implements Function2 {
    public final u1.Modifier modifier;
    public final ScreenState.Queuing range;
    public final Function1 onChange;

    public SliderContent(u1.Modifier modifier, ScreenState.Queuing range, Function1 onChange, int unused) {
        this.modifier = modifier;
        this.range = range;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        int changed = d3_2.b(1);

        QueueAlertKt.QueueAlert(modifier, range, onChange, composer, changed);

        return Unit.INSTANCE;
    }
}
