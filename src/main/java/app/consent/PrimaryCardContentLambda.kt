/*
 * Draws the consent card body according to the Resource it is given. None and Loading show a
 * centred spinner, and Failure shows an error message whose click calls onIconClick. Data shows
 * one row per flag with its title and a switch, then the notification settings section and an OK
 * button. Each switch gets a ConsentToggleHandler, which sends onSelect a copy of that row's flag
 * with the new checked value. The data itself is never changed here, so a switch moves only when a
 * new uiState arrives. The callbacks arrive by position from MarketingConsentCard, so their names
 * here describe neither where they come from nor what they trigger.
 */
package app.consent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.Resource
import app.shop.ui.ErrorMessage
import com.quadavex.ssom.common.data.ConsentFlag

internal class PrimaryCardContentLambda(
    val uiState: Resource<List<ConsentFlag>>,
    val onAction: () -> Unit,
    val onSelect: (ConsentFlag) -> Unit,
    private val enabled: Boolean,
    val onSettingsClick: () -> Unit,
    val onIconClick: () -> Unit,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        when (uiState) {
            is Resource.None, is Resource.Loading -> {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier)
                }
            }

            is Resource.Data -> {
                // Smaller touch targets so the consent switches sit tighter in the card
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 34.dp) {
                    // Rows follow list order. An empty list shows no rows but still shows the
                    // settings section and the OK button.
                    uiState.data.forEach { flag ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A null title shows as empty text, and weight(1f) takes the free
                            // width so the switch sits at the row's end.
                            Text(text = flag.title.orEmpty(), modifier = Modifier.weight(1f))
                            // A new handler is built on each recomposition, holding the flag from
                            // the current uiState, so a toggle always copies the latest data.
                            Switch(
                                checked = flag.isChecked,
                                onCheckedChange = ConsentToggleHandler(onSelect, flag),
                            )
                        }
                    }
                    // onAction is the link handler for the phone settings phrase.
                    NotificationSettingsSection(onAction)
                    // The button stays disabled until enabled is true. A click calls
                    // onSettingsClick, which MarketingConsentCard fills with its onSave callback.
                    TextButton(onClick = onSettingsClick, enabled = enabled) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }

            is Resource.Failure -> {
                // The click calls onIconClick, which MarketingConsentCard fills with onAccept, so
                // tapping the error retries through that callback.
                ErrorMessage(
                    onClick = { onIconClick() }
                )
            }
        }
    }
}
