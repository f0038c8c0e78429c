/*
 * Casts its arguments to a Vibrator and an Integer and returns SSOHapticTypes.vibrateSequenceF of
 * them.
 */
package com.quadavex.ssom.game;

import android.os.Vibrator;

import pp.p_2;

public final class VibrateSequenceFInvoker implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Vibrator vibrateSequenceF = (Vibrator) obj;
        return SSOHapticTypes.vibrateSequenceF(vibrateSequenceF, (Integer) obj2);
    }
}
