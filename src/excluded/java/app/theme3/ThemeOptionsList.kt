package app.theme3

import `as`.d_2

class ThemeOptionsList(
    val options: ArrayList<String>,
    val selectedOption: String,
    val onOptionSelected: (String) -> Unit,
) : (f0.y_2, g1.p_2, Int) -> Unit {
    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            // Options are drawn in list order; an empty list draws nothing.
            for (option in options) {
                // Each option is a row node holding a radio button and its label
                val rowPolicy = f0.p2_2.a(f0.b_2.a, u1.c_2.a_2.k, composer, 48)
                val keyHash = composer.x().hashCode()
                val locals = composer.B()
                val rowModifier = u1.h_2.c(composer, u1.i_2.a_2.b)
                val nodeFactory = t2.e_2.a_2.b_4
                if (composer.v() == null) {
                    d_2.d()
                }
                composer.s()
                // A node is built from nodeFactory only when composer.n() holds; otherwise C() is
                // called.
                if (composer.n()) {
                    composer.u(nodeFactory)
                } else {
                    composer.C()
                }
                // Policy, locals, key hash and modifier are written into the row before the button
                // and label compose.
                b2.n1_2.i(composer, rowPolicy, t2.e_2.a_2.f_4)
                b2.n1_2.i(composer, locals, t2.e_2.a_2.e_4)
                b2.n1_2.g(composer, keyHash, t2.e_2.a_2.g)
                b2.n1_2.h(composer, t2.e_2.a_2.h)
                b2.n1_2.i(composer, rowModifier, t2.e_2.a_2.d_4)

                // Compared by equality, so duplicates of selectedOption all show as selected.
                val selected = option == selectedOption
                val onSelect = onOptionSelected
                // The lambda captures both the callback and the option, so a change in either
                // rebuilds it.
                val argsChanged = composer.L(onSelect) or composer.L(option)
                var onClick = composer.h()
                if (argsChanged || onClick === g1.p_2.a_2.a) {
                    onClick = { onSelect(option) }
                    composer.F(onClick)
                }
                c1.e3_2.a(selected, onClick as () -> Unit, null, false, null, composer, 0)
                c1.i6_2.b(
                    option, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142,
                )
                composer.K()
            }
        } else {
            composer.w()
        }
    }
}
