package app.account

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import pelnefen.PelneFenEvent
import pelnefen.PelneFenState
import pelnefen.PelneFenViewModel
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Each branch casts target and arg to the types that kind expects, so a mismatched pair fails with
 * ClassCastException when invoked. Every kind returns Unit except the last, which returns a
 * Boolean.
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
                        viewModel.logEvent(AnalyticsEvent.Onboarding.PelneFen.Continue)
                        val age = viewModel.age
                        // Below the COPPA age the gate ends without asking for consent
                        if (age.value < viewModel.coppaAge.value) {
                            viewModel.finishPelneFen()
                        } else {
                            // The age is saved only on this path. The state is set before the flag
                            // refresh is launched, so the terms screen can show before the
                            // refreshed flags arrive.
                            viewModel.privacySettings.saveAge(age.value)
                            // Passing the current consent value keeps the user's existing
                            // selection when the screen is rebuilt.
                            viewModel.state.value = PelneFenState.TermsAccept(viewModel.consentGiven.value, 1)
                            viewModel.analytics.track(Screen.Onboarding.PelneFen)
                            viewModel.viewModelScope.launch { viewModel.refreshConsentFlags() }
                        }
                    }
                    is PelneFenEvent.AcceptTerms -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.Consent.AcceptTerms)
                        viewModel.consentGiven.value = event.selected
                    }
                    is PelneFenEvent.ViewTerms -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.Consent.ViewTerms)
                        viewModel.analytics.track(Screen.Onboarding.TermsAndConditions)
                        // The site uses "se" and "no" instead of the ISO language codes
                        val language = Locale.getDefault().language
                        val url = viewModel.navigator.termsUrl(
                            language.replace("sv", "se").replace("nb", "no").replace("nn", "no")
                        )
                        val userAgent = viewModel.buildDetailsProvider.userAgent()
                        viewModel.state.value = PelneFenState.InfoTerms(url, userAgent)
                    }
                    is PelneFenEvent.ViewPrivacy -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.Consent.ViewPrivacy)
                        viewModel.analytics.track(Screen.Onboarding.PrivacyPolicy)
                        val language = Locale.getDefault().language
                        val url = viewModel.navigator.privacyUrl(
                            language.replace("sv", "se").replace("nb", "no").replace("nn", "no")
                        )
                        val userAgent = viewModel.buildDetailsProvider.userAgent()
                        viewModel.state.value = PelneFenState.InfoPrivacy(url, userAgent)
                    }
                    is PelneFenEvent.ClosePrivacy -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.Privacy.Close)
                        // Closing privacy returns to the same state as Continue, without saving
                        // the age or refreshing flags.
                        viewModel.state.value = PelneFenState.TermsAccept(viewModel.consentGiven.value, 1)
                        viewModel.analytics.track(Screen.Onboarding.PelneFen)
                    }
                    is PelneFenEvent.CloseTerms -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.Terms.Close)
                        // This mirrors the privacy close.
                        viewModel.state.value = PelneFenState.TermsAccept(viewModel.consentGiven.value, 1)
                        viewModel.analytics.track(Screen.Onboarding.PelneFen)
                    }
                    is PelneFenEvent.AgeSelected -> {
                        // The age is clamped to minAge..maxAge; with a range of 5..99, picking 120
                        // stores 99. coerceIn throws if minAge exceeds maxAge.
                        viewModel.age.value = event.age.coerceIn(viewModel.minAge, viewModel.maxAge)
                    }
                    is PelneFenEvent.AgePickerOpened -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.PelneFen.AgePickerOpened)
                    }
                    is PelneFenEvent.AgeIncremented -> {
                        val age = viewModel.age
                        // Stepping past a bound leaves the age at the bound, and the event is
                        // still logged.
                        age.value = (age.value + 1).coerceIn(viewModel.minAge, viewModel.maxAge)
                        viewModel.logEvent(AnalyticsEvent.Onboarding.PelneFen.Increment)
                    }
                    is PelneFenEvent.AgeDecremented -> {
                        val age = viewModel.age
                        age.value = (age.value - 1).coerceIn(viewModel.minAge, viewModel.maxAge)
                        viewModel.logEvent(AnalyticsEvent.Onboarding.PelneFen.Decrement)
                    }
                    is PelneFenEvent.FinishPelneFen -> {
                        viewModel.finishPelneFen()
                    }
                    is PelneFenEvent.UpdateConsent -> {
                        val key = event.key
                        val newValue = event.value
                        val consentFlags = viewModel.consentFlags
                        // The map is copied, not mutated in place. A key with no existing entry is
                        // ignored, and the state is left untouched.
                        val mutableMap = consentFlags.value.toMutableMap()
                        val copy = mutableMap[key]?.copy(consentGiven = newValue)
                        if (copy != null) {
                            mutableMap[key] = copy
                            // A new map instance is assigned instead of changing the current one.
                            consentFlags.value = mutableMap.toMutableMap()
                        }
                    }
                    PelneFenEvent.Retry -> {
                        viewModel.logEvent(AnalyticsEvent.Onboarding.Error.Retry)
                        // Only the COPPA age is re-fetched. It runs in viewModelScope, so it is
                        // cancelled with the view model.
                        viewModel.viewModelScope.launch { viewModel.refreshCoppaAge() }
                    }
                    is PelneFenEvent.DeveloperOptionUpdateCountryCode -> {
                        viewModel.updateCountryCode(event.countryCode)
                    }
                    is PelneFenEvent.DeveloperChangeRegistrationLocale -> {
                        viewModel.changeRegistrationLocale(event.locale)
                    }
                }
                Unit
            }
            2 -> {
                val offsetProvider = target as y0.s_2
                val semantics = arg as b3.j0_2
                val key = y0.y0_2.c
                val handle = n0.i1_2.Cursor
                // The position is read on each call, so every invoke uses the provider's current
                // value.
                val position = offsetProvider.a()
                val anchor = y0.w0_2.Middle
                semantics.e(key, y0.x0_2(handle, position, anchor, true))
                Unit
            }
            3 -> {
                val owner = target as s0.f_2
                @Suppress("UNCHECKED_CAST")
                val block = arg as () -> Unit
                val view = owner.a
                // Run on the view's thread, posting when called from elsewhere
                if (view.handler?.looper == Looper.myLooper()) {
                    block()
                } else {
                    view.handler?.post { block() }
                }
                Unit
            }
            else -> {
                // This builds a text layout from the cache and appends it to results. It returns
                // true only when one was added. A null o, i, j or n leaves results unchanged and
                // returns false.
                val node = target as x0.o_2
                @Suppress("UNCHECKED_CAST")
                val results = arg as MutableList<Any>
                val layoutCache = node.Z1()
                val colorProducer = node.I
                val style = e3.e3_2.e(
                    node.C,
                    if (colorProducer != null) colorProducer.a() else Color.Unspecified,
                    0L, null, 0L, null, 0, 0L, 16777214
                )
                val layoutDirection = layoutCache.o
                var layoutResult: e3.z2_2? = null
                if (layoutDirection != null) {
                    val density = layoutCache.i
                    if (density != null) {
                        val text = e3.c_2(layoutCache.a)
                        if (layoutCache.j != null && layoutCache.n != null) {
                            // This clears bits 2 through 32 of p and keeps the rest; for example
                            // 0x1_0000_0007 becomes 0x3.
                            val constraints = layoutCache.p and 0x1fffffffcL.inv()
                            val fontFamilyResolver = layoutCache.c
                            val placeholders = emptyList<Any>()
                            val input = e3.y2_2(
                                text, style, placeholders, layoutCache.f, layoutCache.e, layoutCache.d,
                                density, layoutDirection, fontFamilyResolver, constraints
                            )
                            val intrinsics = e3.q_2(text, style, placeholders, density, fontFamilyResolver)
                            val paragraph = e3.o_2(intrinsics, constraints, layoutCache.f, layoutCache.d)
                            layoutResult = e3.z2_2(input, paragraph, layoutCache.l)
                        }
                    }
                }
                if (layoutResult != null) {
                    results.add(layoutResult)
                }
                layoutResult != null
            }
        }
    }
}
