/*
 * Runs the stored o1.g_2 content with composer and 6 when composer.D allows it, and otherwise
 * calls composer.w().
 */
package app.theme3

class PrimaryCardContent(
    val content: o1.g_2,
) : (f0.y_2, g1.p_2, Int) -> Unit {
    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        // With changed 16, (16 and 0x11) is 16, so D's second argument is false.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            content.invoke(composer, 6)
        } else {
            composer.w()
        }
    }
}
