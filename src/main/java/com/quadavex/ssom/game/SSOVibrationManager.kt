/*
 * Plays a haptic event chosen by integer id, on the API path that the given SDK level selects.
 */
package com.quadavex.ssom.game

interface SSOVibrationManager {

    fun vibrate(vibrationType: Int, sdkInt: Int)
}
