/*
 * Stores four spacing amounts as floats and gives them value equality, a matching hash, and
 * Dp-formatted text labelled QuadaVexSpacing.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class Spacing(
    val micro: Float,
    val tiny: Float,
    val small: Float,
    val medium: Float,
) {
    /**
     * Each field is compared through Dp, micro first.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is Spacing -> Dp(micro) == Dp(other.micro) && Dp(tiny) == Dp(other.tiny) &&
                Dp(small) == Dp(other.small) && Dp(medium) == Dp(other.medium)
            else -> false
        }

    /**
     * micro enters as 31 * its hash, then tiny and small are each folded in through combineHash,
     * and medium's hash is added last without being multiplied.
     */
    override fun hashCode(): Int =
        medium.hashCode() +
            Hashing.combineHash(small, Hashing.combineHash(tiny, 31 * micro.hashCode(), 31), 31)

    override fun toString(): String =
        "QuadaVexSpacing(" +
            "micro=" + Dp(micro) + ", " +
            "tiny=" + Dp(tiny) + ", " +
            "small=" + Dp(small) + ", " +
            "medium=" + Dp(medium) +
            ")"
}
