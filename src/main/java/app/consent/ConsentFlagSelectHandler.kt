/*
 * Turns a flag change into a plain function value that launches the view model's update on
 * viewModelScope, so the caller need not suspend.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.common.data.ConsentFlag
import kotlinx.coroutines.launch

internal class ConsentFlagSelectHandler(
    private val viewModel: CommunicationPreferencesViewModel,
) : (ConsentFlag) -> Unit {

    override fun invoke(flag: ConsentFlag) {
        // viewModelScope lets the update keep running after the composable leaves. It is cancelled
        // only when the view model is cleared, and each call launches its own coroutine.
        viewModel.viewModelScope.launch {
            viewModel.updateConsentFlag(flag)
        }
    }
}
