/*
 * STAND-IN for the native side of HPatch: the `hpatchz` library (HDiffPatch's patcher, the external
 * patch function declared in com/github/zenrono/HPatch.kt) is not served and no native code is built
 * here. It keeps the call's result codes (0 success, 4 original file, 5 patch file, 6 destination
 * file could not be opened) and applies a plain diff form in place of HDiffPatch's: the diff file
 * carries the new file whole, written to outNewFileName. Under Robolectric the external function is
 * routed here by src/test/java/com/quadavex/ssom/standin/hpatch/ShadowHPatch.
 */
package com.quadavex.ssom.standin.hpatch

import java.io.File
import java.io.IOException

object HPatchStandIn {
    fun patch(oldFileName: String, diffFileName: String, outNewFileName: String, cacheMemory: Long): Int {
        if (!File(oldFileName).isFile) return 4
        val diff = File(diffFileName)
        if (!diff.isFile) return 5
        return try {
            diff.copyTo(File(outNewFileName), overwrite = true)
            0
        } catch (e: IOException) {
            6
        }
    }
}
