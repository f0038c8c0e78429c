/*
 * Casts its arguments to a Vibrator and an Integer and returns SSOHapticTypes.vibrateShortPulse of
 * them.
 */
package com.quadavex.ssom.game;

import android.os.Vibrator;

import pp.p_2;

public final class VibrateShortPulseInvoker implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Vibrator vibrateShortPulse = (Vibrator) obj;
        return SSOHapticTypes.vibrateShortPulse(vibrateShortPulse, (Integer) obj2);
    }
}
