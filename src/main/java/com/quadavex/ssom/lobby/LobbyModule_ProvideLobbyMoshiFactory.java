/*
 * Wraps LobbyModule.provideLobbyMoshi as a dagger Factory. It keeps the module instance it was
 * given and calls that method on every get, so whether one Moshi is shared depends on the module
 * or the binding's scope. A null result throws NullPointerException.
 */
package com.quadavex.ssom.lobby;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LobbyModule_ProvideLobbyMoshiFactory implements Factory<Moshi> {
  private final LobbyModule module;

  public LobbyModule_ProvideLobbyMoshiFactory(LobbyModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideLobbyMoshi(module);
  }

  public static LobbyModule_ProvideLobbyMoshiFactory create(LobbyModule module) {
    return new LobbyModule_ProvideLobbyMoshiFactory(module);
  }

  public static Moshi provideLobbyMoshi(LobbyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLobbyMoshi());
  }
}
