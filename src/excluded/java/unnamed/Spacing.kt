package unnamed

import q3.f_2

class Spacing(
    val micro: Float,
    val tiny: Float,
    val small: Float,
    val medium: Float,
) {
    /**
     * Each field is compared through f_2, micro first.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is Spacing -> f_2(micro) == f_2(other.micro) && f_2(tiny) == f_2(other.tiny) &&
                f_2(small) == f_2(other.small) && f_2(medium) == f_2(other.medium)
            else -> false
        }

    /**
     * micro seeds the chain, tiny then small fold in with 31, and medium is added last.
     */
    override fun hashCode(): Int =
        medium.hashCode() +
            Hashing.combineHash(small, Hashing.combineHash(tiny, 31 * micro.hashCode(), 31), 31)

    override fun toString(): String =
        "QuadaVexSpacing(" +
            "micro=" + f_2(micro) + ", " +
            "tiny=" + f_2(tiny) + ", " +
            "small=" + f_2(small) + ", " +
            "medium=" + f_2(medium) +
            ")"
}
