/*
 * Supplies the LobbyViewModel key string as a dagger Factory. create hands out one shared instance
 * held in a nested holder class, which the JVM initializes on first use. provide delegates to
 * KeyModule.provide and throws NullPointerException if that returns null.
 */
package com.quadavex.ssom.lobby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LobbyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LobbyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LobbyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LobbyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LobbyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
