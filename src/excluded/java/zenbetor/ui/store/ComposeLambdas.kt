/*
 * Keeps one shared composable lambda instance built around IconContent(1) for reuse.
 */
package zenbetor.ui.store

import androidx.compose.runtime.internal.composableLambdaInstance
import app.dialogs.IconContent

object ComposeLambdas {
    @JvmField
    val iconContent = composableLambdaInstance(1595110350, false, IconContent(1))
}
