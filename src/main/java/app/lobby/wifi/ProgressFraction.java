/*
 * Converts the stored percent into a Float fraction on each invoke.
 */
package app.lobby.wifi;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {
    public final int percent;

    public ProgressFraction(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        // There is no clamping: 45 gives 0.45 and 150 gives 1.5.
        return Float.valueOf(percent / 100.0F);
    }
}
