/*
 * Turns onCloseClick and showCloseIcon into composable content over an f0.n_2 anchor. The changed
 * flags are widened first, then D chooses between composing and calling w. When it composes,
 * showCloseIcon chooses between a clickable ic_close image and an empty branch.
 */
package app.theme3

import f0.g2_2

/**
 * Draws the close icon in the dialog corner when [showCloseIcon] is set; a click runs [onCloseClick].
 */
class CloseIconContent(
    val onCloseClick: pp.a_2,
    val showCloseIcon: Boolean,
) : pp.q_2 {
    override fun g(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val iconAnchor = receiver as f0.n_2
        val composer = composerArg as g1.p_2
        var flags = changedArg as Int
        // When bits 1 and 2 are both clear, 4 is added if L returns true for the anchor and 2
        // otherwise; for example, changedArg 0 becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.L(iconAnchor)) 4 else 2
        }
        when {
            // The second argument is false only when bits 0, 1 and 4 read exactly 18. For example,
            // changedArg 16 with L false gives 18, while a value such as 4 gives true.
            composer.D(flags and 1, (flags and 0x13) != 18) -> {
                when {
                    showCloseIcon -> {
                        composer.M(1788672258)
                        val painter = z2.b_2.a(com.quadavex.ssom.R.drawable.ic_close, composer, 0)
                        val inset = 12f
                        val modifier = iconAnchor.a(
                            androidx.compose.foundation.layout.b_2.k(g2_2.i(u1.i_2.a_2.b, 0f, inset, inset, 0f, 9), 32f),
                            u1.c_2.a_2.c,
                        )
                        val onClick = onCloseClick
                        val onClickChanged = composer.L(onClick)
                        var clickHandler = composer.h()
                        // A new r1.o_2 is built and handed to F only when L returns true for
                        // onClick or h returned g1.p_2.a_2.a; otherwise the handler from h is
                        // reused.
                        if (onClickChanged || clickHandler == g1.p_2.a_2.a) {
                            clickHandler = r1.o_2(1, onClick)
                            composer.F(clickHandler)
                        }
                        z.d1_2.a(
                            painter,
                            androidx.compose.foundation.b_2.c(modifier, false, null, clickHandler as pp.a_2, 15),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            56,
                            120,
                        )
                    }
                    else -> {
                        composer.M(1784010664)
                    }
                }
                composer.E()
            }
            else -> {
                composer.w()
            }
        }
        return ap.d0_2.a
    }
}
