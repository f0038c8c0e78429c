/*
 * Exposes a native patch call backed by the hpatchz library, which is loaded once when the object
 * first initializes.
 */
package com.github.zenrono

object HPatch {
    init {
        System.loadLibrary("hpatchz")
    }

    external fun patch(oldFileName: String, diffFileName: String, outNewFileName: String, cacheMemory: Long): Int
}
