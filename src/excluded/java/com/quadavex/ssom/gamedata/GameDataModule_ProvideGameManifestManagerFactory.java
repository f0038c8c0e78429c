/*
 * Supplies GameManifestManager by passing a SharedPreferences value and a Moshi instance to the
 * module's provideGameManifestManager. Both providers are resolved on every get call, and the
 * module's result is null-checked before it is returned.
 */
package com.quadavex.ssom.gamedata;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDataModule_ProvideGameManifestManagerFactory implements Factory<GameManifestManager> {
  private final GameDataModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Moshi> moshiProvider;

  public GameDataModule_ProvideGameManifestManagerFactory(GameDataModule module,
      Provider<SharedPreferences> prefsProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public GameManifestManager get() {
    // Preferences are fetched before Moshi because Java evaluates arguments left to right; this
    // factory caches neither value.
    return provideGameManifestManager(module, prefsProvider.get(), moshiProvider.get());
  }

  public static GameDataModule_ProvideGameManifestManagerFactory create(GameDataModule module,
      Provider<SharedPreferences> prefsProvider, Provider<Moshi> moshiProvider) {
    return new GameDataModule_ProvideGameManifestManagerFactory(module, prefsProvider, moshiProvider);
  }

  public static GameManifestManager provideGameManifestManager(GameDataModule instance,
      SharedPreferences prefs, Moshi moshi) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGameManifestManager(prefs, moshi));
  }
}
