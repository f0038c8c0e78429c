/*
 * Holds a screen's consent flags in two copies: a saved baseline from the remote API and an edited
 * working list that the user changes by key. Loading fills both copies, while edits change only
 * the working list and recompute whether it differs from the baseline. Saving sends the working
 * list, promotes it to the baseline, then reloads from the server. The status flow reports
 * Loading, Data or Failure for each of these steps.
 */
package app.consent

import analytics2.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.NoConnectivityException
import app.session.RemoteApi
import app.ui2.Resource
import com.quadavex.ssom.common.data.ConsentFlag
import com.quadavex.ssom.common.navigation.Navigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

class CommunicationPreferencesViewModel(
    private val consentRepository: RemoteApi,
    private val navigator: Navigator,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Baseline for change detection: the last list loaded or saved, emptied while a load is in
     * progress.
     */
    private val savedFlags = MutableStateFlow<List<ConsentFlag>>(emptyList())
    private val editedFlags = MutableStateFlow<List<ConsentFlag>>(emptyList())
    private val status = MutableStateFlow<Resource<List<ConsentFlag>>>(Resource.None())
    val statusFlow = status

    private val hasChanges = MutableStateFlow(false)
    val hasChangesFlow = hasChanges.asStateFlow()

    fun fetchConsentFlags() {
        viewModelScope.launch {
            try {
                status.value = Resource.Loading(true)
                savedFlags.value = emptyList()
                var consentFlags: List<ConsentFlag> = emptyList()
                // The Loading state lasts at least one second; if loadProfile returns in 300 ms,
                // the remaining 700 ms is waited out before Data is published.
                minimumDuration(duration = 1.seconds) {
                    consentFlags = consentRepository.loadProfile()
                }
                editedFlags.value = consentFlags
                savedFlags.value = consentFlags
                hasChanges.value = false
                status.value = Resource.Data(consentFlags)
            } catch (ex: NoConnectivityException) {
                status.value = Resource.Failure(ex)
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to fetch consent flags")
                status.value = Resource.Failure(ex)
            }
        }
    }

    /**
     * Runs [block] and ensures the whole call takes at least [duration].
     */
    private suspend fun minimumDuration(
        duration: Duration,
        block: suspend () -> Unit
    ) {
        val start = TimeSource.Monotonic.markNow()
        block()
        val elapsed = start.elapsedNow()
        // If the block took longer than the duration, no further wait happens, and if it throws,
        // no delay runs because the exception leaves before this check.
        if (elapsed < duration) {
            delay(duration - elapsed)
        }
    }

    fun saveConsentFlags() {
        viewModelScope.launch {
            try {
                status.value = Resource.Loading(true)
                consentRepository.syncItems(editedFlags.value)
                hasChanges.value = false
                status.value = Resource.Data(editedFlags.value)
                // fetchConsentFlags starts its own coroutine, so the Data just published is soon
                // replaced by Loading and then the reloaded list.
                savedFlags.value = editedFlags.value
                // Reload the flags after a successful save
                fetchConsentFlags()
            } catch (ex: NoConnectivityException) {
                status.value = Resource.Failure(ex)
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to save consent flags")
                status.value = Resource.Failure(ex)
            }
        }
    }

    /** Opens the system's notification settings for the app (the card's "phone settings" link). */
    fun openNotificationSettings(context: Context) {
        context.startActivity(navigator.getOpenNotificationSettingsIntent(context))
    }

    fun updateConsentFlag(flag: ConsentFlag) {
        viewModelScope.launch {
            val flags = editedFlags.value.toMutableList()
            // Flags are matched by key, and an unknown key leaves the list unchanged while still
            // republishing it and recomputing hasChanges.
            val index = flags.indexOfFirst { it.key == flag.key }
            if (index != -1) {
                flags[index] = flag
            }
            editedFlags.value = flags
            status.value = Resource.Data(flags)
            // List equality compares element by element, so changing a flag back to its saved
            // value clears hasChanges again.
            hasChanges.value = flags != savedFlags.value
        }
    }

}
