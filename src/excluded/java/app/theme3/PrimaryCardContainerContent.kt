/*
 * Runs content with changed value 6 when D approves the masked flags and calls w otherwise; the
 * receiver is never read.
 */
package app.theme3

/** Card container content that runs the wrapped composable. */
class PrimaryCardContainerContent(
    val content: o1.g_2,
) : pp.q_2 {
    override fun g(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as g1.p_2
        val changed = (changedArg as Number).toInt()
        when {
            composer.D(changed and 1, (changed and 0x11) != 0x10) -> {
                content.invoke(composer, 6)
            }
            else -> {
                composer.w()
            }
        }
        return ap.d0_2.a
    }
}
