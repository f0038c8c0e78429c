package app.analytics

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences

internal class DefaultResultMapper : (CorruptionException) -> Any {
    /**
     * The argument is ignored; every input maps to empty preferences.
     */
    override fun invoke(it: CorruptionException): Any = emptyPreferences()
}
