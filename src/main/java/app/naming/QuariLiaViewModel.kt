/*
 * Runs a horse-naming flow. It loads the first and last names on offer for the device language,
 * finds horses still waiting for a name, and publishes Loading, NameHorse, Done or Error through
 * one state flow. onProgressChanged stores a page and starts a load. onNameChanged claims the
 * horse on show with the chosen names and moves on to the next unclaimed one. Both run as
 * coroutines in the view model scope and share the cached names, the current horse and the page,
 * so a claim depends on a load having set the current horse first.
 */
package app.naming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.NoConnectivityException
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.horses.HorseNamesAvailableResponse
import com.quadavex.ssom.networking.apigateway.horses.PendingHorsesResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

class QuariLiaViewModel(
    private val environmentManager: EnvironmentManager,
) : ViewModel(), NameHorseCallbacks {

    /**
     * The horse now offered for naming, taken from the first entry of each pending list;
     * onNameChanged claims its id.
     */
    private var pendingHorses: PendingHorsesResponse? = null
    /**
     * Names fetched by the last load, reused by onNameChanged to build the next NameHorse state
     * without fetching them again.
     */
    private var horseNames: HorseNamesAvailableResponse? = null

    /**
     * Page from onProgressChanged, sent as the payment id when listing pending horses; in refresh,
     * null switches to a list of unclaimed horses instead.
     */
    private var pendingPage: Int? = null

    private val state = MutableStateFlow<NameHorseState>(NameHorseState.Loading)

    /**
     * Read-only view of state, starting as Loading.
     */
    override val uiState: StateFlow<NameHorseState> = state.asStateFlow()

    private fun refresh() {
        viewModelScope.launch {
            try {
                state.value = NameHorseState.Loading

                val environment = environmentManager.getEnvironment()

                // Maps the default locale language to the code sent for names: Swedish "sv"
                // becomes "se", and both Norwegian codes "nb" and "nn" become "no".
                val localeLanguageCode = Locale.getDefault().language
                    .replace("sv", "se")
                    .replace("nb", "no")
                    .replace("nn", "no")

                val horseNames = environment.getHorseNamesAvailable(localeLanguageCode)

                this@QuariLiaViewModel.horseNames = horseNames

                // A name list that is present but empty ends in Error; a null list does not stop
                // the load.
                if (horseNames.firstNames?.isEmpty() == true || horseNames.lastNames?.isEmpty() == true) {
                    state.value = NameHorseState.Error
                    return@launch
                }

                val pendingHorsesPage = pendingPage

                // With a page set, poll for up to a minute until pending horses show up.
                val initialPendingHorses = if (pendingHorsesPage != null) {
                    // Polls every 2.5 seconds until the page has horses; after 60 seconds
                    // withTimeout throws, and the Throwable catch turns that into Error.
                    withTimeout(60.seconds) {
                        var pendingHorses = environmentManager.getEnvironment().getPendingHorses(
                            paymentId = pendingPage,
                            claimed = null,
                        )
                        while (pendingHorses.isEmpty()) {
                            delay(2500)
                            pendingHorses = environmentManager.getEnvironment().getPendingHorses(
                                paymentId = pendingPage,
                                claimed = null,
                            )
                        }
                        pendingHorses
                    }
                } else {
                    // With no page, lists only unclaimed horses.
                    environmentManager.getEnvironment().getPendingHorses(
                        paymentId = null,
                        claimed = false,
                    )
                }

                // No horses left to name means the flow is finished.
                if (initialPendingHorses.isEmpty()) {
                    state.value = NameHorseState.Done
                    return@launch
                }

                val firstPendingHorse = initialPendingHorses.first()

                pendingHorses = firstPendingHorse

                // horsesToName counts the whole list, including the horse shown, e.g. three
                // pending horses give 3.
                state.value = NameHorseState.NameHorse(
                    horseId = firstPendingHorse.id,
                    horseImageUrl = firstPendingHorse.primaryImageUrl,
                    horsesToName = initialPendingHorses.size,
                    horseNamesFirst = horseNames.firstNames,
                    horseNamesLast = horseNames.lastNames,
                )
            } catch (exception: NoConnectivityException) {
                state.value = NameHorseState.Error
            } catch (exception: Throwable) {
                // Other failures are logged at debug level before Error is shown; a connectivity
                // loss shows Error without a log.
                Timber.d(exception)
                state.value = NameHorseState.Error
            }
        }
    }

    override fun onProgressChanged(page: Int?) {
        // The page must be stored before refresh, because the launched load reads pendingPage.
        pendingPage = page
        refresh()
    }

    override fun onNameChanged(firstName: String, lastName: String) {
        viewModelScope.launch {
            try {
                state.value = NameHorseState.Loading

                val environment = environmentManager.getEnvironment()

                // Uses the horse from the last successful load; if none was set, the !! throws and
                // the catch shows Error. The language code is mapped as in refresh.
                environment.claimHorse(
                    horseId = pendingHorses!!.id,
                    firstName = firstName,
                    lastName = lastName,
                    languageCode = Locale.getDefault().language
                        .replace("sv", "se")
                        .replace("nb", "no")
                        .replace("nn", "no"),
                )

                // Unlike the page lookup in refresh, this asks for claimed = false even when a
                // page is set, and it does not poll.
                val pendingHorses = environmentManager.getEnvironment().getPendingHorses(
                    paymentId = pendingPage,
                    claimed = false,
                )

                if (pendingHorses.isEmpty()) {
                    state.value = NameHorseState.Done
                    return@launch
                }

                val nextPendingHorse = pendingHorses.first()

                this@QuariLiaViewModel.pendingHorses = nextPendingHorse

                // If names were never loaded, no new state is set after the claim.
                val availableNames = horseNames
                if (availableNames != null) {
                    state.value = NameHorseState.NameHorse(
                        horseId = nextPendingHorse.id,
                        horseImageUrl = nextPendingHorse.primaryImageUrl,
                        horsesToName = pendingHorses.size,
                        horseNamesFirst = availableNames.firstNames,
                        horseNamesLast = availableNames.lastNames,
                    )
                }
            } catch (exception: NoConnectivityException) {
                state.value = NameHorseState.Error
            } catch (exception: Throwable) {
                Timber.d(exception)
                state.value = NameHorseState.Error
            }
        }
    }
}
