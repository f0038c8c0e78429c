/*
 * The kind picks how the argument is applied to state. 0 stores it as a String, 1 stores one of
 * two interaction values, and others forward it to r2.u1_2.a_2.l. Each branch casts state to its
 * own type first.
 */
package app.account

class TextStateSetter(
    private val kind: Int,
    private val state: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                state as g1.x1_2<String>
                state.value = p1 as String
            }
            1 -> {
                state as g1.x1_2<Any?>
                val interaction = p1 as androidx.compose.foundation.text.modifiers.b_2.a_2
                state.value = if (interaction.c) interaction.b else interaction.a
            }
            else -> {
                val scope = state as r2.u1_2
                r2.u1_2.a_2.l(p1 as r2.u1_2.a_2, scope, 0, 0)
            }
        }
        return Unit
    }
}
