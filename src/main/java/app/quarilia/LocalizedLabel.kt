/*
 * Builds a label from two indices held in Compose int states: the item at the first index, then
 * the prefix at the second index in lowercase.
 */
package app.quarilia

import androidx.compose.runtime.MutableIntState
import java.util.Locale

class LocalizedLabel(
    private val items: List<String>,
    private val prefixes: List<String>,
    private val firstState: MutableIntState,
    private val secondState: MutableIntState,
) : () -> String {

    /**
     * Example: items ["Red"], prefixes ["HORSE"] and both states at 0 give "Redhorse". An index
     * outside either list throws.
     */
    override fun invoke(): String =
        items[firstState.intValue] +
            prefixes[secondState.intValue].lowercase(Locale.ROOT)
}
