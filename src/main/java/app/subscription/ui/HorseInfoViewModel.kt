/*
 * Holds a horse list as a Resource and a pending flag, both exposed as read-only StateFlows.
 * refresh launches a coroutine in viewModelScope that first publishes Loading. It then fetches
 * horses for a language code taken from the default locale and asks for pending horses. It sets
 * the flag and then publishes Data. Any failure replaces the list with Failure. isLoading starts
 * as true and changes only after both requests succeed.
 */
package app.subscription.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.NoConnectivityException
import app.ui2.Resource
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class HorseInfoViewModel(

    private val environmentManager: EnvironmentManager
) : ViewModel(),
    HorsesInfoViewModel {

    private val mutableHorses = MutableStateFlow<Resource<List<HorsesResponse>>>(value = Resource.None())
    override val horses = mutableHorses.asStateFlow()

    private val mutablePending = MutableStateFlow(value = true)
    override val isLoading = mutablePending.asStateFlow()

    override fun refresh() {
        viewModelScope.launch {
            mutableHorses.value = Resource.Loading(loading = true)
            try {
                // Maps the Swedish code sv to se and both Norwegian codes nb and nn to no. For
                // example, nn becomes no, while en passes through unchanged.
                val language = Locale.getDefault().language.replace("sv", "se")
                val languageTag = language.replace("nb", "no").replace("nn", "no")
                val response = environmentManager.environment.getHorses(
                    languageTag,
                )

                val responseTransactionIds = environmentManager.environment.getPendingHorses(null, false)

                // This is true when at least one pending entry comes back. If either request
                // throws, it keeps its previous value.
                mutablePending.value = responseTransactionIds.isEmpty() == false
                mutableHorses.value = Resource.Data(data = response)
            } catch (e: NoConnectivityException) {
                mutableHorses.value = Resource.Failure(exception = NoConnectivityException(url = "", message = ""))
            } catch (t: Throwable) {
                Timber.e(t, message = "Error fetching character info")
                mutableHorses.value = Resource.Failure(exception = Exception(t))
            }
        }
    }
}
