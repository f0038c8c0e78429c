/*
 * Runs an age gate with consent choices. The selected age, minimum age, submitting flag, screen
 * phase and consent flags are separate flows, and combinedState merges them into one
 * ConsentScreenState. It shows a Gating screen until submitPelneFen switches the phase to Done,
 * which then yields Complete. submitPelneFen saves the age, then either marks the user as a minor
 * or stores the consent keys that were checked.
 */
package com.quadavex.ssom.lobby.ui.pelnefen

import androidx.lifecycle.ViewModel
import com.quadavex.ssom.common.data.ConsentFlag
import com.quadavex.ssom.common.data.ConsentLocaleData
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import repository.BuildDetails
import repository.ConsentRepository
import settings.PrivacySettings
import timber.log.Timber
import tracking.AnalyticsEvent
import tracking.EventTracker

class PelneFenViewModel(
    environmentManager: EnvironmentManager,
    private val buildDetailsProvider: BuildDetails,
    private val consentRepository: ConsentRepository,
    private val pelneFenSettings: PrivacySettings,
    private val analytics: EventTracker,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Starts at 0; because minimumAge also starts at 0, the check 0 < 0 is false, so the user is
     * not underage until a minimum above the chosen age is set.
     */
    private val selectedAge = MutableStateFlow(0)

    private val minimumAge = MutableStateFlow(0)

    val minAge = 1
    val maxAge = 99

    private val isSubmitting = MutableStateFlow(false)

    val uiState = MutableStateFlow<PelneFenState>(PelneFenState.Gating())

    private val consentFlags = MutableStateFlow(hashMapOf<String, ConsentFlag>())

    /**
     * Rebuilt whenever any of the five flows changes. For example, age 12 with minimum 13 gives
     * isUnderage = true while gating.
     */
    val combinedState = combine(
        selectedAge,
        minimumAge,
        isSubmitting,
        uiState,
        consentFlags
    ) { age, minimumAge, isSubmitting, uiState, consentFlags ->
        when (uiState) {
            is PelneFenState.Gating -> ConsentScreenState.Gating(
                consentFlags = consentFlags,
                isSubmitting = isSubmitting,
                isUnderage = age < minimumAge,
            )
            // Uses the same strict "age < minimumAge" rule as submitPelneFen, so the completion
            // screen matches what was saved.
            PelneFenState.Done -> ConsentScreenState.Complete(isMinor = age < minimumAge)
        }
    }

    fun trackEvent(event: AnalyticsEvent.PelneFenEvent) {
        analytics.track(event)
    }

    /**
     * Any exception from the repository is logged and turned into null, so callers have to handle
     * a missing locale instead of a thrown error.
     */
    private suspend fun loadConsentLocale(): ConsentLocaleData? {
        return try {
            consentRepository.getLocale()
        } catch (e: Exception) {
            Timber.d(e, "Failed to get locale information")
            return null
        }
    }

    /**
     * The age-gated flag and the age are saved before branching, so they are stored in both cases.
     * Setting Done last moves combinedState to Complete.
     */
    fun submitPelneFen() {
        analytics.trackPelneFenSubmitted()
        pelneFenSettings.ageGated = true
        pelneFenSettings.saveAge(selectedAge.value)
        // Users below the minimum age are flagged as minors and have their tracking reset
        if (selectedAge.value < minimumAge.value) {
            Timber.d("[Analytics] User is a minor, reinitializing tracking")
            pelneFenSettings.isMinor = true
            analytics.resetTracking()
        } else {
            // Only the keys of checked flags are kept, and toSet collapses duplicates. The minor
            // branch leaves consentKeys as it was.
            val selectedKeys = consentFlags.value.values
                .filter { it.isChecked() }
                .map { it.key }
                .toSet()
            pelneFenSettings.consentKeys = selectedKeys
        }
        uiState.value = PelneFenState.Done
    }
}
