/*
 * The contract a screen uses to read the horses resource and the loading flag. By default, refresh
 * does nothing.
 */
package app.subscription.ui

import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import app.ui2.Resource
import kotlinx.coroutines.flow.StateFlow

interface HorsesViewModelContract {
    fun horses(): StateFlow<Resource<List<HorsesResponse>>>
    fun isLoading(): StateFlow<Boolean>
    fun refresh() {
    }
}
