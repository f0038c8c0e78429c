package pelnefen

import app.account.ActionDispatcher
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
import com.quadavex.ssom.R
import app.lobby.wifi.LobbyActions
import app.lobby.wifi.PreloadViewModel
import app.lobby.wifi.StatusOverlays
import navigation.LocalNavigator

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
        // Drawn before the stage content, so the stage content is layered above the overlays in
        // this Box.
        StatusOverlays(
            viewModel = actions,
        )

        // Completion draws only the background and overlays while the route's effect navigates
        // away.
        when (screenStage) {
            is PelneFenState.Loading -> {
                PelneFenPreview()
            }
            is PelneFenState.PelneFen -> {
                PelneFenScreen(
                    age = screenStage.age,
                    coppaAge = screenStage.coppaAge,
                    onUpdateAge = { onAction(PelneFenEvent.UpdateAge(value = it)) },
                    onUpdateCoppaAge = { onAction(PelneFenEvent.UpdateCoppaAge) },
                    onGrantContinue = { onAction(PelneFenEvent.GrantContinue) },
                    onCoppaRequired = { onAction(PelneFenEvent.CoppaRequired) },
                    onDenialComplete = { onAction(PelneFenEvent.DenialComplete) },
                )
            }
            is PelneFenState.TermsAccept -> {
                ConsentSettingsScreen(
                    consentMap = screenStage.consents,
                    consentsChecked = screenStage.checked,
                    onDismiss = { onAction(PelneFenEvent.DismissError) },
                    onAccept = { onAction(PelneFenEvent.GrantConsent) },
                    onToggleConsent = { onAction(PelneFenEvent.CheckConsent) },
                    onUpdateConsent = { id, consent -> onAction(PelneFenEvent.UpdateConsent(id = id, consent = consent)) },
                    onViewFullPolicy = { onAction(PelneFenEvent.InfoTerms) },
                )
            }
            is PelneFenState.InfoTerms -> {
                PelneFenLinkFooter(
                    url = screenStage.url,
                    appVersion = screenStage.appVersion,
                    link = stringResource(R.string.age_gate_terms_and_conditions_title),
                    onClose = { onAction(PelneFenEvent.CloseInfo) },
                )
            }
            is PelneFenState.InfoPrivacy -> {
                // Closing the privacy footer sends its own event, distinct from the terms footer's
                // close.
                PelneFenLinkFooter(
                    url = screenStage.url,
                    appVersion = screenStage.appVersion,
                    link = stringResource(R.string.age_gate_privacy_policy_title),
                    onClose = { onAction(PelneFenEvent.DismissPrivacy) },
                )
            }
            is PelneFenState.PelneFenError -> {
                // The error stage offers only a continue button, and it sends the same dismiss
                // event as the consent screen.
                PelneFenContinueButton(
                    onProceed = { onAction(PelneFenEvent.DismissError) }
                )
            }
            is PelneFenState.PelneFenComplete -> {
                // No-op
            }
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
    val navigator = LocalNavigator.current

    // Keyed on the whole state, so this reruns on every state change, but it navigates only on
    // completion. A null or unmatched flowInput leaves the user on an empty background.
    LaunchedEffect(screenState) {
        when (screenState) {
            is PelneFenState.PelneFenComplete -> {
                when (flowInput) {
                    FTE_ACCOUNT_FINALIZE_FLOW -> navigator.replace(screen=FinalizeRegistration(NON_FTE_FLOW))
                    FTE_FORTUNE_FLOW -> navigator.replace(screen=FortuneTellingFTEScreen)
                    FTE_DREAM_FLOW -> navigator.replace(screen=DreamFlowScreen(false))
                    FTE_LOGIN_FLOW -> navigator.replace(screen=RegisterAccount(false))
                    // This flow goes back to the previous screen instead of replacing this one.
                    NON_FTE_FLOW -> navigator.pop()
                }
            }

            else -> { /*No-Op*/ }
        }
    }

    // Survives configuration changes so the start-up action runs only once
    var initialized by rememberSaveable { mutableStateOf(false) }

    // Setting the flag restarts this effect, and the guard makes that second run do nothing.
    LaunchedEffect(initialized) {
        if (!initialized) {
            viewModel.onAction(PelneFenEvent.Initialize)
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
        onAction = remember(viewModel, preloadGameFilesViewModel) { ActionDispatcher(viewModel, preloadGameFilesViewModel) },
    )
}
