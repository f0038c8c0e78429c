/*
 * Binds vs.a_2's class to an IntPairFunction built from the warning Error and Surface colors as
 * ARGB ints.
 */
package app.ui3

import androidx.compose.ui.graphics.toArgb
import app.theme2.WarningColors

class ClassRegistrationModule : qo.a_2() {
    override fun d(binder: qo.i_2.a_2) {
        binder.a(
            vs.a_2::class.java,
            IntPairFunction(
                WarningColors.Error.toArgb(),
                WarningColors.Surface.toArgb()
            )
        )
    }
}
