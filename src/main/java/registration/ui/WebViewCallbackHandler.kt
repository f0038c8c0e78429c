/*
 * Dispatches one single-argument callback by kind, casting target and the argument to the types
 * that kind expects; a mismatched pair throws ClassCastException.
 */
package registration.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import app.util.LogCategory
import app.util.logWarning
import androidx.compose.ui.layout.LayoutCoordinates

class WebViewCallbackHandler(
    val kind: Int,
    val target: Any
) : (Any) -> Unit {
    override fun invoke(p1: Any): Unit {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val hasError = target as MutableState<Boolean>
                // Kind 0 expects the failing URL as a String; setting the flag afterwards lets the
                // host swap in its no-internet dialog.
                val url = p1 as String
                logWarning(LogCategory.WEBVIEW, "WebView error: $url")
                hasError.value = true
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as MutableState<LayoutCoordinates?>
                // Kind 1 keeps only the most recent LayoutCoordinates, replacing any earlier
                // value.
                val newResult = p1 as LayoutCoordinates
                result.value = newResult
                Unit
            }
            else -> {
                // Every other kind treats target as a FocusRequester and makes it the next focus
                // target.
                val focusRequester = target as FocusRequester
                val focusProperties = p1 as FocusProperties
                focusProperties.next = focusRequester
                Unit
            }
        }
    }
}
