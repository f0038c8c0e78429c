/*
 * Gathers the data shown on one account screen: nine source flows are merged by combine into a
 * single AccountScreenUiState. The sources are credentials, user data, the server account and this
 * class's own MutableStateFlows. Refresh methods run in viewModelScope, call the repositories and
 * write results into those local flows, which combinedState then picks up. Purchase history is
 * fetched ten items per page, and pageIndex records the last page that loaded. Subscription
 * refresh and account actions are handed to helper classes that receive this view model and reach
 * its public flows.
 */
package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics2.Destination
import app.dialog.DialogController
import app.download.ServerRepository
import app.errors.NoConnectivityException
import app.session.AuthService
import app.ui.UserDataRepository
import app.ui2.Resource
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.ServerInfo
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.apigateway.payments.Payment
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.platform.UriHandler
import com.quadavex.ssom.lobby.LobbyAction
import timber.log.Timber

@HiltViewModel
class AccountScreenViewModel @Inject constructor(
    val authenticationRepository: AuthService,
    val userDataRepository: UserDataRepository,
    val environmentManager: EnvironmentManager,
    val serverDataRepository: ServerRepository,
    val analytics: Analytics,
    val navigator: Navigator,
    val dialogQueue: DialogController,
) : ViewModel() {

    val authenticationState = authenticationRepository.credentialsFlow
    val garlaDorStatusFlow = userDataRepository.settingsFlow
    val starCoinsFlow = userDataRepository.inventoryFlow
    val isVerifiedFlow = userDataRepository.userDataFlow

    val pageIndex = MutableStateFlow(0)
    /**
     * Data holds a pair: the total count reported by the server, and the items loaded so far
     * across pages.
     */
    val purchases = MutableStateFlow<Resource<Pair<Int, List<Payment>>>>(Resource.None())
    val purchasesLoading = MutableStateFlow(false)
    val garlaDorState = MutableStateFlow<Resource<SubscriptionsResponse>>(Resource.None())
    val starCoinsState = MutableStateFlow<Resource<Boolean>>(Resource.None())
    val serverInfoState = MutableStateFlow<ServerInfo?>(null)

    val refreshing = MutableStateFlow(false)
    val refreshingFlow = refreshing.asStateFlow()

    /**
     * Each emission of any of the nine flows rebuilds the whole state, and nothing is produced
     * until every flow has emitted once; a null credential yields a default state.
     */
    val combinedState = combine(
        authenticationState,
        garlaDorStatusFlow,
        starCoinsFlow,
        serverDataRepository.getAccount().map { it?.toServerInfo() },
        purchases,
        purchasesLoading,
        garlaDorState,
        starCoinsState,
        isVerifiedFlow,
    ) { values ->
        val auth = values[0] as AuthenticationData?
            ?: return@combine AccountScreenUiState()

        // The indexes follow the order of the flows passed to combine above, so reordering that
        // list means changing these casts too.
        val garlaDorStatus = values[1] as Resource<GarlaDorStatusResponse>
        val starCoins = values[2] as Resource<StarCoinsResponse>
        val serverInfo = values[3] as ServerInfo?
        val purchases = values[4] as Resource<Pair<Int, List<Payment>>>
        val purchasesLoading = values[5] as Boolean
        val garlaDorState = values[6] as Resource<SubscriptionsResponse>
        val starCoinsState = values[7] as Resource<Boolean>
        val isVerified = values[8] as Boolean

        val starRiderStatus = auth.playerTypeOutputCode

        AccountScreenUiState(
            playerName = auth.character?.fullName.orEmpty(),
            playerType = starRiderStatus,
            limitedAccountDeletionDate = auth.limitedAccountDeletionDate,
            starRiderStatus = starRiderStatus?.let { Resource.Data(it) } ?: Resource.None(),
            starCoinsAmount = starCoins,
            garlaDorDays = garlaDorStatus,
            hasHorsesToClaim = isVerified,
            purchaseHistory = purchases,
            purchaseHistoryLoadingMore = purchasesLoading,
            subscriptionHistory = garlaDorState,
            redeemVoucherCodeState = starCoinsState,
            email = auth.username,
            isEmailHashed = auth.hasHashedEmail,
            parentEmail = auth.parentEmail,
            isMinor = auth.isMinor == true,
            emailVerified = auth.isVerified == true,
            server = serverInfo,
        )
    }

    /**
     * The fetches run one after another, so a failure skips the remaining steps;
     * NoConnectivityException is swallowed silently and any other exception is only logged.
     */
    fun refreshData() {
        viewModelScope.launch {
            try {
                userDataRepository.fetchGarlaDorStatus(false)
                userDataRepository.fetchStarCoins(false)

                serverDataRepository.fetchSession()

                refreshPurchases()
                // This runs as a separate coroutine so the subscription refresh proceeds alongside
                // fetchSubscriptions instead of holding it up.
                viewModelScope.launch {
                    refreshSubscriptions()
                }
                userDataRepository.fetchSubscriptions()
            } catch (e: NoConnectivityException) {
                // ignore
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    fun refreshPurchases(page: Int = 0) {
        viewModelScope.launch {
            try {
                // Items already held are kept so that a later page can be appended to them; an
                // empty or non-Data state gives an empty list.
                val existingItems = (purchases.value as? Resource.Data)?.data?.second.orEmpty()

                // Loading is shown only when nothing is on screen yet, so fetching a further page
                // keeps the current list visible.
                if (existingItems.isEmpty()) {
                    purchases.value = Resource.Loading()
                }

                try {
                    // The page size is 10 and the offset is page * 10; for example, page 2 asks
                    // for items 20 to 29.
                    val response = environmentManager.getEnvironment().getTransactionHistory(10, page * 10)

                    // Page 0 replaces the items already held, a later page follows them, and total
                    // comes from the response.
                    val mergedList = if (page == 0) response.payments else existingItems + response.payments
                    purchases.value = Resource.Data(response.total to mergedList)

                    pageIndex.value = page
                } catch (e: Exception) {
                    Timber.d(e)

                    // On any failure, paging restarts from 0 and Failure replaces the list,
                    // dropping items already loaded.
                    pageIndex.value = 0
                    purchases.value = Resource.Failure(e)
                }
            } finally {
                // This runs whether the fetch succeeded or failed, so the load-more indicator is
                // always cleared.
                purchasesLoading.value = false
            }
        }
    }

    fun trackEvent(event: Destination) {
        analytics.track(event)
    }

    // The subscription id held between the two steps of a cancel.
    val activeSubscriptionId = MutableStateFlow<String?>(null)

    /**
     * coroutineScope makes the caller wait until the lambda and any coroutines it starts in this
     * scope have finished.
     */
    suspend fun refreshSubscriptions() = coroutineScope { RefreshSubscriptionsLambda(this@AccountScreenViewModel)(this) }

    /**
     * Each event builds a new handler from the view model, the URI handler and the lobby callback,
     * then runs it with the event.
     */
    fun onAccountEvent(event: AccountAction, uriHandler: UriHandler, onLobbyAction: (LobbyAction) -> Unit) =
        AccountActionHandler(this, uriHandler, onLobbyAction)(event)
}
