/*
 * Runs an age gate and then a consent screen. refreshCoppaAge loads a threshold age into coppaAge.
 * The screen edits userAge and consentGiven, and refreshConsentFlags loads the consent flags.
 * submitPelneFen saves the outcome to userPreferences. pelneFenState only picks which screen is
 * shown, and screenState combines it with the separate flows so the UI sees one value. Until
 * refreshCoppaAge succeeds, coppaAge stays 0, so submitPelneFen treats no non-negative age as a
 * minor.
 */
package pelnefen

import analytics2.Analytics
import analytics2.Destination
import analytics2.ScreenEvent.OnboardingScreen.OnboardingError
import app.data.prefs.DeveloperPreferences
import app.data.prefs.UserPreferences
import app.errors.NoConnectivityException
import app.session.RemoteApi
import app.session.ServerUrls
import app.ui.UserDataRepository
import app.util.LogCategory
import app.util.logDebug
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.common.data.ConsentFlag
import com.quadavex.ssom.common.data.ConsentLocaleData
import com.quadavex.ssom.common.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class PelneFenViewModel(
    val buildDetailsProvider: ServerUrls,
    val consentRepository: RemoteApi,
    val userDataRepository: UserDataRepository,
    val userPreferences: UserPreferences,
    val localeSettings: DeveloperPreferences,
    val analytics: Analytics,
    val navigator: Navigator,
) : ViewModel() {

    /**
     * Threshold from fetchLocaleData. On submit, an age strictly below it marks the user as a
     * minor.
     */
    val coppaAge = MutableStateFlow(0)
    val userAge = MutableStateFlow(0)
    val consentGiven = MutableStateFlow(false)

    /**
     * Chooses the screen. screenState ignores the age and checkbox values stored in it and
     * rebuilds them from userAge, coppaAge and consentGiven.
     */
    val pelneFenState = MutableStateFlow<PelneFenState>(PelneFenState.PelneFen(age = 0))
    val consentFlags = MutableStateFlow<HashMap<String, ConsentFlag>>(HashMap())

    val minAge = 1
    val maxAge = 99

    /**
     * Settings are read once at construction. Only a read-only view of the flow is kept, so later
     * changes to localeSettings never reach it.
     */
    val localeData: StateFlow<PelneFenDeveloperState> = MutableStateFlow(
        PelneFenDeveloperState(
            developerDefaultCountryCode =  localeSettings.developerPelneFenCountryCode,
            developerOptionsSelectedRegistrationLocale = localeSettings.developerRegistrationCountry
        )
    ).asStateFlow()

    fun refreshConsentFlags() {
        viewModelScope.launch {
            var newConsentFlags = HashMap<String, ConsentFlag>()
            try {
                // Queries with the age saved by submitPelneFen and the developer country code,
                // then keys flags by their key. For duplicate keys, the last flag wins.
                newConsentFlags = consentRepository.loadAsset(
                    userPreferences.pelneFenAge,
                    localeSettings.developerPelneFenCountryCode
                ).associateBy { it.key } as HashMap<String, ConsentFlag>
                consentFlags.value = newConsentFlags
            } catch(ex: NoConnectivityException) {
                // A connectivity failure is not logged, unlike other failures. Either way
                // consentFlags keeps its previous value, because it is assigned only after a
                // successful load.
                newConsentFlags = HashMap()
            } catch(ex: Throwable) {
                Timber.e(ex, "Failed to load consent flags")
                newConsentFlags = HashMap()
            } finally {
                // Hand the loaded flags to the terms screen if it is showing
                val state = pelneFenState.value
                // Runs after success or failure. After a failure, a showing terms state gets an
                // empty map.
                if (state is PelneFenState.TermsAccept) {
                    pelneFenState.value = state.copy(consents = newConsentFlags)
                }
            }
        }
    }

    /**
     * PelneFen and TermsAccept are rebuilt from the separate flows, so age and consent edits show
     * without replacing pelneFenState. PelneFen keeps the bounds from the current gate, and other
     * states pass through unchanged.
     */
    val screenState = combine(userAge, coppaAge, consentGiven, pelneFenState, consentFlags) { age, coppa, consent, gate, consents ->
        when (gate) {
            is PelneFenState.PelneFen -> PelneFenState.PelneFen(
                age = age,
                coppaAge = coppa,
                maxAge = gate.maxAge,
                minAge = gate.minAge
            )


            is PelneFenState.TermsAccept -> PelneFenState.TermsAccept(
                consents = consents,
                checked = consent
            )

            else -> gate
        }

    }

    fun refreshCoppaAge() {
        viewModelScope.launch {
            // Loading stays visible until the fetch returns, whether it succeeds or fails.
            pelneFenState.value = PelneFenState.Loading
            // A null result, from lost connectivity or any other exception, ends in PelneFenError.
            fetchLocaleData(this@PelneFenViewModel)?.let {
                coppaAge.value = it.coppaAge
                // Starts a fresh gate with its default bounds. screenState supplies the live age
                // and threshold.
                pelneFenState.value = PelneFenState.PelneFen(age = 0)
            } ?: kotlin.run {
                analytics.trackError(OnboardingError)
                pelneFenState.value = PelneFenState.PelneFenError
            }
        }
    }

    /**
     * Marks completion and saves the age before the minor check, so both happen for every submit.
     */
    fun submitPelneFen() {
        trackEvent(
            Destination.Age.Consent.Submit
        )
        this.userPreferences.pelneFenCompleted = true
        this.userPreferences.pelneFenAge = this.userAge.value
        // Strict comparison. With coppaAge 13, age 12 is a minor and age 13 is not.
        if (this.userAge.value < this.coppaAge.value) {
            logDebug(LogCategory.ANALYTICS, "User is a minor, reinitializing tracking")
            this.userPreferences.pelneFenIsMinor = true
            this.analytics.reinitializeTracking()
        } else {
            // Only adults get group consents, set to the keys of checked flags. For minors,
            // groupConsents is not written, so any earlier value stays.
            this.userPreferences.groupConsents =
                this.consentFlags.value.values.filter { it.isChecked }.map { it.key }.toSet()

        }

        // Set last, so observers see completion only after the preferences are written.
        pelneFenState.value = PelneFenState.PelneFenComplete
    }

    fun trackEvent(
        event: Destination
    ) {
        this.analytics.track(event)
    }

    companion object {
        @JvmStatic
        suspend fun fetchLocaleData(viewModel: PelneFenViewModel): ConsentLocaleData? {
            return try {
               viewModel.consentRepository.fetchToken(
                    countryCallingCode = viewModel.localeSettings.developerPelneFenCountryCode
               )
            } catch (ex: NoConnectivityException) {
                null
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to get locale information")
                null
            }
        }
    }
}
