package app.quarilia

import g1.v1_2
import java.util.Locale

class LocalizedLabel(
    private val items: List<String>,
    private val prefixes: List<String>,
    private val firstState: v1_2,
    private val secondState: v1_2,
) : () -> String {

    /**
     * Both state values index the lists directly, so out-of-range values throw
     * IndexOutOfBoundsException. The prefix is lowercased with Locale.ROOT, independent of the
     * device locale, and appended with no separator.
     */
    override fun invoke(): String =
        items[firstState.v()] +
            prefixes[secondState.v()].lowercase(Locale.ROOT)
}
