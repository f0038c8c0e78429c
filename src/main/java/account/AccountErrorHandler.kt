/*
 * Builds a composable error handler that shows an error placeholder whose callback runs onFailure.
 */
package account

import androidx.compose.runtime.Composable
import app.ui3.ErrorPlaceholder

internal fun accountErrorHandler(
    onFailure: () -> Unit,
): @Composable (Throwable) -> Unit =
    {
        ErrorPlaceholder(callback = onFailure)
    }
