/*
 * Creates WorkManager through the androidx startup Initializer contract, using a worker factory
 * taken from the Hilt singleton component so that workers can receive injected dependencies. The
 * nested entry point interface lets this class, which is not itself injected, reach that factory.
 * The factory is placed in a custom Configuration, WorkManager is initialized with it, and the
 * resulting instance is returned to the startup library.
 */
package com.quadavex.ssom.application

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class CustomWorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        val applicationContext = context.applicationContext
        val workerFactory = EntryPointAccessors.fromApplication(
            applicationContext,
            WorkerFactoryEntryPoint::class.java
        ).getWorkerFactory()

        val configBuilder = Configuration.Builder()
        configBuilder.setWorkerFactory(workerFactory)

        WorkManager.initialize(
            context,
            configBuilder.build()
        )
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // An empty list means no other initializer has to run before this one.
        return java.util.ArrayList()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerFactoryEntryPoint {
        fun getWorkerFactory(): HiltWorkerFactory
    }
}
