package pelnefen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lobby.wifi.PreloadViewModel
import app.navhost.LocalNavController
import app.theme3.SimpleTitleFlatDialog
import app.ui.label.LabelComponents
import com.quadavex.ssom.R

@Composable
internal fun PelneFenStageContent(
    screenStage: PelneFenState,
    developerState: PelneFenDeveloperState,
    modifier: Modifier,
    actions: PreloadViewModel,
    onAction: (PelneFenEvent) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Completion draws only the background while the route's effect navigates away.
        when (screenStage) {
            is PelneFenState.Loading -> {
                CircularProgressIndicator()
            }
            is PelneFenState.PelneFen -> {
                SimpleTitleFlatDialog(title = stringResource(R.string.age_gate_title)) {
                    Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                            LabelComponents.renderText("-", onClick = { onAction(PelneFenEvent.AgeDecremented) })
                            Text(screenStage.age.toString())
                            LabelComponents.renderText("+", onClick = { onAction(PelneFenEvent.AgeIncremented) })
                        }
                        LabelComponents.renderText(
                            stringResource(R.string.age_gate_continue), Modifier.width(300.dp), enabled = screenStage.age > 0,
                            onClick = { onAction(PelneFenEvent.Continue) },
                        )
                    }
                }
            }
            is PelneFenState.TermsAccept -> {
                SimpleTitleFlatDialog(title = stringResource(R.string.age_gate_terms_title)) {
                    Column(Modifier.align(Alignment.Center)) {
                        screenStage.consents.values.forEach { flag ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Checkbox(flag.isChecked, { onAction(PelneFenEvent.UpdateConsent(flag.key, it)) })
                                Text(flag.description)
                            }
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(screenStage.checked, { onAction(PelneFenEvent.AcceptTerms(it)) })
                            Text(stringResource(R.string.age_gate_terms_accept))
                        }
                        Row {
                            TextButton({ onAction(PelneFenEvent.ViewTerms) }) { Text(stringResource(R.string.age_gate_terms_and_conditions_title)) }
                            TextButton({ onAction(PelneFenEvent.ViewPrivacy) }) { Text(stringResource(R.string.age_gate_privacy_policy_link)) }
                        }
                        LabelComponents.renderText(
                            stringResource(R.string.age_gate_continue), Modifier.width(300.dp), enabled = screenStage.checked,
                            onClick = { onAction(PelneFenEvent.FinishPelneFen) },
                        )
                    }
                }
            }
            is PelneFenState.InfoTerms -> {
                InfoPage(stringResource(R.string.age_gate_terms_and_conditions_title), screenStage.url) { onAction(PelneFenEvent.CloseTerms) }
            }
            is PelneFenState.InfoPrivacy -> {
                // Closing the privacy page sends its own event, distinct from the terms page's
                // close.
                InfoPage(stringResource(R.string.age_gate_privacy_policy_link), screenStage.url) { onAction(PelneFenEvent.ClosePrivacy) }
            }
            is PelneFenState.PelneFenError -> {
                // The error stage offers only a retry button.
                LabelComponents.renderText(stringResource(R.string.common_retry), onClick = { onAction(PelneFenEvent.Retry) })
            }
            is PelneFenState.PelneFenComplete -> {
                // No-op
            }
        }
    }
}

/** The terms or the privacy policy: its address to open and a close button. */
@Composable
private fun InfoPage(title: String, url: String, onClose: () -> Unit) {
    SimpleTitleFlatDialog(title = title) {
        Column(Modifier.align(Alignment.Center)) {
            Text(url)
            LabelComponents.renderText(stringResource(R.string.common_close), onClick = onClose)
        }
    }
}

@Composable
fun PelneFenRoute(
    viewModel: PelneFenViewModel,
    preloadGameFilesViewModel: PreloadViewModel,
    flowInput: String?,
) {
    // Until the view model emits, the age picker shows with default values rather than the loading
    // preview.
    val screenState by viewModel.screenState.collectAsState(initial = PelneFenState.PelneFen())
    val developerState by viewModel.localeData.collectAsState()
    val navController = LocalNavController.current()

    // Keyed on the whole state, so this reruns on every state change, but it navigates only on
    // completion. A null or unmatched flowInput leaves the user on an empty background.
    LaunchedEffect(screenState) {
        when (screenState) {
            is PelneFenState.PelneFenComplete -> {
                // The age gate returns to the welcome screen it was opened from (the destination).
                if (flowInput != null) navController.popBackStack(flowInput, inclusive = false)
            }

            else -> { /*No-Op*/ }
        }
    }

    // Survives configuration changes so the start-up action runs only once
    var initialized by rememberSaveable { mutableStateOf(false) }

    // Setting the flag restarts this effect, and the guard makes that second run do nothing.
    LaunchedEffect(initialized) {
        if (!initialized) {
            viewModel.refreshCoppaAge()
            initialized = true
        }
    }

    // Consumes system back presses while this screen is shown
    BackHandler { }

    // Remembered so the dispatcher is rebuilt only when a view model changes, not on every
    // recomposition.
    PelneFenStageContent(
        screenStage = screenState,
        developerState = developerState,
        actions = preloadGameFilesViewModel,
        modifier = Modifier,
        onAction = viewModel::onAction,
    )
}
