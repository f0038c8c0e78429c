/*
 * Two-argument function chosen by mode: mode 0 returns SSOHapticTypes.vibrateDoublePulse of a
 * Vibrator and an Integer. Any other mode casts the first argument to r1.u_2 without using it and
 * returns q_2.i of state.a.m() and whether state.f holds p1_2.Vertical, with a p3_2 as state.
 */
package com.quadavex.ssom.game;

import android.os.Vibrator;

import b0.p1_2;

import bp.q_2;

import n0.p3_2;

import pp.p_2;

public final class VibrateDoublePulseInvoker implements p_2 {
    public final int mode;

    public VibrateDoublePulseInvoker(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        switch (i) {
            case 0:
                Vibrator vibrateDoublePulse = (Vibrator) obj;
                return SSOHapticTypes.vibrateDoublePulse(vibrateDoublePulse, (Integer) obj2);
            default:
                r1.u_2 it = (r1.u_2) obj;
                p3_2 state = (p3_2) obj2;
                int i2 = state.a.m();
                p1_2 value = (p1_2) state.f.getValue();
                p1_2 orientation = p1_2.Vertical;
                return q_2.i(i2, value == orientation);
        }
    }
}
