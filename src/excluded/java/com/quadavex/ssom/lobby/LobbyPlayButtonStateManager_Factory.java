/*
 * Builds a LobbyPlayButtonStateManager from an EnvironmentManager on request. get resolves the
 * stored provider and passes its value to newInstance, which always constructs a new manager.
 * Every get therefore yields a distinct object unless a caller keeps one.
 */
package com.quadavex.ssom.lobby;

import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LobbyPlayButtonStateManager_Factory implements Factory<LobbyPlayButtonStateManager> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public LobbyPlayButtonStateManager_Factory(
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public LobbyPlayButtonStateManager get() {
    return newInstance(environmentManagerProvider.get());
  }

  public static LobbyPlayButtonStateManager_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new LobbyPlayButtonStateManager_Factory(environmentManagerProvider);
  }

  public static LobbyPlayButtonStateManager newInstance(EnvironmentManager environmentManager) {
    return new LobbyPlayButtonStateManager(environmentManager);
  }
}
