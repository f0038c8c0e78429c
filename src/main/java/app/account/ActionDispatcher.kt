package app.account

import androidx.compose.runtime.MutableState
import analytics2.ScreenEvent
import pelnefen.PelneFenEvent
import pelnefen.PelneFenState
import pelnefen.PelneFenViewModel
import java.util.Locale

/**
 * Each branch casts target and arg to the types that kind expects, so a mismatched pair fails with
 * ClassCastException when invoked. Every kind returns Unit.
 *
 * The minifier merged three more lambdas into this class as kinds 2 to 4 (a text field's cursor
 * semantics, a view's post-to-its-thread and a text node's layout result): they are Compose's own
 * internal lambdas, which the Compose library has itself, so they are not kept here.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val textState = target as MutableState<String>
                // The arg must be a String and replaces the whole text.
                textState.value = arg as String
                Unit
            }
            1 -> {
                val viewModel = target as PelneFenViewModel
                when (val event = arg as PelneFenEvent) {
                    is PelneFenEvent.Continue -> {
                        val age = viewModel.userAge
                        // Below the COPPA age the gate ends without asking for consent
                        if (age.value < viewModel.coppaAge.value) {
                            viewModel.submitPelneFen()
                        } else {
                            // The age is saved only on this path. The state is set before the flag
                            // refresh is launched, so the terms screen can show before the
                            // refreshed flags arrive.
                            viewModel.userPreferences.pelneFenAge = age.value
                            // Passing the current consent value keeps the user's existing
                            // selection when the screen is rebuilt.
                            viewModel.pelneFenState.value = PelneFenState.TermsAccept(viewModel.consentFlags.value, viewModel.consentGiven.value)
                            viewModel.analytics.track(ScreenEvent.OnboardingScreen.OnboardingPelneFen)
                            viewModel.refreshConsentFlags()
                        }
                    }
                    is PelneFenEvent.AcceptTerms -> {
                        viewModel.consentGiven.value = event.selected
                    }
                    is PelneFenEvent.ViewTerms -> {
                        viewModel.analytics.track(ScreenEvent.OnboardingScreen.OnboardingTermsAndConditions)
                        // The site uses "se" and "no" instead of the ISO language codes
                        val language = Locale.getDefault().language
                        val url = viewModel.navigator.termsUrl(
                            language.replace("sv", "se").replace("nb", "no").replace("nn", "no")
                        )
                        val userAgent = viewModel.buildDetailsProvider.getSupportUrl()
                        viewModel.pelneFenState.value = PelneFenState.InfoTerms(url, userAgent)
                    }
                    is PelneFenEvent.ViewPrivacy -> {
                        viewModel.analytics.track(ScreenEvent.OnboardingScreen.OnboardingPrivacyPolicy)
                        val language = Locale.getDefault().language
                        val url = viewModel.navigator.privacyUrl(
                            language.replace("sv", "se").replace("nb", "no").replace("nn", "no")
                        )
                        val userAgent = viewModel.buildDetailsProvider.getSupportUrl()
                        viewModel.pelneFenState.value = PelneFenState.InfoPrivacy(url, userAgent)
                    }
                    is PelneFenEvent.ClosePrivacy -> {
                        // Closing privacy returns to the same state as Continue, without saving
                        // the age or refreshing flags.
                        viewModel.pelneFenState.value = PelneFenState.TermsAccept(viewModel.consentFlags.value, viewModel.consentGiven.value)
                        viewModel.analytics.track(ScreenEvent.OnboardingScreen.OnboardingPelneFen)
                    }
                    is PelneFenEvent.CloseTerms -> {
                        // This mirrors the privacy close.
                        viewModel.pelneFenState.value = PelneFenState.TermsAccept(viewModel.consentFlags.value, viewModel.consentGiven.value)
                        viewModel.analytics.track(ScreenEvent.OnboardingScreen.OnboardingPelneFen)
                    }
                    is PelneFenEvent.AgeSelected -> {
                        // The age is clamped to minAge..maxAge; with a range of 5..99, picking 120
                        // stores 99. coerceIn throws if minAge exceeds maxAge.
                        viewModel.userAge.value = event.age.coerceIn(viewModel.minAge, viewModel.maxAge)
                    }
                    is PelneFenEvent.AgeSliderSelectionFinished -> Unit
                    is PelneFenEvent.AgeIncremented -> {
                        val age = viewModel.userAge
                        // Stepping past a bound leaves the age at the bound.
                        age.value = (age.value + 1).coerceIn(viewModel.minAge, viewModel.maxAge)
                    }
                    is PelneFenEvent.AgeDecremented -> {
                        val age = viewModel.userAge
                        age.value = (age.value - 1).coerceIn(viewModel.minAge, viewModel.maxAge)
                    }
                    is PelneFenEvent.FinishPelneFen -> {
                        viewModel.submitPelneFen()
                    }
                    is PelneFenEvent.UpdateConsent -> {
                        val key = event.key
                        val newValue = event.value
                        val consentFlags = viewModel.consentFlags
                        // The map is copied, not mutated in place. A key with no existing entry is
                        // ignored, and the state is left untouched.
                        val mutableMap = consentFlags.value.toMutableMap()
                        val copy = mutableMap[key]?.copy(isChecked = newValue)
                        if (copy != null) {
                            mutableMap[key] = copy
                            // A new map instance is assigned instead of changing the current one.
                            consentFlags.value = HashMap(mutableMap)
                        }
                    }
                    PelneFenEvent.Retry -> {
                        // Only the COPPA age is re-fetched. It runs in viewModelScope, so it is
                        // cancelled with the view model.
                        viewModel.refreshCoppaAge()
                    }
                    // The events carry no value (their countryCode and locale are null).
                    is PelneFenEvent.DeveloperOptionUpdateCountryCode -> Unit
                    is PelneFenEvent.DeveloperChangeRegistrationLocale -> Unit
                }
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
