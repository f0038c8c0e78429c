package app.session

import android.content.Context
import app.theme2.ConfigValueSupplier
import app.theme2.ThemeValueSupplier
import app.compose.s5_2

/**
 * Each value is built on first access and then reused; Kotlin's lazy with an initializer is
 * synchronized, so concurrent first reads build it once.
 */
class ServiceLocator(
    val context: Context,
) {
    val environmentLazy = lazy(EnvironmentInitializer(this))
    val ioDispatcher = lazy(ConfigValueSupplier(2))
    val defaultDispatcher = lazy(ThemeValueSupplier(2))
    val mainDispatcher = lazy(s5_2(1))
}
