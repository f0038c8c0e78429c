/*
 * Sets the notification handler on a GameDataManagerForegroundService that was built elsewhere
 * rather than through a constructor that takes its dependencies. The provider is stored at
 * construction. Each injectMembers call asks it for a handler and passes that to the static
 * setter.
 */
package com.quadavex.ssom.gamedata;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDataManagerForegroundService_MembersInjector implements MembersInjector<GameDataManagerForegroundService> {
  private final Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider;

  public GameDataManagerForegroundService_MembersInjector(
      Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider) {
    this.gameDataNotificationHandlerProvider = gameDataNotificationHandlerProvider;
  }

  public static MembersInjector<GameDataManagerForegroundService> create(
      Provider<GameDataNotificationHandler> gameDataNotificationHandlerProvider) {
    return new GameDataManagerForegroundService_MembersInjector(gameDataNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(GameDataManagerForegroundService instance) {
    injectGameDataNotificationHandler(instance, gameDataNotificationHandlerProvider.get());
  }

  public static void injectGameDataNotificationHandler(
      GameDataManagerForegroundService instance,
      GameDataNotificationHandler gameDataNotificationHandler) {
    // Writes the field directly, so the field must not be private to this package's classes; any
    // handler already set is overwritten.
    instance.gameDataNotificationHandler = gameDataNotificationHandler;
  }
}
