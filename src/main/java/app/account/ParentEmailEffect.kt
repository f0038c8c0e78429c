/*
 * An effect body that logs the parent-email screen event and then requests focus. Because the log
 * comes first, it is recorded even if the focus request throws.
 */
package app.account

import analytics2.ScreenEvent
import analytics2.Analytics
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ParentEmailEffect(
    private val analytics: Analytics,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        analytics.logEvent(ScreenEvent.WelcomeScreen.WelcomeEnterParentEmail)

        focusRequester.requestFocus()
    }
}
