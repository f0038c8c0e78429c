/*
 * Wraps the view model's flag fetch as a suspend call for an effect.
 */
package app.consent

internal class CommunicationPreferencesRefreshEffect(
    private val viewModel: CommunicationPreferencesViewModel,
) {
    suspend operator fun invoke() {
        viewModel.fetchConsentFlags()
    }
}
