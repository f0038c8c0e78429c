/*
 * Turns off the frame-rate boost on touch for the given Window.
 */
package com.quadavex.ssom.game;

import android.view.Window;

public final class FrameRateBoostDisabler {
    public static void disableFrameRateBoost(Window window) {
        window.setFrameRateBoostOnTouchEnabled(false);
    }
}
