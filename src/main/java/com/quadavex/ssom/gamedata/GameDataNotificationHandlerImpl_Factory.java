/*
 * Creates GameDataNotificationHandlerImpl through its no-argument constructor, using one shared
 * factory object because the factory holds no state.
 */
package com.quadavex.ssom.gamedata;

import dagger.internal.Factory;

public final class GameDataNotificationHandlerImpl_Factory implements Factory<GameDataNotificationHandlerImpl> {
  @Override
  public GameDataNotificationHandlerImpl get() {
    return newInstance();
  }

  public static GameDataNotificationHandlerImpl_Factory create() {
    // Returns the same factory every time, but get still builds a new handler on each call.
    return InstanceHolder.INSTANCE;
  }

  public static GameDataNotificationHandlerImpl newInstance() {
    return new GameDataNotificationHandlerImpl();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, on the first create call, and does so
   * thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GameDataNotificationHandlerImpl_Factory INSTANCE = new GameDataNotificationHandlerImpl_Factory();
  }
}
