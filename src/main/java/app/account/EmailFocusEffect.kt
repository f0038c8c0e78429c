/*
 * An effect body that logs the create-password screen event and then requests focus for the given
 * requester. Because the log comes first, it is recorded even if the focus request throws.
 */
package app.account

import analytics2.ScreenEvent
import analytics2.Analytics
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class EmailFocusEffect(
    private val analytics: Analytics,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        analytics.logEvent(ScreenEvent.WelcomeScreen.WelcomeCreatePassword)

        focusRequester.requestFocus()
    }
}
