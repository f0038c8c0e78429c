/*
 * Holds two static composition locals whose defaults come from the given factory objects.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object Singletons {

    val primary = staticCompositionLocalOf(ValueFactory(0))
    val secondary = staticCompositionLocalOf(DefaultValueFactory())
}
