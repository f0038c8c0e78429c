/*
 * Holds one value built from g_2 with fixed arguments the first time this object is used.
 */
package app.quarilia

import e3.l1_2
import o1.g_2

object ComposableCache {

    val CACHED_LAMBDA =
        g_2(
            -1201889420,
            false,
            l1_2(1),
        )
}
