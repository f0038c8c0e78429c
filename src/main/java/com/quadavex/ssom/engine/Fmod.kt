/*
 * Starts the FMOD engine with a Context and shuts it down.
 */
package com.quadavex.ssom.engine

import android.content.Context
import org.fmod.FMOD

fun Context.initFmod() {
    FMOD.init(this)
}

fun closeFmod() {
    FMOD.close()
}
