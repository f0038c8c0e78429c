/*
 * One callback class serves three WebView-screen roles, chosen by kind. Kind 0 logs a load error
 * and sets a Boolean state to true. Kind 1 stores the received URL in a String state. Any other
 * kind writes progress-bar semantics from a Float provider. Both state and the argument are cast
 * per kind without checks, so a mismatched pairing throws ClassCastException when invoked.
 */
package app.news

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import timber.log.Timber

internal class NewsWebViewCallback(
    private val kind: Int,
    private val state: Any,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        return when (kind) {
            0 -> {
                val error = value as String?
                Timber.e("Error loading WebView: $error")
                val state = this.state as MutableState<Boolean>
                state.value = true
            }

            1 -> {
                val canonicalUrl = value as String
                val state = this.state as MutableState<String?>
                state.value = canonicalUrl
            }

            else -> {
                val provider = this.state as () -> Float
                val receiver = value as SemanticsPropertyReceiver
                // A NaN progress is reported as zero
                val value = provider().takeUnless { it.isNaN() } ?: 0f
                val rangeValueProvider = 0f..1f
                val rangeInfo = ProgressBarRangeInfo(value, rangeValueProvider)
                receiver[SemanticsProperties.ProgressBarRangeInfo] =
                    rangeInfo
            }
        }
    }
}
