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
    private val buildDetailsProvider: ServerUrls
) {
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

            Timber.a.b("[Environment] Saving environment to preferences: ${newEnvironment.config.id}")

            // androidx edit {} applies asynchronously by default.
            sharedPreferences.edit {
                putString("env", newEnvironment.config.id)
            }
        } else {
            Timber.a.c("Environment $environment not found")
        }
    }
}
