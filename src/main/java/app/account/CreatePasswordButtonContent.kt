package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.ui.label.LabelComponents
import com.quadavex.ssom.R

/**
 * emailEntry's button: enabled by isEnabled, it hands the password to onClick; focus goes back
 * to the password field after it.
 */
class CreatePasswordButtonContent(
    private val buttonFocus: FocusRequester,
    private val nextFocus: FocusRequester,
    private val onClick: (String) -> Unit,
    private val isEnabled: State<Boolean>,
    private val passwordState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.registration_cta_create_account)
        val focusAction = remember(nextFocus) { FocusOrderLambda(nextFocus) }
        val modifier = Modifier.focusRequester(buttonFocus).focusProperties(focusAction).fillMaxWidth()
        // passwordState is read when the action runs, so only onClick is a key.
        val clickAction = remember(onClick) { StateValueAction2(onClick, passwordState) }
        LabelComponents.renderText(title, modifier, enabled = isEnabled.value, onClick = { clickAction.invoke() })
    }
}
