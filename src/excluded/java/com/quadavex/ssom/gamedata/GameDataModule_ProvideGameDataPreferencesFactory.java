/*
 * Supplies the SharedPreferences binding by asking the module to build it from a Context. The
 * Context provider is resolved on each get call and its value is passed straight to the module
 * method. That method's result is null-checked before it is returned.
 */
package com.quadavex.ssom.gamedata;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDataModule_ProvideGameDataPreferencesFactory implements Factory<SharedPreferences> {
  private final GameDataModule module;

  private final Provider<Context> contextProvider;

  public GameDataModule_ProvideGameDataPreferencesFactory(GameDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched per call and not at construction, so creating the factory resolves
    // nothing.
    return provideGameDataPreferences(module, contextProvider.get());
  }

  public static GameDataModule_ProvideGameDataPreferencesFactory create(GameDataModule module,
      Provider<Context> contextProvider) {
    return new GameDataModule_ProvideGameDataPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideGameDataPreferences(GameDataModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null instead of a preferences object.
    return Preconditions.checkNotNullFromProvides(instance.provideGameDataPreferences(context));
  }
}
