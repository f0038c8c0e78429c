/*
 * The kind picks the branch. 0 only casts two Strings. 1 turns a width and layout direction into
 * an Int offset. Any other kind composes LanguageSection.
 */
package app.account

import app.language.LanguageSection

class MultiFunction2 : (Any?, Any?) -> Any? {
    private val kind: Int

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * The Int argument is ignored; this constructor always selects the LanguageSection branch.
     */
    constructor(ignored: Int) {
        kind = 2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val password = p1 as String
                val confirm = p2 as String
                Unit
            }
            1 -> {
                val width = p1 as Int
                val direction = p2 as q3.o_2
                // 0 for left-to-right layouts, the full width otherwise
                val factor = if (direction == q3.o_2.Ltr) -1f else -1f * -1
                // With width 7, Ltr gives round(3.5 * 0) = 0 and the other direction gives
                // round(3.5 * 2) = 7.
                return Math.round((width / 2f) * (1 + factor))
            }
            else -> {
                val composer = p1 as g1.p_2
                LanguageSection(composer, g1.d3_2.b(7))
                Unit
            }
        }
        return Unit
    }
}
