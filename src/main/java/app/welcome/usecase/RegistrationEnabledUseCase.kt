/*
 * Reports whether registration is allowed, answering true when the environment returns null or
 * when any failure occurs, including lost connectivity.
 */
package app.welcome.usecase

import app.errors.NoConnectivityException
import com.quadavex.ssom.networking.EnvironmentManager

class RegistrationEnabledUseCase(
    private val environmentManager: EnvironmentManager,
) {
    suspend fun isRegistrationEnabled(): Boolean {
        return try {
            environmentManager.getEnvironment().isRegistrationEnabled() ?: true
        } catch (e: NoConnectivityException) {
            true
        } catch (e: Throwable) {
            true
        }
    }
}
