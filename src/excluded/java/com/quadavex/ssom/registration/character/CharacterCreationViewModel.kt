/*
 * Forwards page analytics event names to EventTracker by prefix.
 */
package com.quadavex.ssom.registration.character

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class CharacterCreationViewModel @Inject constructor(
    private val eventTracker: EventTracker,
) : ViewModel() {
    fun trackFirebaseEvent(name: String) {
        // The prefix check is case-sensitive: funnel_start goes to trackFunnelEvent, and
        // everything else, empty included, goes to trackEvent.
        if (name.startsWith("funnel_")) {
            eventTracker.trackFunnelEvent(name)
        } else {
            eventTracker.trackEvent(name)
        }
    }
}
