/*
 * Loads the character from the current environment on each refresh and publishes the progress as a
 * resource flow. The flow holds none before the first call, then loading, then data or failure.
 * Only the read-only view of the flow is exposed outside the class.
 */
package app.subscription.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.character.CharacterResponse
import app.errors.NoConnectivityException
import app.ui2.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class CharacterInfoViewModel(
    private val environmentManager: EnvironmentManager,
) : ViewModel(), CharacterInfoHost {

    private val _characterState: MutableStateFlow<Resource<CharacterResponse>> =
        MutableStateFlow(Resource.None())
    private val characterState = _characterState.asStateFlow()

    override fun characterStateFlow(): StateFlow<Resource<CharacterResponse>> = characterState

    override fun refresh() {
        viewModelScope.launch {
            // Each refresh launches a new coroutine, so overlapping calls can finish in any order,
            // and the last one to finish sets the state.
            _characterState.value = Resource.Loading(loading = true)
            try {
                // Map Swedish and Norwegian language codes
                val language = Locale.getDefault().language
                    .replace("sv", "se")
                    .replace("nb", "no")
                    .replace("nn", "no")
                // A device language of nb or nn is sent as no, and sv is sent as se. Other codes
                // pass through unchanged.
                val response = environmentManager.getEnvironment().getCharacter(language)
                _characterState.value = Resource.Data(response)
            } catch (e: NoConnectivityException) {
                // A connectivity error is replaced by a new one with empty strings. This catch
                // must come before the Throwable catch, which would otherwise take it.
                _characterState.value = Resource.Failure(NoConnectivityException("", ""))
            } catch (t: Throwable) {
                Timber.e(t, "Error fetching character info")
                // Any other failure is logged, then wrapped in an Exception for the UI.
                _characterState.value = Resource.Failure(Exception(t))
            }
        }
    }
}
