/*
 * A Function1 switched on mode. Mode 0 returns a boxed Boolean telling whether the value is a
 * NetworkState.Connected, and other modes return String.valueOf(value).
 */
package app.download;

import network.NetworkState;
import kotlin.jvm.functions.Function1;

public final class ValueClassifier implements Function1 {
    public final int mode;

    public ValueClassifier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // instanceof is false for null, so null maps to false.
                return value instanceof NetworkState.Connected;

            default:
                return String.valueOf(value);
        }
    }
}
