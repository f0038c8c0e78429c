/*
 * Publishes the current environment as a StateFlow and keeps one shared default instance.
 */
package app.session

import kotlinx.coroutines.flow.StateFlow

interface EnvironmentProvider {
    
    val environment: StateFlow<Environment2>

    companion object {
        val DEFAULT_ENVIRONMENT = DefaultEnvironment()
    }
}
