package network

import java.lang.ref.WeakReference

/**
 * This is a plain mutable list, so the same listener can be added twice. Listeners are held weakly,
 * so the registry keeps none of them alive.
 */
class ListenerRegistry {
    val listeners = mutableListOf<WeakReference<NetworkListener>>()
}
