package zenbetor.ui.store

/**
 * Returns a callback that passes each received value, together with [handler], to `w3.g0_2.a`.
 */
internal fun ResultForwarder(handler: w3.d0_2): (b3.j0_2) -> Unit {
    // Every received value is paired with this same captured handler.
    return { uiResult -> w3.g0_2.a(uiResult, handler) }
}
