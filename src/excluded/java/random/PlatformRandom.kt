/*
 * Supplies AbstractPlatformRandom with a separate java.util.Random per thread.
 */
package random

import java.util.Random

internal class PlatformRandom() : AbstractPlatformRandom() {
    // One java.util.Random per thread
    private val threadLocal = object : ThreadLocal<Random>() {
        // Runs on each thread's first get(), creating that thread's generator.
        override fun initialValue(): Random = Random()
    }

    override fun impl(): Random = threadLocal.get()
}
