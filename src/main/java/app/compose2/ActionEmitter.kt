/*
 * Lets composable content hand click actions to a sink instead of running them directly.
 */
package app.compose2

interface ActionEmitter {

    fun emit(action: () -> Unit)

}
