/*
 * Produces GameDataManager through the module's provideGameDataManager method instead of the class
 * constructor, so the module method decides what instance comes back. The factory stores the
 * module and eight providers. get resolves each provider and hands the module plus all eight
 * values to the static provideGameDataManager, which calls the module and rejects a null result.
 * Nothing is resolved at construction, only on each get call.
 */
package com.quadavex.ssom.gamedata;

import android.content.Context;

import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil;
import com.quadavex.ssom.gamedata.patching.ZipFileHandler;
import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GameDataModule_ProvideGameDataManagerFactory implements Factory<GameDataManager> {
  /**
   * The module is kept as a plain instance, not a provider, because provideGameDataManager is an
   * instance method called on it every time.
   */
  private final GameDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GameManifestManager> gameManifestManagerProvider;

  private final Provider<DiskSpaceUtil> diskSpaceUtilProvider;

  private final Provider<ZipFileHandler> zipFileHandlerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public GameDataModule_ProvideGameDataManagerFactory(GameDataModule module,
      Provider<Context> contextProvider, Provider<GameManifestManager> gameManifestManagerProvider,
      Provider<DiskSpaceUtil> diskSpaceUtilProvider,
      Provider<ZipFileHandler> zipFileHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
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
    // Arguments are evaluated left to right, so the providers are queried in declaration order
    // from context to coroutine scope; an exception from any provider aborts the call before the
    // module is reached.
    return provideGameDataManager(module, contextProvider.get(), gameManifestManagerProvider.get(), diskSpaceUtilProvider.get(), zipFileHandlerProvider.get(), trackerProvider.get(), environmentManagerProvider.get(), gameDataNotificationHandlerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Returns a new factory on every call; no provider is queried and the module is not called here.
   */
  public static GameDataModule_ProvideGameDataManagerFactory create(GameDataModule module,
      Provider<Context> contextProvider, Provider<GameManifestManager> gameManifestManagerProvider,
      Provider<DiskSpaceUtil> diskSpaceUtilProvider,
      Provider<ZipFileHandler> zipFileHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new GameDataModule_ProvideGameDataManagerFactory(module, contextProvider, gameManifestManagerProvider, diskSpaceUtilProvider, zipFileHandlerProvider, trackerProvider, environmentManagerProvider, gameDataNotificationHandlerProvider, coroutineScopeProvider);
  }

  public static GameDataManager provideGameDataManager(GameDataModule instance, Context context,
      GameManifestManager gameManifestManager, DiskSpaceUtil diskSpaceUtil,
      ZipFileHandler zipFileHandler, Tracker tracker, EnvironmentManager environmentManager,
      GameDataNotificationHandler gameDataNotificationHandler, CoroutineScope coroutineScope) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so get never returns null; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGameDataManager(context, gameManifestManager, diskSpaceUtil, zipFileHandler, tracker, environmentManager, gameDataNotificationHandler, coroutineScope));
  }
}
