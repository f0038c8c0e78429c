/*
 * Vibration amplitude constants: full strength 255, one third 85, two thirds 170.
 */
package com.quadavex.ssom.game

object Amplitudes {
    const val AMPLITUDE_MAX = 255
    const val AMPLITUDE_ONE_THIRD = AMPLITUDE_MAX / 3
    const val AMPLITUDE_TWO_THIRDS = AMPLITUDE_ONE_THIRD * 2
}
