/*
 * Maps integer haptic event ids to vibration routines. Each constant stores its id and a lambda
 * that takes a Vibrator and an SDK level. The level chooses between the deprecated timing-only
 * vibrate calls and VibrationEffect one-shots, waveforms or predefined effects. fromEventId turns
 * a raw id into a constant and falls back to a no-op, and callers then invoke the stored lambda. A
 * few constants reuse another constant's lambda.
 */
package com.quadavex.ssom.game

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * hapticEventId values must stay unique, because fromEventId returns the first match in
 * declaration order. Each branch follows the sdkVersion argument, not the running device, so the
 * newer APIs run only when the caller passes a level at or above the gate.
 */
enum class SSOHapticTypes(val hapticEventId: Int, val startVibrationEvent: (Vibrator, Int) -> Unit) {

    /**
     * On O and later this is a 50 ms one-shot at amplitude 85, a third of 255. Older levels get a
     * 50 ms pulse at default strength, since amplitude control needs VibrationEffect.
     */
    HAPTIC_EVENT_LIGHT(0, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50L)
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(50L, Amplitudes.AMPLITUDE_ONE_THIRD))
        }
    }),
    /**
     * Same shape as LIGHT, lengthened to 100 ms at amplitude 170.
     */
    HAPTIC_EVENT_MEDIUM(1, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100L)
        } else {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    100L, Amplitudes.AMPLITUDE_TWO_THIRDS
                )
            )
        }
    }),
    /**
     * 150 ms at the full amplitude of 255.
     */
    HAPTIC_EVENT_HEAVY(2, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(150L)
        } else {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    150L, Amplitudes.AMPLITUDE_MAX
                )
            )
        }
    }),
    /**
     * Predefined effects arrive in API 29, so this gate is Q rather than O. Below it, a plain 25
     * ms pulse is played instead of the tick.
     */
    HAPTIC_EVENT_SUCCESS(3, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(25L)
        } else {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        }
    }),
    /**
     * The legacy pattern alternates off and on durations, starting with off: 0 off, 50 on, 50 off,
     * 50 on gives two 50 ms pulses. A repeat index of -1 plays it once. API 29 and later use the
     * double-click effect.
     */
    HAPTIC_EVENT_WARNING(4, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    0,
                    50,
                    50,
                    50
                ), -1
            )
        } else {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
        }
    }),
    /**
     * Plays the same routine as WARNING on both paths.
     */
    HAPTIC_EVENT_HAPTIC_ERROR(5, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    0,
                    50,
                    50,
                    50
                ), -1
            )
        } else {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
        }
    }),
    /**
     * createWaveform pairs each timing with the amplitude at the same index: 100 ms at 255, then
     * 150 ms at 127, then a 0 ms step at 0. The legacy array reads as 0 off, 100 on, 150 off, 0
     * on, so only the first 100 ms pulse plays.
     */
    HAPTIC_EVENT_BOUNCE(6, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(longArrayOf(0, 100, 150, 0), -1)
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(100, 150, 0),
                    intArrayOf(Amplitudes.AMPLITUDE_MAX, 127, 0), -1
                )
            )
        }
    }),
    /**
     * Reuses HEAVY's lambda, which is declared earlier and so is already built when this entry is
     * created.
     */
    HAPTIC_EVENT_CRASH(7, HAPTIC_EVENT_HEAVY.startVibrationEvent),
    /**
     * 25 ms at full strength, then 125 ms at 114. The legacy path plays a single 25 ms pulse.
     */
    HAPTIC_EVENT_BREAK(8, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(longArrayOf(0, 25, 125, 0), -1)
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(25, 125, 0),
                    intArrayOf(Amplitudes.AMPLITUDE_MAX, 114, 0), -1
                )
            )
        }
    }),
    /**
     * Timings and amplitudes must have equal length, 12 each here, or createWaveform throws.
     * Traced pairwise, the waveform plays 1 ms at 12, 9 ms at 121, 187 ms of zero, 9 ms at 141,
     * and so on, ending with 18 ms at 195. The legacy call reads the same timings as alternating
     * off and on durations.
     */
    HAPTIC_EVENT_MOUNT(9, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    1, 9, 184,
                    3, 9, 57,
                    1, 15, 54,
                    2, 18, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        1, 9, 184,
                        3, 9, 57,
                        1, 15, 54,
                        2, 18, 0
                    ),
                    intArrayOf(
                        12, 121, 0, 0,
                        141, 0, 0, 167,
                        0, 0, 195, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * 13 timings are paired with 13 amplitudes. Between the zero steps, the pulses are 11 ms at
     * 228, 9 ms at 208, 10 ms at 185 and 13 ms at 178.
     */
    HAPTIC_EVENT_DISMOUNT(10, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    1, 11, 54,
                    1, 9, 48,
                    2, 10, 163,
                    2, 13, 60,
                    0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        1, 11, 54,
                        1, 9, 48,
                        2, 10, 163,
                        2, 13, 60, 0
                    ),
                    intArrayOf(
                        0, 228, 0, 0,
                        208, 0, 0, 185,
                        0, 0, 178, 0, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * Two pulses, 21 ms at 163 and 20 ms at 115, separated by 258 ms of zero amplitude.
     */
    HAPTIC_EVENT_GAIT_1(11, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    1, 21, 257,
                    1, 20, 199, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        1, 21, 257,
                        1, 20, 199, 0
                    ),
                    intArrayOf(
                        9, 163, 0,
                        0, 115, 0, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * 19 ms at 161, then 454 ms of zero, then 11 ms at 154.
     */
    HAPTIC_EVENT_GAIT_2(12, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    1, 19, 449,
                    5, 11, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        1, 19, 449,
                        5, 11, 0
                    ),
                    intArrayOf(
                        0, 161, 0,
                        0, 154, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * Three pulses, 20 ms at 117, 21 ms at 160 and 30 ms at 124, with 102 ms and 144 ms of zero
     * between them.
     */
    HAPTIC_EVENT_GAIT_3(13, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    1, 20, 101,
                    1, 21, 141,
                    3, 30, 181, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        1, 20, 101,
                        1, 21, 141,
                        3, 30, 181, 0
                    ),
                    intArrayOf(
                        0, 117, 0, 0,
                        160, 0, 0, 124,
                        0, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * Three pulses, 9 ms at 230, 16 ms at 211 and 16 ms at 182, with 102 ms and 94 ms of zero
     * between them.
     */
    HAPTIC_EVENT_GAIT_4(14, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    5, 9, 96,
                    6, 16, 91,
                    3, 16, 236, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        5, 9, 96,
                        6, 16, 91,
                        3, 16, 236, 0
                    ),
                    intArrayOf(
                        0, 230, 0,
                        0, 211, 0, 0,
                        182, 0, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * Three pulses, 16 ms at 215, 17 ms at 224 and 20 ms at 211, with 69 ms and 72 ms of zero
     * between them.
     */
    HAPTIC_EVENT_GAIT_5(15, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    2, 16, 67,
                    2, 17, 70,
                    2, 20, 298, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        2, 16, 67,
                        2, 17, 70,
                        2, 20, 298, 0
                    ),
                    intArrayOf(
                        0, 215, 0, 0,
                        224, 0, 0, 211,
                        0, 0
                    ), -1
                )
            )
        }
    }),
    /**
     * 21 ms at 164, then 292 ms of zero, then 18 ms at 163.
     */
    HAPTIC_EVENT_GAIT_SPECIAL(16, { vibrator, sdkVersion ->
        if (sdkVersion < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                longArrayOf(
                    1, 21, 289,
                    3, 18, 167, 0
                ), -1
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        1, 21, 289,
                        3, 18, 167, 0
                    ),
                    intArrayOf(0, 164, 0, 0, 163, 0, 0), -1
                )
            )
        }
    }),
    /**
     * Reuses MEDIUM's routine.
     */
    HAPTIC_EVENT_REARING(17, HAPTIC_EVENT_MEDIUM.startVibrationEvent),
    /**
     * Fallback for ids with no match. Its lambda ignores both arguments, so playing it does
     * nothing.
     */
    HAPTIC_EVENT_UNKNOWN(-1, { _, _ ->
        // No-op
    });

    companion object {
        /**
         * Scans every constant in declaration order. Any id without a match, such as 18 or -5,
         * yields HAPTIC_EVENT_UNKNOWN rather than throwing.
         */
        fun fromEventId(eventId: Int): SSOHapticTypes {
            SSOHapticTypes.values().forEach {
                if (it.hapticEventId == eventId) {
                    return it
                }
            }
            return HAPTIC_EVENT_UNKNOWN
        }
    }
}
