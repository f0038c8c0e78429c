package app.language

import androidx.lifecycle.ViewModel
import com.quadavex.ssom.networking.Environment
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.networking.EnvironmentManager

class DeveloperOptionsViewModel(
    val environmentManager: EnvironmentManager
) : ViewModel(), EnvironmentAliasSource {

    /**
     * Passes the alias to the manager unchanged; nothing is validated here.
     */
    override fun onEnvironmentAlias(environmentAlias: String) {
        environmentManager.selectEnvironment(environmentAlias)
    }

    // Maps each environment emitted by the manager to its config.
    override val environmentFlow: ls.f_2<EnvironmentConfig> = environmentManager.environmentState.let { environments ->
        object : ls.f_2<EnvironmentConfig> {
            override suspend fun c(collector: ls.g_2<EnvironmentConfig>) {
                environments.c(object : ls.g_2<Any?> {
                    override suspend fun e(value: Any?) {
                        // Each emitted value is cast to Environment, so any other value throws and
                        // ends the collection.
                        collector.e((value as Environment).config)
                    }
                })
            }
        }
    }
}
