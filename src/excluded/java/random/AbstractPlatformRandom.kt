/*
 * Adapts a java.util.Random supplied by subclasses through impl() into a RandomBase.
 */
package random

import java.util.Random

internal abstract class AbstractPlatformRandom() : RandomBase() {
    abstract fun impl(): Random

    final override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits; the mask is all ones for positive bitCount and zero for
        // bitCount 0, so 0 bits returns 0.
        return impl().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    }
    final override fun nextInt(): Int = impl().nextInt()
    final override fun nextLong(): Long = impl().nextLong()
}
