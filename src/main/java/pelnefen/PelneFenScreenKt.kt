/*
 * Drives the age gate's screens. PelneFenRoute collects the view model's screen state and locale
 * data, calls refreshCoppaAge once, and hands each state to PelneFenStageContent. That composable
 * draws the shared background, calls showSyncState and picks one screen per state. User input goes
 * back as PelneFenEvent values through onAction into the remembered dispatcher. When the state
 * becomes PelneFenComplete, the route pops the back stack to the destination named by flowInput.
 */
package pelnefen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.account.ActionDispatcher
import app.lobby.wifi.LobbyActions
import app.lobby.wifi.PreloadViewModel
import app.lobby.wifi.showSyncState
import app.navhost.LocalNavController
import com.quadavex.ssom.R

/**
 * The when over the sealed PelneFenState is exhaustive, so adding a new state subclass will not
 * compile until it gets a branch here.
 */
@Composable
internal fun PelneFenStageContent(
    screenStage: PelneFenState,
    developerState: PelneFenDeveloperState,
    modifier: Modifier,
    actions: LobbyActions,
    onAction: (PelneFenEvent) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(id = R.drawable.bg_onboarding),
                contentScale = ContentScale.Crop,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // It sits before the when, so it is composed at every stage, including Loading and
        // PelneFenComplete.
        showSyncState(
            actions = actions,
        )

        when (screenStage) {
            is PelneFenState.Loading -> {
                // The loading dialog (its spinner).
                PelneFenInfoDialog()
            }
            is PelneFenState.PelneFen -> {
                // The age picker gets the state's age as its start value. Incrementing,
                // decrementing and finishing the slider each send their own event, and a logo
                // click sends Continue.
                PelneFenScreen(
                    initialAge = screenStage.age,
                    onAgeSelected = { onAction(PelneFenEvent.AgeSelected(age = it)) },
                    onIncrement = { onAction(PelneFenEvent.AgeIncremented) },
                    onDecrement = { onAction(PelneFenEvent.AgeDecremented) },
                    onContinue = { onAction(PelneFenEvent.AgeSliderSelectionFinished) },
                    onLogoClick = { onAction(PelneFenEvent.Continue) },
                )
            }
            is PelneFenState.TermsAccept -> {
                // Each consent toggle carries its flag's key, so only that entry is updated. Back
                // sends FinishPelneFen instead of navigating directly.
                ConsentSettingsScreen(
                    consentFlags = screenStage.consents,
                    consentGiven = screenStage.checked,
                    onPrivacyLinkClick = { onAction(PelneFenEvent.ViewPrivacy) },
                    onTermsLinkClick = { onAction(PelneFenEvent.ViewTerms) },
                    onTermsCheckedChange = { onAction(PelneFenEvent.AcceptTerms(it)) },
                    onConsentChange = { key, checked -> onAction(PelneFenEvent.UpdateConsent(key = key, value = checked)) },
                    onBackClick = { onAction(PelneFenEvent.FinishPelneFen) },
                )
            }
            is PelneFenState.InfoTerms -> {
                // The terms and privacy stages share this footer. They differ only in the title
                // resource and in the close event they send.
                PelneFenLinkFooter(
                    url = screenStage.url,
                    appVersion = screenStage.appVersion,
                    title = stringResource(R.string.age_gate_terms_and_conditions_title),
                    onClick = { onAction(PelneFenEvent.CloseTerms) },
                )
            }
            is PelneFenState.InfoPrivacy -> {
                PelneFenLinkFooter(
                    url = screenStage.url,
                    appVersion = screenStage.appVersion,
                    title = stringResource(R.string.age_gate_privacy_policy_title),
                    onClick = { onAction(PelneFenEvent.ClosePrivacy) },
                )
            }
            is PelneFenState.PelneFenError -> {
                // The error dialog offers only a try-again button.
                PelneFenActionDialog(
                    onClick = { onAction(PelneFenEvent.Retry) }
                )
            }
            is PelneFenState.PelneFenComplete -> {
                // No-op
            }
        }
    }
}

/**
 * Screen entry point. It ties state collection, one-time start-up, navigation on completion and
 * event dispatch to the stage content.
 */
@Composable
fun PelneFenRoute(
    viewModel: PelneFenViewModel,
    preloadGameFilesViewModel: PreloadViewModel,
    flowInput: String?,
) {
    // Until the flow emits, the age picker with default age 0 is shown, not Loading.
    val screenState by viewModel.screenState.collectAsState(initial = PelneFenState.PelneFen())
    val developerState by viewModel.localeData.collectAsState()
    val navController = LocalNavController.current

    // Keyed on the state, this effect restarts on every state change. On completion it pops back
    // to flowInput and keeps that destination, because inclusive is false. A null flowInput means
    // no navigation happens.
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

    // Setting initialized to true changes the key and relaunches the effect. That second run finds
    // the flag set and does nothing.
    LaunchedEffect(initialized) {
        if (!initialized) {
            viewModel.refreshCoppaAge()
            initialized = true
        }
    }

    // Consumes system back presses while this screen is shown
    BackHandler { }

    // Remembered so the dispatcher is rebuilt only when a view model changes, not on every
    // recomposition. Its kind 1 handles the age gate's events on the view model.
    val dispatcher = remember(viewModel, preloadGameFilesViewModel) { ActionDispatcher(1, viewModel) }
    // An empty Modifier is passed, because the full-size fill and background come from
    // PelneFenStageContent itself.
    PelneFenStageContent(
        screenStage = screenState,
        developerState = developerState,
        actions = preloadGameFilesViewModel,
        modifier = Modifier,
        onAction = { dispatcher(it) },
    )
}
