package network

/**
 * This is a plain mutable list, so the same listener can be added twice.
 */
class ListenerRegistry {
    val listeners = mutableListOf<NetworkListener>()
}
