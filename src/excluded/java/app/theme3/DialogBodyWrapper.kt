/*
 * Forwards its f0.y_2 receiver to content after widening the changed flags, and calls w instead
 * whenever D returns false.
 */
package app.theme3

/**
 * Passes the column scope and its changed bits on to the wrapped content.
 */
class DialogBodyWrapper(
    val content: pp.q_2,
) : pp.q_2 {
    override fun g(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxed = receiver as f0.y_2
        val composer = composerArg as g1.p_2
        var changed = changedArg as Int
        if ((changed and 0x6) == 0x0) {
            changed = changed or if (composer.L(boxed)) 4 else 2
        }
        when {
            composer.D(changed and 0x1, (changed and 0x13) != 0x12) -> {
                // Only bits 1 to 3 (mask 0xe) are passed on, so for example 0x16 becomes 0x6.
                content.g(boxed, composer, changed and 0xe)
            }
            else -> {
                composer.w()
            }
        }
        return ap.d0_2.a
    }
}
