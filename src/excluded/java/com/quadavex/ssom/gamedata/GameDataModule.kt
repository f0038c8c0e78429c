/*
 * Provides the game-data singletons to dependency injection: a private SharedPreferences file, a
 * manifest manager built on it with a Moshi adapter for ManifestResponse, zip, disk-space and
 * notification implementations, an IO-dispatched CoroutineScope, and the GameDataManager built
 * from all of these. The "gamedata" qualifier links the preferences to the manifest manager, and
 * the single scope is passed into the manager.
 */
package com.quadavex.ssom.gamedata

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.quadavex.ssom.firebase.Tracker
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtilImpl
import com.quadavex.ssom.gamedata.patching.ZipFileHandler
import com.quadavex.ssom.gamedata.patching.ZipFileHandlerImpl
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.ManifestResponse
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
class GameDataModule {
    companion object {
        const val GAME_DATA_SHARED_PREFERENCES = "GameDataSharedPreferences"
    }

    @Singleton
    @Provides
    @Named("gamedata")
    fun provideGameDataPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(GAME_DATA_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * The opt-in is needed for the reified moshi.adapter<T>() call, which builds its type with
     * typeOf.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Singleton
    @Provides
    fun provideGameManifestManager(
        @Named("gamedata") prefs: SharedPreferences,
        moshi: Moshi
    ): GameManifestManager {
        val adapter = moshi.adapter<ManifestResponse>()
        return GameManifestManagerImpl(prefs, moshi, adapter)
    }

    @Provides
    @Singleton
    fun providesZipFileHandler(): ZipFileHandler {
        return ZipFileHandlerImpl()
    }

    @Provides
    @Singleton
    fun providesDiskSpaceUtil(): DiskSpaceUtil {
        return DiskSpaceUtilImpl()
    }

    @Provides
    @Singleton
    fun provideGameDataNotificationHandler(): GameDataNotificationHandler {
        return GameDataNotificationHandlerImpl()
    }

    /**
     * CoroutineScope() adds a plain Job, so an uncaught failure in one launched child cancels the
     * whole scope and every later launch on it.
     */
    @Singleton
    @Provides
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    @Provides
    @Singleton
    fun provideGameDataManager(
        @ApplicationContext context: Context,
        gameManifestManager: GameManifestManager,
        diskSpaceUtil: DiskSpaceUtil,
        zipFileHandler: ZipFileHandler,
        tracker: Tracker,
        environmentManager: EnvironmentManager,
        gameDataNotificationHandler: GameDataNotificationHandler,
        coroutineScope: CoroutineScope
    ): GameDataManager {
        return GameDataManager(
            context,
            gameManifestManager,
            diskSpaceUtil,
            zipFileHandler,
            tracker,
            environmentManager,
            gameDataNotificationHandler,
            coroutineScope
        )
    }
}
