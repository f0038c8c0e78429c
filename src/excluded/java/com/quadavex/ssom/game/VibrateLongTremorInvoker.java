/*
 * Casts its arguments to a Vibrator and an Integer and returns SSOHapticTypes.vibrateLongTremor of
 * them.
 */
package com.quadavex.ssom.game;

import android.os.Vibrator;

import pp.p_2;

public final class VibrateLongTremorInvoker implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Vibrator vibrateLongTremor = (Vibrator) obj;
        return SSOHapticTypes.vibrateLongTremor(vibrateLongTremor, (Integer) obj2);
    }
}
