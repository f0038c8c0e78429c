package app.ui.constants

import androidx.compose.runtime.Composable
import app.ui2.Resource

/**
 * Draws one slot for each state of [resource]: [content] with the data, [error] with the failure,
 * [loading] while it loads and [none] before anything was asked for.
 */
@Composable
fun <T> ComposableFunction(
    resource: Resource<T>,
    error: @Composable (Throwable) -> Unit,
    loading: @Composable () -> Unit,
    none: @Composable () -> Unit = {},
    content: @Composable (T) -> Unit,
) {
    when (resource) {
        is Resource.Data -> content(resource.data)
        is Resource.Failure -> error(resource.exception)
        is Resource.Loading -> loading()
        is Resource.None -> none()
    }
}
