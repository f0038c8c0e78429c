/*
 * Serves fixed preview horses through the horses contract. The data flow starts loaded with
 * previewHorses, the loading flag stays false, and refresh does nothing, so neither flow changes
 * unless something writes to it directly.
 */
package app.subscription.ui

import androidx.lifecycle.ViewModel
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class HorsesViewModel : ViewModel(), HorsesViewModelContract {
    val horsesState = MutableStateFlow<Resource<List<HorsesResponse>>>(Resource.Data(previewHorses))
    val loadingState = MutableStateFlow(false)

    override fun horses(): StateFlow<Resource<List<HorsesResponse>>> {
        return horsesState
    }

    override fun isLoading(): StateFlow<Boolean> {
        return loadingState
    }

    override fun refresh() {}
}
