/*
 * Supplies the GameDataNotificationHandler binding by calling the module's
 * provideGameDataNotificationHandler on each get; that method takes no inputs, so the factory
 * holds only the module.
 */
package com.quadavex.ssom.gamedata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDataModule_ProvideGameDataNotificationHandlerFactory implements Factory<GameDataNotificationHandler> {
  private final GameDataModule module;

  public GameDataModule_ProvideGameDataNotificationHandlerFactory(GameDataModule module) {
    this.module = module;
  }

  @Override
  public GameDataNotificationHandler get() {
    return provideGameDataNotificationHandler(module);
  }

  public static GameDataModule_ProvideGameDataNotificationHandlerFactory create(
      GameDataModule module) {
    return new GameDataModule_ProvideGameDataNotificationHandlerFactory(module);
  }

  public static GameDataNotificationHandler provideGameDataNotificationHandler(
      GameDataModule instance) {
    // A null returned by the module method becomes a NullPointerException here, never a null
    // handler.
    return Preconditions.checkNotNullFromProvides(instance.provideGameDataNotificationHandler());
  }
}
