/*
 * Adds the float's hash to prev, then multiplies by prime; Int overflow wraps.
 */
package unnamed

object Hashing {
    fun combineHash(seed: Float, prev: Int, prime: Int): Int =
        (seed.hashCode() + prev) * prime
}
