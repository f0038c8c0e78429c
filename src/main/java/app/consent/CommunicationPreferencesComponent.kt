/*
 * Builds the marketing consent card and binds it to CommunicationPreferencesViewModel.
 * CommunicationPreferencesComponent collects the view model's status and has-changes flows and
 * wraps the view model's actions in remembered lambdas. It hands both to MarketingConsentCard,
 * which passes them by position into PrimaryCardContentLambda to draw the card body. On first
 * composition a one-time effect fetches the consent flags, and the card then follows whatever
 * Resource the status flow holds. Switch edits go back to the view model through
 * ConsentFlagSelectHandler, while saving and the notification settings link call the view model
 * directly.
 */
package app.consent

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import components.PrimaryCardContainerWithIconAndTitle
import app.ui.text.linkedText
import unnamed.Singletons.primary as LocalAppTypography
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ConsentFlag

/**
 * Four sample flags: two share "Test Group", one has a different group and one has a null group,
 * and checked and unchecked alternate so both switch positions appear.
 */
val defaultConsentFlags: List<ConsentFlag> = listOf(
        ConsentFlag(
            key = "test_flag_1",
            description = "Test Flag 1 Description",
            isChecked = true,
            title = "Test Flag 1",
            group = "Test Group"
        ),
        ConsentFlag(
            key = "test_flag_2",
            description = "Test Flag 2 Description",
            isChecked = false,
            title = "Test Flag 2",
            group = "Test Group 2"
        ),
        ConsentFlag(
            key = "test_flag_3",
            description = "Test Flag 3 Description",
            isChecked = true,
            title = "Test Flag 3",
            group = "Test Group"
        ),
        ConsentFlag(
            key = "test_flag_4",
            description = "Test Flag 4 Description",
            isChecked = false,
            title = "Test Flag 4",
            group = null
        )
    )

/**
 * With its defaults the card shows the spinner (Resource.None), keeps the OK button disabled and
 * ignores every callback.
 */
@Composable
fun MarketingConsentCard(
    modifier: Modifier = Modifier,
    state: Resource<List<ConsentFlag>> = Resource.None(),
    enabled: Boolean = false,
    onAccept: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSave: () -> Unit = {},
    onFlagChange: (ConsentFlag) -> Unit = {},
) {
    // The spring's damping ratio is below 1, so a height change, such as the spinner giving way to
    // the list of switches, animates with a slight overshoot.
    PrimaryCardContainerWithIconAndTitle(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f)),
        title = stringResource(R.string.marketing_consent_title),
        headerIcon = R.drawable.ic_marketing_consent,
        content = {
            with(
                PrimaryCardContentLambda(
                    uiState = state,
                    onDismiss,
                    onFlagChange,
                    enabled,
                    onSave,
                    onAccept
                )
            ) {
                // The constructor takes its arguments by position: onDismiss becomes the settings
                // link action, onSave the OK button, onAccept the error retry and onFlagChange the
                // switch handler. invoke runs on the content lambda's ColumnScope.
                invoke()
            }
        }
    )
}

@Composable
fun CommunicationPreferencesComponent(
    viewModel: CommunicationPreferencesViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // collectAsState recomposes the card on each new status or has-changes value. The lambdas are
    // remembered by their keys, so the card receives the same instances until the view model or
    // context changes.
    MarketingConsentCard(
        state = viewModel.statusFlow.collectAsState().value,
        enabled = viewModel.hasChangesFlow.collectAsState().value,
        onAccept = remember(viewModel) { {
            viewModel.fetchConsentFlags()
        } },
        onDismiss = remember(context, viewModel) { {
            viewModel.openNotificationSettings(context)
        } },
        onSave = remember(viewModel) { {
            viewModel.saveConsentFlags()
        } },
        onFlagChange = remember(viewModel) {
            ConsentFlagSelectHandler(viewModel)
        },
    )
    // The Unit key runs the fetch once when the component enters composition, not on each
    // recomposition. The effect's coroutine is cancelled when the component leaves composition.
    LaunchedEffect(Unit) {
        CommunicationPreferencesRefreshEffect(viewModel)()
    }
}

/**
 * Drawn inside the card's column below the switches, and the 8dp top padding separates this title
 * from them.
 */
@Composable
fun ColumnScope.NotificationSettingsSection(onSettingsClick: () -> Unit) {
    Text(
        text = stringResource(R.string.marketing_consent_notification_settings_title),
        modifier = Modifier.padding(top = 8.dp),
        style = LocalAppTypography.current.smallBold,
    )
    // The phone settings phrase inside the description is an underlined, clickable link
    Text(
        text = linkedText(
            stringResource(R.string.marketing_consent_notification_settings_simple_description),
            listOf(stringResource(R.string.marketing_consent_notification_settings_simple_description_phonesettings)),
            SpanStyle(textDecoration = TextDecoration.Underline),
            listOf({ onSettingsClick() }),
        ),
        style = LocalAppTypography.current.xSmallMedium,
    )
}
