package app.naming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ingameoverlay.ZenbeTor
import app.ingameoverlay.ScaffoldComposable
import app.theme2.appTheme

// Shared two-argument function: kind 0 forwards a picked name to the callbacks,
// any other kind renders the dialog content inside the app theme.
internal class ForwardingFunction2(
    private val kind: Int,
    private val target: Any,
) : Function2<Any?, Any?, kotlin.Unit> {
    override fun invoke(p0: Any?, p1: Any?) = when (kind) {
        // p0 is the first name and p1 the last name. Any other types throw ClassCastException.
        0 -> (target as app.naming.NameHorseCallbacks).onNameChanged(firstName = p0 as kotlin.String, lastName = p1 as kotlin.String)
        else -> {
            val composer = p0 as Composer
            val changed = p1 as Int
            // When the composer allows skipping, the theme is not drawn again and the group is
            // skipped.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                appTheme(
                    false,
                    composableLambda(composer, -2067485960, true, ScaffoldComposable(target as ZenbeTor)),
                    composer,
                    48,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
