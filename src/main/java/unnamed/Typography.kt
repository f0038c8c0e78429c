/*
 * Bundles the app's text styles into one value that can be passed around and compared as a whole.
 * Every parameter defaults to TextStyle.Default, so callers name only the styles they change, and
 * two instances built with the same overrides compare equal through TextStyle's equals. All three
 * overrides walk the fields in one shared order: equals stops at the first difference, hashCode
 * threads a running value through HashCombiner.hashCombine, and toString joins name=value pairs.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * Holds forty-three TextStyle styles: eight headings, then seven size groups of five weights each.
 * equals, hashCode and toString list every field by hand, so a new field must be added to all
 * three to keep them consistent.
 */
class Typography(
    val h1: TextStyle = TextStyle.Default,
    val h2: TextStyle = TextStyle.Default,
    val h3: TextStyle = TextStyle.Default,
    val h4: TextStyle = TextStyle.Default,
    val h5: TextStyle = TextStyle.Default,
    val h6: TextStyle = TextStyle.Default,
    val h7: TextStyle = TextStyle.Default,
    val h8: TextStyle = TextStyle.Default,
    val xLargeRegular: TextStyle = TextStyle.Default,
    val xLargeMedium: TextStyle = TextStyle.Default,
    val xLargeSemiBold: TextStyle = TextStyle.Default,
    val xLargeBold: TextStyle = TextStyle.Default,
    val xLargeBlack: TextStyle = TextStyle.Default,
    val largeRegular: TextStyle = TextStyle.Default,
    val largeMedium: TextStyle = TextStyle.Default,
    val largeSemiBold: TextStyle = TextStyle.Default,
    val largeBold: TextStyle = TextStyle.Default,
    val largeBlack: TextStyle = TextStyle.Default,
    val regular: TextStyle = TextStyle.Default,
    val medium: TextStyle = TextStyle.Default,
    val semiBold: TextStyle = TextStyle.Default,
    val bold: TextStyle = TextStyle.Default,
    val black: TextStyle = TextStyle.Default,
    val smallRegular: TextStyle = TextStyle.Default,
    val smallMedium: TextStyle = TextStyle.Default,
    val smallSemiBold: TextStyle = TextStyle.Default,
    val smallBold: TextStyle = TextStyle.Default,
    val smallBlack: TextStyle = TextStyle.Default,
    val xSmallRegular: TextStyle = TextStyle.Default,
    val xSmallMedium: TextStyle = TextStyle.Default,
    val xSmallSemiBold: TextStyle = TextStyle.Default,
    val xSmallBold: TextStyle = TextStyle.Default,
    val xSmallBlack: TextStyle = TextStyle.Default,
    val xxSmallRegular: TextStyle = TextStyle.Default,
    val xxSmallMedium: TextStyle = TextStyle.Default,
    val xxSmallSemiBold: TextStyle = TextStyle.Default,
    val xxSmallBold: TextStyle = TextStyle.Default,
    val xxSmallBlack: TextStyle = TextStyle.Default,
    val xxxSmallRegular: TextStyle = TextStyle.Default,
    val xxxSmallMedium: TextStyle = TextStyle.Default,
    val xxxSmallSemiBold: TextStyle = TextStyle.Default,
    val xxxSmallBold: TextStyle = TextStyle.Default,
    val xxxSmallBlack: TextStyle = TextStyle.Default,
) {
    /**
     * Checks fields in declaration order and returns false at the first mismatch, relying on
     * TextStyle's own equals.
     */
    override fun equals(other: Any?): Boolean =
        when {
            // Same instance: equal at once, skipping all 43 TextStyle comparisons.
            this === other -> true
            // Covers null and every other type in one branch, and smart-casts other to Typography
            // so the branches below can read its fields.
            other !is Typography -> false
            // Example: for Typography() against Typography(h2 = someStyle), this h1 branch sees
            // two TextStyle.Default values and falls through, the h2 branch below returns false,
            // and the remaining 41 fields are never compared. h1 through h8 are the heading
            // styles.
            h1 != other.h1 -> false
            h2 != other.h2 -> false
            h3 != other.h3 -> false
            h4 != other.h4 -> false
            h5 != other.h5 -> false
            h6 != other.h6 -> false
            h7 != other.h7 -> false
            h8 != other.h8 -> false
            // The xLarge group, in the Regular, Medium, SemiBold, Bold, Black order that each size
            // group below repeats.
            xLargeRegular != other.xLargeRegular -> false
            xLargeMedium != other.xLargeMedium -> false
            xLargeSemiBold != other.xLargeSemiBold -> false
            xLargeBold != other.xLargeBold -> false
            xLargeBlack != other.xLargeBlack -> false
            // The large group; like every group, its five weights sit at the same position here as
            // in hashCode and toString.
            largeRegular != other.largeRegular -> false
            largeMedium != other.largeMedium -> false
            largeSemiBold != other.largeSemiBold -> false
            largeBold != other.largeBold -> false
            largeBlack != other.largeBlack -> false
            // The middle size has no prefix, so its fields are named only by weight, regular
            // through black.
            regular != other.regular -> false
            medium != other.medium -> false
            semiBold != other.semiBold -> false
            bold != other.bold -> false
            black != other.black -> false
            // The small group, still in the shared weight order.
            smallRegular != other.smallRegular -> false
            smallMedium != other.smallMedium -> false
            smallSemiBold != other.smallSemiBold -> false
            smallBold != other.smallBold -> false
            smallBlack != other.smallBlack -> false
            // The xSmall group; adding a new weight means one more branch in every group, plus
            // matching hashCode and toString terms.
            xSmallRegular != other.xSmallRegular -> false
            xSmallMedium != other.xSmallMedium -> false
            xSmallSemiBold != other.xSmallSemiBold -> false
            xSmallBold != other.xSmallBold -> false
            xSmallBlack != other.xSmallBlack -> false
            // The xxSmall group, compared exactly like the groups above.
            xxSmallRegular != other.xxSmallRegular -> false
            xxSmallMedium != other.xxSmallMedium -> false
            xxSmallSemiBold != other.xxSmallSemiBold -> false
            xxSmallBold != other.xxSmallBold -> false
            xxSmallBlack != other.xxSmallBlack -> false
            // The xxxSmall group; its Black style is also the field that hashCode adds outside the
            // fold.
            xxxSmallRegular != other.xxxSmallRegular -> false
            xxxSmallMedium != other.xxxSmallMedium -> false
            xxxSmallSemiBold != other.xxxSmallSemiBold -> false
            xxxSmallBold != other.xxxSmallBold -> false
            // Last comparison: reaching else below means all 43 styles matched, which is the only
            // path to true apart from the identity check.
            xxxSmallBlack != other.xxxSmallBlack -> false
            else -> true
        }

    // The nesting reads inside out: the innermost hashCombine call gets 31 * h1.hashCode(), 31 and
    // h2, and each of the 41 calls passes its result as the first argument of the next, so h2
    // through xxxSmallBold are folded in declaration order. xxxSmallBlack is not folded; its hash
    // is added to the final result, and that addition wraps on Int overflow. The same 43 fields
    // that equals compares are used here, so a new field belongs at the same position as in equals
    // and toString.
    override fun hashCode(): Int =
        xxxSmallBlack.hashCode() +
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(HashCombiner.hashCombine(
            HashCombiner.hashCombine(
                31 * h1.hashCode(), 31, h2), 31, h3), 31, h4), 31, h5), 31, h6), 31, h7), 31, h8),
                31, xLargeRegular), 31, xLargeMedium), 31, xLargeSemiBold), 31, xLargeBold), 31, xLargeBlack),
                31, largeRegular), 31, largeMedium), 31, largeSemiBold), 31, largeBold), 31, largeBlack),
                31, regular), 31, medium), 31, semiBold), 31, bold), 31, black),
                31, smallRegular), 31, smallMedium), 31, smallSemiBold), 31, smallBold), 31, smallBlack),
                31, xSmallRegular), 31, xSmallMedium), 31, xSmallSemiBold), 31, xSmallBold), 31, xSmallBlack),
                31, xxSmallRegular), 31, xxSmallMedium), 31, xxSmallSemiBold), 31, xxSmallBold), 31, xxSmallBlack),
                31, xxxSmallRegular), 31, xxxSmallMedium), 31, xxxSmallSemiBold), 31, xxxSmallBold)

    /**
     * The label reads QuadaVexTypography rather than the class name, and fields appear as
     * name=value in declaration order using each TextStyle's toString.
     */
    override fun toString(): String =
        "QuadaVexTypography(h1=" + h1 + ", h2=" + h2 + ", h3=" + h3 + ", h4=" + h4 + ", h5=" +
            h5 + ", h6=" + h6 + ", h7=" + h7 + ", h8=" + h8 + ", xLargeRegular=" + xLargeRegular +
            ", xLargeMedium=" + xLargeMedium + ", xLargeSemiBold=" + xLargeSemiBold + ", xLargeBold=" +
            xLargeBold + ", xLargeBlack=" + xLargeBlack + ", largeRegular=" + largeRegular +
            ", largeMedium=" + largeMedium + ", largeSemiBold=" + largeSemiBold + ", largeBold=" +
            largeBold + ", largeBlack=" + largeBlack + ", regular=" + regular + ", medium=" +
            medium + ", semiBold=" + semiBold + ", bold=" + bold + ", black=" + black +
            ", smallRegular=" + smallRegular + ", smallMedium=" + smallMedium + ", smallSemiBold=" +
            smallSemiBold + ", smallBold=" + smallBold + ", smallBlack=" + smallBlack +
            ", xSmallRegular=" + xSmallRegular + ", xSmallMedium=" + xSmallMedium +
            ", xSmallSemiBold=" + xSmallSemiBold + ", xSmallBold=" + xSmallBold + ", xSmallBlack=" +
            xSmallBlack + ", xxSmallRegular=" + xxSmallRegular + ", xxSmallMedium=" + xxSmallMedium +
            ", xxSmallSemiBold=" + xxSmallSemiBold + ", xxSmallBold=" + xxSmallBold +
            ", xxSmallBlack=" + xxSmallBlack + ", xxxSmallRegular=" + xxxSmallRegular +
            ", xxxSmallMedium=" + xxxSmallMedium + ", xxxSmallSemiBold=" + xxxSmallSemiBold +
            ", xxxSmallBold=" + xxxSmallBold + ", xxxSmallBlack=" + xxxSmallBlack + ")"
}
