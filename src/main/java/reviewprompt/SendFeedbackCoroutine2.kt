/*
 * Sends free-text feedback. It fetches authentication data from the manager's login repository,
 * then passes that data and the text to sendFeedback on the IO dispatcher.
 */
package reviewprompt

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun FeedbackRequestViewModel.sendFeedback(text: String) {
    viewModelScope.launch {
        try {
            val authData = zendeskManager.loginRepository.getAuthenticationData()
            withContext(Dispatchers.IO) {
                zendeskManager.sendFeedback(authData, text)
            }
            Timber.d("[Feedback] Feedback sent: $Unit")
        } catch (ex: Exception) {
            Timber.e(ex, "[Feedback] Failed to send feedback %s", ex.message)
        }
    }
}
