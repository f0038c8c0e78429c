/*
 * Builds GameDataManager instances for dependency injection by holding one provider per
 * constructor argument and resolving them only when an instance is requested. The constructor, or
 * create, only stores the eight providers. get then pulls a value from each provider and passes
 * them to newInstance, which calls the GameDataManager constructor directly. Because nothing is
 * resolved before get, building this factory touches none of the dependencies, and each get call
 * constructs a new GameDataManager.
 */
package com.quadavex.ssom.gamedata;

import android.content.Context;

import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil;
import com.quadavex.ssom.gamedata.patching.ZipFileHandler;
import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GameDataManager_Factory implements Factory<GameDataManager> {
  /**
   * Providers are held instead of values so that resolution waits for each get call; the fields
   * follow the GameDataManager constructor's parameter order, context first and coroutine scope
   * last.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GameManifestManager> gameManifestManagerProvider;

  private final Provider<DiskSpaceUtil> diskSpaceUtilProvider;

  private final Provider<ZipFileHandler> zipFileHandlerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public GameDataManager_Factory(Provider<Context> contextProvider,
      Provider<GameManifestManager> gameManifestManagerProvider,
      Provider<DiskSpaceUtil> diskSpaceUtilProvider,
      Provider<ZipFileHandler> zipFileHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.gameManifestManagerProvider = gameManifestManagerProvider;
    this.diskSpaceUtilProvider = diskSpaceUtilProvider;
    this.zipFileHandlerProvider = zipFileHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.gameDataNotificationHandlerProvider = gameDataNotificationHandlerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GameDataManager get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order; if any provider throws, the call stops before GameDataManager
    // is constructed.
    return newInstance(contextProvider.get(), gameManifestManagerProvider.get(), diskSpaceUtilProvider.get(), zipFileHandlerProvider.get(), trackerProvider.get(), environmentManagerProvider.get(), gameDataNotificationHandlerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Returns a new factory on every call and queries none of the providers.
   */
  public static GameDataManager_Factory create(Provider<Context> contextProvider,
      Provider<GameManifestManager> gameManifestManagerProvider,
      Provider<DiskSpaceUtil> diskSpaceUtilProvider,
      Provider<ZipFileHandler> zipFileHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new GameDataManager_Factory(contextProvider, gameManifestManagerProvider, diskSpaceUtilProvider, zipFileHandlerProvider, trackerProvider, environmentManagerProvider, gameDataNotificationHandlerProvider, coroutineScopeProvider);
  }

  /**
   * Can be used without a factory instance when all eight values are already at hand; it adds no
   * null checks, unlike the module-based factory for the same type.
   */
  public static GameDataManager newInstance(Context context,
      GameManifestManager gameManifestManager, DiskSpaceUtil diskSpaceUtil,
      ZipFileHandler zipFileHandler, Tracker tracker, EnvironmentManager environmentManager,
      GameDataNotificationHandler gameDataNotificationHandler, CoroutineScope coroutineScope) {
    return new GameDataManager(context, gameManifestManager, diskSpaceUtil, zipFileHandler, tracker, environmentManager, gameDataNotificationHandler, coroutineScope);
  }
}
