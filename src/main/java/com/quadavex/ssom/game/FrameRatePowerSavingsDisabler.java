/*
 * Turns off balanced frame-rate power savings for the given Window.
 */
package com.quadavex.ssom.game;

import android.view.Window;

public final class FrameRatePowerSavingsDisabler {
    public static void disableFrameRatePowerSavings(Window window) {
        window.setFrameRatePowerSavingsBalanced(false);
    }
}
