package app.language

import com.quadavex.ssom.networking.EnvironmentConfig

/** Provides access to the environment configuration flow. */
interface EnvironmentAliasSource {

    /** Flow emitting the current [EnvironmentConfig]. */
    fun getEnvironmentFlow(): ls.f_2<EnvironmentConfig>

    /** Receives an environment alias; does nothing by default. */
    fun onEnvironmentAlias(environmentAlias: String) {}
}
