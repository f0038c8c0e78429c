/*
 * Resolves an integer id to an SSOHapticTypes constant, logs its name, and runs its routine on the
 * default vibrator from the vibrator manager service.
 */
package com.quadavex.ssom.game

import android.content.Context
import android.os.Vibrator
import android.os.VibratorManager

import javax.inject.Inject

import timber.log.Timber

class SSOVibrationManagerImpl @Inject constructor(
    private val context: Context
) : SSOVibrationManager {

    /**
     * Resolved once, on first use. If the service lookup gives null, vibrator stays null and each
     * vibrate call plays nothing.
     */
    private val vibrator: Vibrator? by lazy {
        val vibratorManagerService = context.getSystemService(
            Context.VIBRATOR_MANAGER_SERVICE
        ) as VibratorManager?
        vibratorManagerService?.defaultVibrator
    }

    override fun vibrate(vibrationType: Int, sdkInt: Int) {
        val soEvent = SSOHapticTypes.fromEventId(vibrationType)

        Timber.d("Haptic Event Occurred: ${soEvent.name})")
        vibrator?.let { soEvent.startVibrationEvent.invoke(it, sdkInt) }
    }
}
