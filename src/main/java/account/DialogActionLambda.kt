/*
 * Renders one of two dialog bodies, chosen by an integer kind, and casts its single untyped state
 * argument to whatever that body needs.
 */
package account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.ui.label.CheckboxWithText as TextAction
import app.ui3.ErrorPlaceholder
import com.quadavex.ssom.R

// Kind 0 shows the error placeholder with a retry action; any other kind shows the cancel-subscription dialog body.
internal class DialogActionLambda(private val `$id`: Int, private val `$actionState`: Any) {
    @Composable
    operator fun invoke(it: Any) {
        when (`$id`) {
            0 -> {
                // For kind 0 the state must be a no-argument function, which the placeholder calls
                // to retry; any other type fails the cast at runtime.
                ErrorPlaceholder(callback = `$actionState` as () -> Unit)
            }
            else -> {
                // The checkbox reads and writes this passed-in Boolean state directly, and
                // remember keeps one callback across recompositions.
                val acknowledged = `$actionState` as MutableState<Boolean>
                Text(text = stringResource(R.string.cancel_subscription_description))
                TextAction(
                    text = stringResource(R.string.cancel_subscription_acknowledgment),
                    onCheckedChange = remember { { checked: Boolean -> acknowledged.value = checked } },
                    checked = acknowledged.value
                )
            }
        }
    }
}
