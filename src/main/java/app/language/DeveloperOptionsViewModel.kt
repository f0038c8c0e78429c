/*
 * Connects EnvironmentAliasSource to EnvironmentManager. A chosen alias is passed to
 * selectEnvironment, and environmentFlow exposes only the config of each state the manager emits.
 * This class keeps no state of its own.
 */
package app.language

import androidx.lifecycle.ViewModel
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeveloperOptionsViewModel(
    val environmentManager: EnvironmentManager
) : ViewModel(), EnvironmentAliasSource {

    override fun onEnvironmentAlias(environmentAlias: String) {
        // The alias is passed on unchanged, with no check made here.
        environmentManager.selectEnvironment(environmentAlias)
    }

    // Maps each environment emitted by the manager to its config.
    override val environmentFlow: Flow<EnvironmentConfig> = environmentManager.environmentState.map { it.config }
}
