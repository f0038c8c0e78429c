/*
 * Supplies the CoroutineScope binding by passing each get call on to the module's
 * provideCoroutineScope method, and holds only the module instance.
 */
package com.quadavex.ssom.gamedata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class GameDataModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final GameDataModule module;

  public GameDataModule_ProvideCoroutineScopeFactory(GameDataModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static GameDataModule_ProvideCoroutineScopeFactory create(GameDataModule module) {
    return new GameDataModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(GameDataModule instance) {
    // If the module method returns null, Dagger's check throws a NullPointerException here instead
    // of passing null on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
