package app.subscription.ui

import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * What the horses card reads from its view model: the horses, whether horses wait to be claimed,
 * and a refresh.
 */
interface HorsesInfoViewModel {
    val horses: StateFlow<Resource<List<HorsesResponse>>>
    val isLoading: StateFlow<Boolean>
    fun refresh()
}
