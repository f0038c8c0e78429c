/*
 * Implements the xorwow generator: five words of xorshift state plus an additive counter, all
 * seeded from SecureRandom, with nextInt advancing the state once per call.
 */
package random

import java.io.Serializable
import java.security.SecureRandom

/**
 * The xorwow random number generator.
 */
internal class XorWowRandom() : RandomBase(), Serializable {
    var x: Int = 0
    var y: Int = 0
    var z: Int = 0
    var w: Int = 0
    var v: Int = 0
    var addend: Int = 0

    init {
        val seeder = SecureRandom()
        do {
            x = seeder.nextInt()
            y = seeder.nextInt()
            z = seeder.nextInt()
            w = seeder.nextInt()
            v = seeder.nextInt()
        } while ((x or y or z or w or v) == 0)
        addend = seeder.nextInt()
    }

    override fun nextBits(bitCount: Int): Int = nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = (t xor (t shl 1)) xor v0 xor (v0 shl 4)
        v = t
        // The counter steps by 362437 each call and is added to the xorshift output.
        addend += 362437
        return t + addend
    }

}
