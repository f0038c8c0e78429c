/*
 * Renders the dialog body: when invoked as a three-argument function, it shows state.label through
 * DialogComposables.LabelText and ignores the scope and index arguments.
 */
package app.welcome

import androidx.compose.runtime.Composer
import app.layout.DialogContentScope
import app.theme3.DialogComposables
import com.google.protobuf.r1_2

class DialogContentLambda(
    private val state: DialogConfig
) : Function3<DialogContentScope, Composer?, Int, Unit> {
    override fun invoke(content: DialogContentScope, composer: Composer?, index: Int) {
        DialogComposables.LabelText(
            r1_2.c(composer, state.label),
            null,
            0L,
            null,
            0,
            composer,
            0,
            30
        )
    }
}
