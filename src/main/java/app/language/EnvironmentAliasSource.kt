package app.language

import com.quadavex.ssom.networking.EnvironmentConfig
import kotlinx.coroutines.flow.Flow

/** Provides access to the environment configuration flow. */
interface EnvironmentAliasSource {

    /** Flow emitting the current [EnvironmentConfig]. */
    val environmentFlow: Flow<EnvironmentConfig>

    /** Receives an environment alias; does nothing by default. */
    fun onEnvironmentAlias(environmentAlias: String) {}
}
