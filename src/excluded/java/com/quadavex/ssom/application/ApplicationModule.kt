/*
 * Dagger module that supplies app-wide singletons built from the application context. Three
 * SharedPreferences files are kept apart by @Named qualifiers, so every consumer must request the
 * matching name. The running application, cast to QuadaVexApplication, also serves as the
 * NetworkingDataProvider. That provider and the wrapped ConnectivityManager feed
 * EnvironmentManager, which in turn feeds GooglePlayQuadaVexStore together with the store
 * preferences and a main-thread scope.
 */
package com.quadavex.ssom.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadavex.ssom.firebase.Tracker
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.NetworkingDataProvider
import com.quadavex.ssom.networking.NetworkingDepedencies
import com.quadavex.ssom.store.GooglePlayQuadaVexStore
import com.quadavex.ssom.store.QuadaVexStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
class ApplicationModule {

    /**
     * The first three values are preference file names. Changing one makes getSharedPreferences
     * open a new, empty file, so values stored under the old name are no longer read.
     */
    companion object {
        const val TRACKING_PREFERENCES_KEY = "tracking_preferences"
        const val ENVIRONMENT_PREFERENCES_KEY = "environment_preferences"
        const val STORE_PREFERENCES_KEY = "store_preferences"
        const val ENVIRONMENT_KEY = "env"
    }

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * The qualifier is required because the three SharedPreferences bindings share one type, and
     * Dagger could not tell them apart without it.
     */
    @Provides
    @Named("tracking")
    @Singleton
    fun provideTrackingPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(TRACKING_PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideTracker(
        @Named("tracking") trackingPreferences: SharedPreferences,
        analytics: FirebaseAnalytics
    ): Tracker {
        return Tracker(analytics, trackingPreferences)
    }

    @Provides
    @Singleton
    fun provideQuadaVexApplication(context: Application): QuadaVexApplication {
        // Throws ClassCastException if the running Application is not a QuadaVexApplication.
        return context as QuadaVexApplication
    }

    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager {
        // getSystemService returns an untyped object, so the cast supplies the ConnectivityManager
        // type the graph binds.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    fun provideNetworkingDependencies(connectivityManager: ConnectivityManager): NetworkingDepedencies {
        // The anonymous object adapts the injected singleton to the interface, so each call
        // returns that same manager instance.
        return object : NetworkingDepedencies {
            override fun connectivityManager(): ConnectivityManager = connectivityManager
        }
    }

    /**
     * This depends on provideQuadaVexApplication, so it fails the same way if that cast fails.
     */
    @Provides
    @Singleton
    fun provideNetworkDataProvider(application: QuadaVexApplication): NetworkingDataProvider {
        //The application is implementing the interface.
        return application
    }

    @Provides
    @Named("environment")
    @Singleton
    fun provideEnvironmentPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(ENVIRONMENT_PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideEnvironmentManager(
        @ApplicationContext context: Context,
        @Named("environment") sharedPreferences: SharedPreferences,
        networkingDataProvider: NetworkingDataProvider,
        networkingDepedencies: NetworkingDepedencies
    ): EnvironmentManager {
        return EnvironmentManager(
            context, sharedPreferences, networkingDataProvider, networkingDepedencies
        )
    }

    /**
     * MainScope dispatches on the main thread. As a singleton, the store shares it for the
     * lifetime of the graph.
     */
    @Provides
    @Named("mainscope")
    @Singleton
    fun provideMainScope(): CoroutineScope {
        return MainScope()
    }

    @Provides
    @Named("storeprefs")
    @Singleton
    fun provideStorePreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(STORE_PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideQuadaVexStore(
        application: QuadaVexApplication,
        environmentManager: EnvironmentManager,
        @Named("storeprefs") prefs: SharedPreferences,
        @Named("mainscope") scope: CoroutineScope,

    ): QuadaVexStore {
        // The application instance fills both the first and the fourth constructor parameters.
        return GooglePlayQuadaVexStore(
            application,
            environmentManager,
            prefs,
            application,
            scope
        )
    }

}
