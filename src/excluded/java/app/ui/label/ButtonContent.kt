/*
 * Renders one label button as a composable lambda that takes a composer and a change mask. It
 * derives a modifier from the label spec and size, adds an outline when the style's appearance
 * supplies one, and picks the content padding. It then reuses or builds an ActionInvoker that
 * binds scope to onClick. It hands all of this to c1.u_2.b together with shape, colors, border and
 * elevation, and uses OutlinedButtonContent as the inner content. The M call before the modifier
 * work is matched by the E call after it.
 */
package app.ui.label

import androidx.compose.foundation.layout.b_2
import com.google.android.gms.internal.play_billing.x4_2
import f0.k2_2

class ButtonContent(
    val modifier: u1.i_2,
    val spec: LabelSpec,
    val style: ButtonStyle,
    val enabled: Boolean,
    val size: ComponentSize,
    val scope: app.compose2.ActionScope,
    val onClick: () -> Unit,
) : (g1.p_2, Int) -> Unit {
    override fun invoke(composer: g1.p_2, changed: Int) {
        // The body runs only when D accepts the low bits of changed; otherwise only w is called.
        if (composer.D(changed and 1, (changed and 3) != 2)) {
            val zero = 0f
            val elevation: c1.n_2 = c1.k_2.b(2, 4, zero, zero, zero, 0)
            composer.M(-44901451)
            val spec = this.spec
            val isIcon = spec is LabelSpec.IconSpec
            val base = u1.i_2.a_2.b
            val size = this.size
            // Icon labels get a modifier built from size.height alone. Text labels also apply a
            // minimum width and pass NaN as the last value.
            val sizedModifier: u1.i_2 = if (isIcon) {
                modifier.q(b_2.k(base, size.height))
            } else {
                // Text labels with an icon get a different minimum width.
                val minWidth = if (spec is LabelSpec.TextSpec &&
                    (spec.leadingIcon != null || spec.trailingIcon != null)
                ) {
                    // For example, a TextSpec with only a trailing icon still takes
                    // minWidthWithIcon.
                    size.minWidthWithIcon
                } else {
                    size.minWidth
                }
                modifier.q(b_2.a(b_2.d(base, size.height), minWidth, Float.NaN))
            }
            val style = this.style
            val appearance = style.appearance
            val shapes = style.shapes
            val enabled = this.enabled
            // outline is read once to test for null and again to use the value; with no outline,
            // only the bare base is added.
            val outlinedModifier: u1.i_2 = if (appearance.outline(enabled, composer, 0) != null) {
                val outline = appearance.outline(enabled, composer, 0)!!
                sizedModifier.q(
                    x4_2.b(z.n_2.a(base, outline, shapes.shape(composer, 0), 4), shapes.shape(composer, 0)),
                )
            } else {
                sizedModifier.q(base)
            }
            composer.E()
            // Icon labels get zero padding on all four sides, while text labels use the size's
            // contentPadding.
            val contentPadding: k2_2 = if (isIcon) k2_2(zero, zero, zero, zero) else size.contentPadding
            val shape = shapes.shape(composer, 0)
            val colors = appearance.colors(composer, 0)
            val border = appearance.border(enabled, composer, 0)
            val scope = this.scope
            // A non-short-circuit or is used, so both m and L are always evaluated.
            val actionChanged = composer.m(scope) or composer.L(onClick)
            var action = composer.h()
            // A new ActionInvoker is made and passed to F when actionChanged is true or h returned
            // the g1.p_2.a_2.a marker; otherwise the value from h is reused.
            if (actionChanged || action === g1.p_2.a_2.a) {
                action = ActionInvoker(scope, onClick)
                composer.F(action)
            }
            c1.u_2.b(
                action as () -> Unit,
                outlinedModifier,
                enabled,
                shape,
                colors,
                elevation,
                border,
                contentPadding,
                o1.h_2.b(-1907983666, OutlinedButtonContent(spec, size, style, enabled), composer),
                composer,
                805306368,
            )
        } else {
            composer.w()
        }
    }
}
