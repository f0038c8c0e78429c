package app.prefsdata

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Read failures fall back to empty preferences; any other error is rethrown.
suspend inline fun FlowCollector<Preferences>.ReadErrorRecovery(error: Throwable) {
    // After catch, the flow emits one empty snapshot, so every key reads as its default, then
    // completes.
    if (error is IOException) this.emit(emptyPreferences()) else throw error
}
