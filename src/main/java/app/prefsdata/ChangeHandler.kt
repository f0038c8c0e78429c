package app.prefsdata

import androidx.datastore.preferences.core.emptyPreferences

/**
 * Both branches ignore the argument; any variant other than 0 returns Unit.
 */
class ChangeHandler(val variant: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (variant) {
        // Corrupted data is replaced by empty preferences.
        0 -> emptyPreferences()
        else -> Unit
    }
}
