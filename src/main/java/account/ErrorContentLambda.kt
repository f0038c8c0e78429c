/*
 * Error content for account items: it draws the free-rider icon, followed by an error placeholder
 * whose callback runs onRetry.
 */
package account

import androidx.compose.runtime.Composable
import app.ui3.ErrorPlaceholder
import com.quadavex.ssom.R

internal class ErrorContentLambda(
    private val onRetry: () -> Unit,
) {
    @Composable
    fun invoke(it: Throwable) {
        IconWithPadding(icon = R.drawable.ic_starrider_free)
        ErrorPlaceholder(callback = onRetry)
    }
}
