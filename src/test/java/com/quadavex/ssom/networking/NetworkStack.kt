/*
 * Builds EnvironmentManager for tests the way the program wires it. The creator turns any
 * environment config into a ServiceFactory; manager() uses it once per fixed config to create that
 * environment up front, then hands the registry and the creator to the manager. The App Check
 * token and the auth service come from the constructor, so one NetworkStack gives every manager it
 * builds the same credentials.
 */
package com.quadavex.ssom.networking

import android.content.Context
import android.net.ConnectivityManager
import app.networking.auth.AuthTokenInterceptor
import app.session.AuthService
import app.session.BuildDetailsProvider
import app.session.ServiceLocator
import app.session.SessionSource
import com.quadavex.ssom.networking.interceptor.AppCheckInterceptor
import com.quadavex.ssom.networking.interceptor.InternetCheckInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The network stack as the program joins it: one ServiceFactory per environment config with the
 * Moshi converter and the internet, auth and App Check interceptors, and the EnvironmentManager
 * over the four fixed environments.
 */
class NetworkStack(
    private val context: Context,
    auth: Lazy<AuthService> = lazy { error("no session in this test") },
    appCheckToken: String? = null,
) {
    // Loads whatever App Check token the constructor was given, null by default, under a fixed
    // session id.
    private val appCheck = object : SessionSource {
        override suspend fun loadSession(): Result<String?> = Result.success(appCheckToken)
        override val sessionId: String = "test"
    }

    val creator = object : ServiceFactoryCreator {
        // The lambda given to AppCheckInterceptor is true only when a token was passed to the
        // constructor.
        override fun create(environmentConfig: EnvironmentConfig, isTest: Boolean) = ServiceFactory(
            environmentConfig,
            MoshiConverterFactory.create(MoshiProvider.provide(NetworkConstants)),
            AppCheckInterceptor(appCheck) { appCheckToken != null },
            ServiceLocator(context),
            InternetCheckInterceptor(context.getSystemService(ConnectivityManager::class.java)!!),
            BuildDetailsProvider(context),
            AuthTokenInterceptor(auth),
        )
    }

    fun manager(): EnvironmentManager {
        // Keyed by each config's id, with isTest false for all four.
        val fixed = listOf(
            EnvironmentConfig.StageConfig, EnvironmentConfig.BetaConfig,
            EnvironmentConfig.ProdConfig, EnvironmentConfig.TestConfig,
        ).associateTo(HashMap()) { it.id to creator.create(it, false).createEnvironment() }
        // Mode 0 is MODE_PRIVATE; every manager opens the same file, so a choice stored by one is
        // read by the next.
        return EnvironmentManager(
            context, context.getSharedPreferences("environment_preferences", 0),
            EnvironmentRegistry(fixed), BuildDetailsProvider(context), creator,
        )
    }

    /**
     * Points the "local" environment at [server] and selects it.
     */
    fun localManager(server: LoopbackServer): EnvironmentManager = manager().apply {
        // The second URL is passed empty.
        updateLocalEnvironment("${server.url}/patch/", "", "${server.url}/proxy-launcher/", "${server.url}/config/")
        selectEnvironment(EnvironmentConfig.LocalConfig.ID)
    }
}
