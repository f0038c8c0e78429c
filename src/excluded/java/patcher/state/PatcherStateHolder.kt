/*
 * Exposes one shared value, built lazily on first read without locking.
 */
package patcher.state

import compose.SharedStateInitializer

object PatcherStateHolder {
    val sharedState: Any by lazy(LazyThreadSafetyMode.NONE, SharedStateInitializer(2))
}
