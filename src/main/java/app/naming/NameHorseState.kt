/*
 * Sealed set of states: Loading, Error and Done carry no data, while NameHorse carries one horse's
 * id, optional image URL, count and name lists.
 */
package app.naming

sealed interface NameHorseState {
    data object Loading: NameHorseState
    data class NameHorse(
        val horseId: String,
        val horseImageUrl: String?,
        val horsesToName: Int,
        val horseNamesFirst: List<String>,
        val horseNamesLast: List<String>
    ): NameHorseState
    data object Error: NameHorseState
    data object Done: NameHorseState
}
