/*
 * Emits fixed text through i6_2.b when D approves the masked flags and calls w otherwise; the
 * receiver is unused.
 */
package app.theme3

import app.compose.i6_2

/** Placeholder content that shows the text "SimpleFlatDialog". */
class SimpleFlatDialogContent : pp.q_2 {
    override fun g(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as g1.p_2
        val changed = changedArg as Int
        when {
            composer.D(changed and 1, (changed and 0x11) != 0x10) -> {
                // Apart from the string, the composer and the three trailing ints, every argument
                // is zero, false or null.
                i6_2.b(
                    "SimpleFlatDialog", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 262142,
                )
            }
            else -> {
                composer.w()
            }
        }
        return ap.d0_2.a
    }
}
