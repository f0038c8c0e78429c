/*
 * Each invocation sets the view model's loadingState to true and does nothing else.
 */
package app.lobby.ui

class DismissErrorCoroutine(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true
    }
}
