/*
 * ViewModel for crisis messages that keeps the preference store, takes a message provider, and
 * defines the message shape with an enter-game flag.
 */
package com.quadavex.ssom.crisiscomms

import app.crisis.CrisisMessageProvider
import com.quadavex.ssom.prefsdata.PreferenceDataStore
import androidx.lifecycle.ViewModel
import events.SingleLiveEvent

class CrisisCommsViewModel(
  private val preferenceDataStore: PreferenceDataStore,
  crisisMessage: CrisisMessageProvider
) : ViewModel() {

  private val event = SingleLiveEvent<Unit>()

  data class CrisisMessage(val title: String, val description: String, val canEnterGame: Boolean)
}
