/*
 * STAND-IN for FMOD's Java side (org.fmod.FMOD from the FMOD Engine's fmod.jar, which the game's
 * audio needs before the native engine starts). FMOD is not served and no native code is built
 * here; this keeps whether the audio was set up for a context and released again.
 */
package org.fmod

import android.content.Context

object FMOD {
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun close() {
        context = null
    }

    @JvmStatic
    fun checkInit(): Boolean = context != null
}
