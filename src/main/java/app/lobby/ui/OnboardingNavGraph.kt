/*
 * Maps each onboarding download state's route label to the composable shown for it, passing the
 * screen state and the action callback only to the destinations that use them.
 */
package app.lobby.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The onboarding message area's destinations, one per [DownloadState] route; each shows
 * [screenState] when it is the state of its route.
 */
fun NavGraphBuilder.NavHostContentAction(onAction: (OnboardingAction) -> Unit, screenState: ScreenState) {
    composable(DownloadState.Initializing.label) { OnboardingScreenComposable(this, it) }
    composable(DownloadState.Loading.label) { OnboardingPlaceholderComposable(this, it) }
    // A prompt reached without these arguments shows size 0 and hasDownloaded false.
    composable(
        DownloadState.DownloadPrompt.label,
        arguments = listOf(
            navArgument("size") { type = NavType.IntType; defaultValue = 0 },
            navArgument("hasDownloaded") { type = NavType.BoolType; defaultValue = false },
        ),
    ) { DownloadPromptComposable(onAction, this, it) }
    // Only these three last destinations get screenState; Queuing and Retry also get onAction.
    composable(DownloadState.Downloading.label) { OnboardingStateComposable(screenState, this, it) }
    composable(DownloadState.Queuing.label) { OnboardingActionComposable(screenState, onAction, this, it) }
    composable(DownloadState.Retry.label) { OnboardingTagComposable(screenState, onAction, this, it) }
}
