/*
 * Pushes actions into a shared flow with tryEmit, which never suspends. The flow's buffer settings
 * decide what is kept.
 */
package app.compose2

import kotlinx.coroutines.flow.MutableSharedFlow

class ChannelActionEmitter(val actionsChannel: MutableSharedFlow<() -> Unit>): ActionEmitter{
    override fun emit(action: () -> Unit) {
        actionsChannel.tryEmit(action)
    }
}
