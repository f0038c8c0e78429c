package com.quadavex.ssom.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.session.ServerUrls
import timber.log.Timber

class EnvironmentManager(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    private val environments: EnvironmentRegistry,
    private val buildDetailsProvider: ServerUrls,
    private val serviceFactoryCreator: ServiceFactoryCreator,
) {
    /**
     * The developer URLs saved by updateLocalEnvironment, built into the "local" environment at
     * construction, so a saved choice of it resolves on the next start too.
     */
    init {
        localConfig()?.let { environments.environmentsByName[it.id] = serviceFactoryCreator.create(it, true).createEnvironment() }
    }

    /**
     * An in-memory choice that takes precedence over the stored id.
     */
    var selectedEnvironment: Environment? = null

    // Falls back to the stored environment id, or the prod environment if none is stored
    val currentEnvironment: Environment
        get() = selectedEnvironment ?: run {
            val id = sharedPreferences.getString("env", EnvironmentConfig.ProdConfig.id)
            // Throws if the stored id, or the prod default, is missing from the registry.
            environments.environmentsByName[id]!!
        }

    /**
     * The names callers use for [currentEnvironment].
     */
    val environment: Environment
        @JvmName("environment") get() = currentEnvironment

    fun getEnvironment(): Environment = currentEnvironment

    /**
     * The environment built from the developer URLs, or null while none are saved.
     */
    val localEnvironment: Environment?
        get() = environments.environmentsByName[EnvironmentConfig.LocalConfig.ID]

    /**
     * Saves the developer URLs and rebuilds the "local" environment from them; it is chosen like
     * the others, with selectEnvironment("local"). appieUrl is kept but no service of this
     * version uses it.
     */
    fun updateLocalEnvironment(patchingUrl: String, appieUrl: String, apiUrl: String, launcherConfigUrl: String) {
        sharedPreferences.edit(commit = true) {
            putString(LOCAL_PATCHING_URL, patchingUrl)
            putString(LOCAL_APPIE_URL, appieUrl)
            putString(LOCAL_API_URL, apiUrl)
            putString(LOCAL_LAUNCHER_CONFIG_URL, launcherConfigUrl)
        }
        val config = localConfig() ?: return
        val local = serviceFactoryCreator.create(config, true).createEnvironment()
        environments.environmentsByName[config.id] = local
        if (currentEnvironment.config.id == config.id) {
            selectedEnvironment = local
            mutableEnvironment.value = local
        }
    }

    private fun localConfig(): EnvironmentConfig.LocalConfig? {
        val apiUrl = sharedPreferences.getString(LOCAL_API_URL, null) ?: return null
        return EnvironmentConfig.LocalConfig(
            ssoUrl = sharedPreferences.getString(LOCAL_PATCHING_URL, null) ?: return null,
            apiUrl = apiUrl,
            configUrl = sharedPreferences.getString(LOCAL_LAUNCHER_CONFIG_URL, null) ?: return null,
        )
    }

    /**
     * Reads preferences once, at construction. This works because selectedEnvironment is already
     * initialised to null above.
     */
    private val mutableEnvironment =
        MutableStateFlow(currentEnvironment)
    val environmentState = mutableEnvironment.asStateFlow()

    fun selectEnvironment(environment: String) {
        // The lookup uses the registry key, but config.id is what gets saved. Keys must equal ids,
        // or the next start fails at the !! lookup.
        val newEnvironment = environments.environmentsByName[environment]

        if (newEnvironment != null) {
            selectedEnvironment = newEnvironment
            mutableEnvironment.value = newEnvironment

            Timber.d("[Environment] Saving environment to preferences: ${newEnvironment.config.id}")

            // androidx edit {} applies asynchronously by default.
            sharedPreferences.edit {
                putString("env", newEnvironment.config.id)
            }
        } else {
            Timber.w("Environment $environment not found")
        }
    }

    private companion object {
        const val LOCAL_PATCHING_URL = "local_patching_url"
        const val LOCAL_APPIE_URL = "local_appie_url"
        const val LOCAL_API_URL = "local_api_url"
        const val LOCAL_LAUNCHER_CONFIG_URL = "local_launcher_config_url"
    }
}
