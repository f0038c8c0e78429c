/*
 * Wraps the CrisisMessage data class of title, description and entry flag in a ViewModel built
 * from a PreferenceStore and a CrisisMessageProvider.
 */
package app.crisis

import androidx.lifecycle.ViewModel
import app.prefsdata.PreferenceStore
import livedata.OneShotLiveData

class CrisisViewModel(
  val preferenceDataStore: PreferenceStore,
  crisisMessageProvider: CrisisMessageProvider
) : ViewModel() {

  init {
    OneShotLiveData<CrisisMessage?>()
  }

  data class CrisisMessage(val title: String, val description: String, val canEnterGame: Boolean)
}
