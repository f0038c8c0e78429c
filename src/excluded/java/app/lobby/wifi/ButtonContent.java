/*
 * Keeps a label id, an enabled flag, a modifier and a click callback, and each invoke passes them
 * with the Composer to WifiStateIndicatorKt.WifiStateIndicator, returning Unit.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function1;
import pp.Function2;

public final class ButtonContent implements Function2 {
    public final int label;
    public final boolean enabled;
    public final u1.Modifier modifier;
    public final Function1 onClick;

    public ButtonContent(
            int label,
            boolean enabled,
            u1.Modifier modifier,
            Function1 onClick,
            int unused
    ) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Composer composer = (Composer) a0;
        ((Integer) a1).intValue();

        // The changed value comes from the constant 1, not from stored flags, so each invoke
        // passes d3_2.b(1) whatever the constructor received.
        int changed = d3_2.b(1);

        WifiStateIndicatorKt.WifiStateIndicator(
                label,
                enabled,
                modifier,
                onClick,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
