package pelnefen

import app.compose.h1_2
import app.compose.i6_2
import colors.AppColors
import com.google.protobuf.r1_2
import com.quadavex.ssom.R
import components.ButtonStyle
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import f0.p2_2
import f0.v1_2
import f0.v2_2
import java.util.Locale
import unnamed.AppTheme
import unnamed.Typography

class PelneFenDialogContent(
    @JvmField val age: Int,
    @JvmField val onDecrement: () -> Unit,
    @JvmField val onIncrement: () -> Unit,
    @JvmField val onAgeSelected: (Int) -> Unit,
    @JvmField val onContinue: () -> Unit
) : (f0.y_2, g1.p_2, Int) -> Unit {

    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        // When D does not allow this call to run, the else branch calls w() and nothing is
        // emitted.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val modifier = u1.i_2.a_2.b
            val fillModifier = androidx.compose.foundation.layout.b_2.b(modifier, 1.0f)
            val centerHorizontally = u1.c_2.a_2.n
            val columnPolicy = f0.v_2.a(f0.b_2.e, centerHorizontally, composer, 54)
            val columnKeyHash = composer.x().hashCode()
            val columnLocals = composer.B()
            val columnModifier = u1.h_2.c(composer, fillModifier)
            val nodeFactory = t2.e_2.a_2.b_4
            // Each of the three nodes needs a non-null v(). Otherwise d() runs and a
            // NullPointerException is thrown.
            if (composer.v() == null) {
                `as`.d_2.d()
                throw NullPointerException()
            }
            // This step order is the same for every node: s(), then u(nodeFactory) when n() is
            // true or C() otherwise, then setters for policy, locals, key hash, updater and
            // modifier.
            composer.s()
            if (composer.n()) {
                composer.u(nodeFactory)
            } else {
                composer.C()
            }
            val policySetter = t2.e_2.a_2.f_4
            b2.n1_2.i(composer, columnPolicy, policySetter)
            val localsSetter = t2.e_2.a_2.e_4
            b2.n1_2.i(composer, columnLocals, localsSetter)
            val keyHashSetter = t2.e_2.a_2.g
            b2.n1_2.g(composer, columnKeyHash, keyHashSetter)
            val nodeUpdater = t2.e_2.a_2.h
            b2.n1_2.h(composer, nodeUpdater)
            val modifierSetter = t2.e_2.a_2.d_4
            b2.n1_2.i(composer, columnModifier, modifierSetter)

            val description = r1_2.c(composer, R.string.age_gate_description)
            val typographyLocal = AppTheme.LocalTypography
            val descriptionStyle = (composer.g(typographyLocal) as Typography).smallSemiBold
            i6_2.b(
                description, null, AppColors.textPrimary, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                descriptionStyle, composer, 0, 0, 131066
            )

            // This row sits inside the outer column. The second K() after the increment button
            // closes it, and the final K() closes the column.
            val rowPolicy = p2_2.a(f0.b_2.a, u1.c_2.a_2.k, composer, 48)
            val rowKeyHash = composer.x().hashCode()
            val rowLocals = composer.B()
            val rowModifier = u1.h_2.c(composer, modifier)
            if (composer.v() == null) {
                `as`.d_2.d()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.u(nodeFactory)
            } else {
                composer.C()
            }
            b2.n1_2.i(composer, rowPolicy, policySetter)
            b2.n1_2.i(composer, rowLocals, localsSetter)
            i7.e0_2.a(rowKeyHash, composer, keyHashSetter, composer, nodeUpdater)
            b2.n1_2.i(composer, rowModifier, modifierSetter)

            // The decrement button is enabled only when age > 1, so at age 1 it is disabled.
            val decrementIcon = LabelSpec.IconSpec(R.drawable.ic_garlador_negative, null, 6)
            val buttonStyle = ButtonStyle.Stepper
            LabelComponents.IconButton(
                decrementIcon, null, null, buttonStyle, age > 1, false, onDecrement, composer, 199680, 6
            )

            // This inner column stacks the age and the years label. The first K() closes it.
            val innerPolicy = f0.v_2.a(f0.b_2.b, u1.c_2.a_2.m, composer, 0)
            val innerKeyHash = composer.x().hashCode()
            val innerLocals = composer.B()
            val innerModifier = u1.h_2.c(composer, modifier)
            if (composer.v() == null) {
                `as`.d_2.d()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.u(nodeFactory)
            } else {
                composer.C()
            }
            b2.n1_2.i(composer, innerPolicy, policySetter)
            b2.n1_2.i(composer, innerLocals, localsSetter)
            i7.e0_2.a(innerKeyHash, composer, keyHashSetter, composer, nodeUpdater)
            b2.n1_2.i(composer, innerModifier, modifierSetter)

            // An age of 0 shows "XX" instead of a number.
            val ageText = if (age == 0) "XX" else age.toString()
            val ageStyle = (composer.g(typographyLocal) as Typography).h1
            val textColor = AppColors.textAccent
            // Both labels share a width of 120, so they line up whatever the number of digits.
            val labelWidth = 120f
            i6_2.b(
                ageText, v1_2.c(androidx.compose.foundation.layout.b_2.j(labelWidth), 0.0f, 4f, 1), textColor, null,
                0L, null, 0L, null, p3.h_2(3), 0L, 0, false, 0, 0, ageStyle, composer, 48, 0, 130040
            )
            // Locale.ROOT keeps the uppercasing independent of the device locale, for example the
            // Turkish dotted i.
            val yearsText = r1_2.c(composer, R.string.age_gate_years).uppercase(Locale.ROOT)
            val yearsStyle = (composer.g(typographyLocal) as Typography).h7
            i6_2.b(
                yearsText, v1_2.c(androidx.compose.foundation.layout.b_2.j(labelWidth), 0.0f, -4f, 1), textColor, null,
                0L, null, 0L, null, p3.h_2(3), 0L, 0, false, 0, 0, yearsStyle, composer, 48, 0, 130040
            )
            composer.K()

            val incrementIcon = LabelSpec.IconSpec(R.drawable.ic_garlador_plus, null, 6)
            // The increment button is disabled at 99. Together with the decrement rule, the
            // buttons keep the age within 1..99.
            val canIncrement = age < 99
            LabelComponents.IconButton(
                incrementIcon, null, null, buttonStyle, canIncrement, false, onIncrement, composer, 199680, 6
            )
            composer.K()

            // The interaction source is created by d0.l() only while the slot still holds the
            // g1.p_2.a_2.a sentinel. Later recompositions reuse the stored instance.
            var remembered = composer.h()
            if (remembered === g1.p_2.a_2.a) {
                remembered = d0.l()
                composer.F(remembered)
            }
            val interactionSource = remembered as d0.k_2
            // The actions content receives the same age, callbacks and interaction source used
            // above.
            g1.h0_2.a(
                h1_2.c.a(false),
                o1.h_2.b(-1398538868, PelneFenActionsContent(age, onAgeSelected, onContinue, interactionSource), composer),
                composer,
                56
            )
            v2_2.b(composer, modifier)
            composer.K()
        } else {
            composer.w()
        }
    }
}
