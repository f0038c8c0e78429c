/*
 * Runs the welcome screen's first request once per hasStartedRequest flag. If no request is in
 * flight, it marks one and records the screen event. It then clears the loading flag and fills the
 * UI state with the environment and redirect URI.
 */
package app.welcome

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsContext
import analytics2.ScreenEvent
import app.session.Environment2

class WelcomeInitCoroutine(
    private val viewModel: RegisterViewModel,
    private val hasStartedRequest: MutableState<Boolean>,
) {
    fun start() {
        if (hasStartedRequest.value) return
        if (!viewModel.isRequestInFlight) {
            viewModel.isRequestInFlight = true
            viewModel.analytics.trackScreen(ScreenEvent.WelcomeScreen.WelcomeInitial)
            val lazyUnsafeLazy = AnalyticsContext.Default
            viewModel.analytics.flush()
            val flow = viewModel.welcomeFlowState
            // Throws if the flow does not currently hold ServerItemsContent.
            val content = flow.value as ServerItemsContent
            flow.value = content.copy(isLoading = false)
            viewModel.uiState.value = (viewModel.uiState.value as WelcomeScreenState).copy(
                environmentEntry = viewModel.themeProvider.current().selectedEnvironment.value as Environment2,
                redirectUri = viewModel.buildRegisterFlow()
            )
        }
        // Set even when a request was already in flight, so every later start() returns at once.
        hasStartedRequest.value = true
    }
}
