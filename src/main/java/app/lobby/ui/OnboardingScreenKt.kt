/*
 * Renders the onboarding screen. OnboardingScreen collects the view model's screen state and
 * loading state, runs side effects keyed on them, and passes the state and a remembered action
 * handler to OnboardingContent. That content stacks a cropped background image, an optional video
 * preview, a nested message NavHost and an account section holding a bypass button, while an empty
 * BackHandler consumes back presses.
 */
package app.lobby.ui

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.language.AccountSection
import app.navhost.LocalNavController
import app.ui.bindings.PreviewPlayer
import com.quadavex.ssom.R

@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    onEvent: (OnboardingAction) -> Unit,
    viewModel: OnboardingViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    // Saved across activity recreation, so after a configuration change the effect below restarts
    // with the last value instead of false.
    val showOnboarding = rememberSaveable { mutableStateOf(false) }
    val onboardingState by viewModel.onboardingStateFlow.collectAsState()
    // Kept as a State rather than delegated, so the effect receives the holder itself and can read
    // its latest value.
    val loadingState = viewModel.loadingStateAlias.collectAsState()
    val onboardingShown = showOnboarding.value

    // Restarts when the effect flips the flag to true, and when a new onEvent lambda
    // instance is passed.
    LaunchedEffect(onboardingShown, onEvent) {
        OnboardingShownEffect(onEvent, viewModel, showOnboarding)
    }

    LaunchedEffect(loadingState.value) {
        NavigateToHomeEffect(navController, loadingState)
    }

    // The lobby host sets its bars for this route; no screen setup is called here.

    // Render the screen
    val state = onboardingState

    // Keyed on viewModel and navController, so one handler instance survives recomposition and is
    // rebuilt only when either changes.
    val onContentAction: (OnboardingAction) -> Unit = remember(viewModel, navController) {
        OnboardingActionHandler(
            viewModel = viewModel,
            navController = navController
        )
    }

    OnboardingContent(state, modifier, onContentAction)

    // Swallow back presses on this screen
    BackHandler {}
}

@Composable
fun OnboardingContent(
    screenState: ScreenState,
    modifier: Modifier,
    onAction: (OnboardingAction) -> Unit,
    reduceMotion: Boolean = LocalInspectionMode.current,
) {
    // Recreated whenever isBusy changes, so it mirrors it: Downloading or Queuing give true and
    // the preview plays.
    val isVideoPlayerVisible by remember(screenState.isBusy) { mutableStateOf(screenState.isBusy) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.bg_onboarding), contentScale = ContentScale.Crop)
    ) {
        // Video preview
        if(!reduceMotion) PreviewPlayer(isPlaying = isVideoPlayerVisible)

        val messageNavController = rememberNavController()
        // Keyed on the route string only, so a Downloading state whose percentages change keeps
        // the same route and does not restart the effect.
        LaunchedEffect(screenState.route) {
            ShowOnboardingMessageEffect(messageNavController, screenState)
        }

        // The nested host starts on the Initializing label whatever the current screen state is.
        NavHost(messageNavController, DownloadState.Initializing.label, Modifier.fillMaxSize()) {
            NavHostContentAction(onAction, screenState)
        }

        AccountSection(
            false,
            content = {
                BypassButtonContent(onAction)
            }
        )
    }
}
