/*
 * Ignores its receiver and emits nothing; when D returns false for the masked flags, it calls only
 * w.
 */
package app.theme3

/**
 * Empty content lambda.
 */
class EmptyDialogContent : pp.q_2 {
    override fun g(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as g1.p_2
        val changed = changedArg as Int
        if (!composer.D(changed and 1, (changed and 0x11) != 16)) {
            composer.w()
        }
        return ap.d0_2.a
    }
}
